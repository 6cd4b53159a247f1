/*
 * Entry screen for emergency alarms. It sets the header title and sends taps on its two options to
 * the single-report screen or the event list, while the back icon closes it.
 * PoliceMainActivity_ViewBinding attaches the views and the click handler, and initPresenter
 * returns null, so there is no presenter.
 */
package com.dravevel.activity.police;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.scenic.qhls.R;

public class PoliceMainActivity extends BaseActivity {
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_police_main;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        headerTitleTV.setText("应急报警");
    }

    @OnClick({R.id.tv_police, R.id.tv_police_list, R.id.headerBackIV})
    public void onViewClicked(View view) {
        // These three ids must match the @OnClick list; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_police:
                startActivity(new Intent(PoliceMainActivity.this, OnePoliceActivity.class));
                break;
            case R.id.tv_police_list:
                startActivity(new Intent(PoliceMainActivity.this, PoliceListActivity.class));
                break;
            case R.id.headerBackIV:
                finish();
                break;
        }
    }
}

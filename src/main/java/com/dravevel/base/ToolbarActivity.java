/*
 * Builds each screen inside a shared title-bar layout. The subclass layout goes into
 * toolbar_content_view, the bar's three text views are looked up, and the left view finishes the
 * activity. Like BaseActivity, it adds itself to the application's activity list, removes itself
 * on destroy and becomes the current activity on resume.
 */
package com.dravevel.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.scenic.qhls.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity with a title bar (back, title of getTitleText, optional right text) above the layout
 * of getLayoutResID. ButterKnife is bound after the content is in place, then initData runs.
 */
public abstract class ToolbarActivity extends AppCompatActivity {

    protected TextView toolbarLeftView;
    protected TextView toolbarTitleView;
    protected TextView toolbarRightView;
    private Unbinder unbinder;

    protected abstract int getLayoutResID();

    protected abstract String getTitleText();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartApplication.getInstance().getActivities().add(this);
        setContentView(R.layout.activity_toolbar_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.toolbar_content_view);
        // With attachToRoot set to true, the subclass layout is placed inside the content view at
        // once, so the ButterKnife call below can find its views.
        LayoutInflater.from(this).inflate(getLayoutResID(), content, true);
        toolbarLeftView = (TextView) findViewById(R.id.toolbar_left_view);
        toolbarTitleView = (TextView) findViewById(R.id.toolbar_tilte_view);
        toolbarRightView = (TextView) findViewById(R.id.toolbar_right_view);
        // getTitleText is called here, before initData, so it cannot depend on anything initData
        // sets up. setTitleText can change the title later.
        toolbarTitleView.setText(getTitleText());
        toolbarLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        unbinder = ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SmartApplication.getInstance().activity = this;
    }

    @Override
    protected void onDestroy() {
        SmartApplication.getInstance().getActivities().remove(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Shows text on the right of the title bar; an empty text hides it.
     */
    protected void setRightText(String text) {
        toolbarRightView.setText(text);
        // GONE rather than INVISIBLE, so the hidden view takes no room in the bar.
        toolbarRightView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void setTitleText(String text) {
        toolbarTitleView.setText(text);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}

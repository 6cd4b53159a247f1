package com.dravevel.slm;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.Utils;
import com.dravevel.util.VersionCheck;

/**
 * Shows the app name stored under "appName" and the current version name, and checks for a newer
 * version. The header back button closes the screen.
 */
public class SlmhVersionActivity extends BaseFragmentActivity {


    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.version_view)
    TextView versionView;
    @BindView(R.id.name_view)
    TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.slmh_activity_version);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        headerTitleTV.setText("版本");
        nameView.setText(SPUtil.getString("appName"));
        versionView.setText("当前版本：" + Utils.getVersionName(getContext()));
        VersionCheck.checkUpdate(this);
    }

    @OnClick({R.id.headerBackIV})
    public void onViewClicked() {
        finish();
    }
}

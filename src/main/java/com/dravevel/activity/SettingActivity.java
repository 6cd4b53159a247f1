/*
 * Settings screen that shows the app version and name and performs logout. logout first asks
 * whether to stop location upload when SmartApplication.isFirstLocation is false; if the user
 * confirms, it stops the service and calls changeUser, and if the flag is already true it calls
 * changeUser at once. changeUser shows a loading dialog and sends the request. On a code of 0 it
 * removes the push alias and tags, drops the stored password and resourcecode, and opens
 * LoginActivity. The view fields, logout and back are wired by SettingActivity_ViewBinding.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.jpush.TagAliasOperatorHelper;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseFragmentActivity {

    TextView headerTitleTV;
    TextView versionTV;
    TextView appNameTV;
    TextView appCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the window already holds these views while
        // the base class runs.
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
        // initViews writes into the bound text views, so it runs only after super.onCreate.
        initViews();
    }


    private void initViews() {
        headerTitleTV.setText("设置");
        try {
            // If the package lookup throws NameNotFoundException, the code jumps to the catch, and
            // neither the version text nor the app name text is set.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String appName = getResources().getString(org.litepal.R.string.app_name);
            // The version name gets a "V" prefix, so "1.2" is shown as "V1.2"; an empty name shows
            // the failure text instead.
            if (!TextUtils.isEmpty(versionName))
                versionTV.setText("V"+versionName);
            else
                versionTV.setText("获取版本号失败");
            // The app name comes from the app_name string in org.litepal.R; a fixed platform name
            // is shown if that string is empty.
            if (!TextUtils.isEmpty(appName)) {
                appNameTV.setText(appName);
            }else {
                appNameTV.setText("景区综合管控平台");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        if (!SmartApplication.isFirstLocation) {
            // If the user cancels this dialog, nothing happens: the location service keeps running
            // and the user stays logged in.
            DialogUtil.showDialog(SettingActivity.this, "", "确认关闭上传位置?", new DialogUtil.CallBack() {
                @Override
                public void dialogCallBack(boolean isOk) {
                    if (isOk) {
                        SmartApplication.isFirstLocation = true;
                        stopService(SmartApplication.getIntent());
                        changeUser();
                    }
                }
            });
        } else {
            changeUser();
        }
    }

    private void changeUser() {
        // The loading dialog shown here is dismissed in onFinish.
        showLoadingDialog();
        RequestData.changeUser(new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                LogUtils.e(data);
                try {
                    // A body that is not valid JSON throws here. The outer catch only prints it,
                    // so the user sees no toast and stays on this screen.
                    int code = JSONObject.parseObject(data)
                            .getIntValue("code");
                    if (code == 0) {
                        ToastUtils.showShortToast("成功退出");
                        // Push cleanup is skipped when JPush is stopped; the local logout below
                        // still happens.
                        if (!JPushInterface
                                .isPushStopped(getApplicationContext())) {
                            String acc = SPUtil.getString("acc");
                            if (EmptyUtils.isNotEmpty(acc)) {
                                TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
                                bean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
                                bean.setAlias(acc);
                                bean.setAliasAction(true);
                                // Deletes the alias stored under "acc", passing 0 as the sequence
                                // number.
                                TagAliasOperatorHelper.getInstance().handleAction(
                                        getApplicationContext(), 0, bean);
                            }
                            // The stored personId is parsed as an int and used as the sequence
                            // number. A value that is not numeric throws, and the outer catch then
                            // skips clearing the stored values and navigating.
                            if (EmptyUtils.isNotEmpty(SPUtil
                                    .getString("personId"))) {
                                JPushInterface.cleanTags(SettingActivity.this,
                                        Integer.parseInt(SPUtil
                                                .getString("personId")));
                            }
                        }
                        // Only the password and resourcecode are removed; other stored keys such
                        // as acc and personId stay.
                        SPUtil.remove("pd");// 清除密码
                        SPUtil.remove("resourcecode");
                        startActivity(new Intent(SettingActivity.this,
                                LoginActivity.class));
                        // The settings screen is finished after LoginActivity starts, so going
                        // back does not return here.
                        finish();
                    } else {
                        ToastUtils.showShortToast("退出失败!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                // A failed request shows the same message as a non-zero code.
                ToastUtils.showShortToast("退出失败!!");
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Bound to headerBackIV by SettingActivity_ViewBinding, and gives the same result as the
     * system back key.
     */
    public void back() {
        onBackPressed();
    }
}

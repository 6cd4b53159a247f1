/*
 * Launch screen that waits two seconds, then either sends the user to LoginActivity or logs in
 * again with the account and password saved in shared preferences. On a successful response it
 * stores the user's details in SPUtil and SpFile, sets the current user and role permissions on
 * SmartApplication, registers push tags and an alias, and opens the shell activity chosen in
 * onCreate. Every server callback ends by finishing this screen, and each failure branch in the
 * callback goes to LoginActivity.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.common.AESEncryptUtils;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.jpush.TagAliasOperatorHelper;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The SLMH launcher entry, an alias of this screen, ends its login in the SLMH shell.
        SmartApplication.getInstance().shell = getComponentName().getClassName().equals("com.dravevel.activity.SlmhGuideActivity") ? SlmhMainActivity.class : MainActivity.class;
        // The two-second timer gives the guide layout its display time before initViews decides
        // where to go.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                initViews();
            }

        });
    }

    /**
     * Reads the saved credentials. An empty or missing acc or pd means there was no previous
     * login, so the login screen is shown.
     */
    private void initViews() {
        try {
            String acc = SPUtil.getString("acc");
            String pd = SPUtil.getString("pd");
            if (TextUtils.isEmpty(acc) || TextUtils.isEmpty(pd)) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                try {
                    // The server receives the AES-encrypted password. The plain value is passed
                    // separately so it can be saved back under pd for the next automatic login.
                    login("http://203.0.113.10:10098/api/rest/app/loginEncryption", acc, AESEncryptUtils.Encrypt(pd), pd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pd is the value sent to the server, and paswordOld is the value written to preferences on
     * success.
     */
    public void login(String url, final String account, String pd, final String paswordOld) {
        RequestData.login(url, account, pd, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Success requires code 0 plus non-empty vcode and personId inside data. Any
                    // other response goes back to the login screen, including one with no data
                    // object, which throws and lands in the catch.
                    if (jsonObject.getIntValue("code") == 0) {
                        if (EmptyUtils.isNotEmpty(data.getString("vcode")) && EmptyUtils.isNotEmpty(data.getString("personId"))) {
                            User user = JSON.parseObject(jsonObject.getString("data"), User.class);  //获取解析 json
                            user.setAccount(account);  //设置用户 账号
                            SPUtil.remove("VOCODES");   //移除 vcodes
                            SPUtil.putString("acc", account);  //用户账号
                            SPUtil.putString("pd", paswordOld);  //用户密码
                            SPUtil.putString("ossKey", user.getOssKey());  //用户ossKey值
                            SPUtil.putString("VOCODES", user.getVcode());  //vcodes
                            LogUtils.i("User === " + user);

                            // The stored user is cleared before the freshly parsed one is set.
                            SmartApplication.getInstance().setUser(null);
                            SmartApplication.getInstance().setUser(user);  //设置当前用户

                            SPUtil.putString("id", user.getId());  //用户Id
                            SPUtil.putString("personId", user.getPersonId());  //用户personId
                            SPUtil.putString("environmentPersonType", user.getEnvironmentPersonType());  //环境人员类型
                            SPUtil.putString("name", user.getName());  //用户姓名
                            SPUtil.putString("job", user.getJob());  //用户工作


                            // The same identity fields are also written to SpFile, a second
                            // preference store.
                            SpFile.putString("id", user.getId());  //用户Id
                            SpFile.putString("personId", user.getPersonId());  //用户personId
                            SpFile.putString("name", user.getName());  //用户姓名
                            SpFile.putString("job", user.getJob());  //用户工作
                            //role的完整权限
                            Map roleMap = SmartApplication.getInstance().getRoleMap();
                            JSONObject rolePermission = jsonObject.getJSONObject("data").getJSONObject("rolePermission");
                            // Each permission group under data.rolePermission is parsed into a
                            // list of RolePermission and stored under its key, replacing any list
                            // already held for that key. Keys absent from the response keep their
                            // old lists. A missing rolePermission object throws here and sends the
                            // user to the login screen, after the preferences above have already
                            // been written.
                            for(Map.Entry<String, Object> entry : rolePermission.entrySet()){

                                String mapKey = entry.getKey().toString();

                                roleMap.put(mapKey,JSON.parseArray(rolePermission.getString(mapKey),RolePermission.class));
                            }

                            //极光推送添加别名
                            if (!JPushInterface.isPushStopped(getApplicationContext())) {
                                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
                                Set<String> tags = new HashSet<>();
                                tags.add(user.getPersonId());
                                tagAliasBean.setTags(tags);
                                tagAliasBean.setAliasAction(false);
                                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
                                // 进行alias操作
                                tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
                                tagAliasBean.setAlias(account);
                                tagAliasBean.setAliasAction(true);
                                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
                            }

                            // shell was fixed in onCreate according to the launcher entry used.
                            startActivity(new Intent(getBaseContext(), SmartApplication.getInstance().shell)); //打开首页面
                            // Stops the service intent held by SmartApplication, if there is one,
                            // once login succeeds.
                            if (EmptyUtils.isNotEmpty(SmartApplication.getIntent())) {
                                stopService(SmartApplication.getIntent());
                            }
                            finish();
                        } else {
                            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                    finish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

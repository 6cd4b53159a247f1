/*
 * Handles sign-in for the app. onCreate hides the app-name label for one app id, goes full screen,
 * prefills the last account, requests runtime permissions and wires the login button. That button
 * validates both fields with check, encrypts the password with AESEncryptUtils and calls login. On
 * code 0 with non-empty vcode and personId, login saves user fields to SPUtil and SpFile, sets the
 * application user, fills the role map, registers push tags and alias, starts the shell activity
 * and finishes; any other outcome shows a toast. Releasing the back key exits the whole
 * application.
 */
package com.dravevel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.android.Config;
import com.dravevel.common.AESEncryptUtils;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.jpush.TagAliasOperatorHelper;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseFragmentActivity {
    @BindView(R.id.container_LL)
    LinearLayout containerLL;

    @BindView(R.id.userNameET)
    EditText userNameET;

    @BindView(R.id.passwordET)
    EditText passwordET;

    @BindView(R.id.loginRL)
    RelativeLayout loginRL;

    @BindView(R.id.tvAppName)
    TextView tvAppName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, because the bound fields such as tvAppName are
        // used right after it returns.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);

        // The app-name label is hidden only when the configured app id equals this value.
        if (Config.VERSIONAPPID.equals("98277")) {
            tvAppName.setVisibility(View.GONE);
        }
        // 全屏显示
        fullScreen(this);
        loginRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = userNameET.getText().toString();
                String pwd = passwordET.getText().toString();
                // An empty account or password stops the click here with a message.
                if (!check(userName, pwd)) return;

                try {
                    // The encrypted password goes to the server, and the typed one is passed along
                    // so it can be saved after success. An exception here is only printed, so no
                    // request is sent and nothing else is shown.
                    String pwdToServer = AESEncryptUtils.Encrypt(pwd);
                    login("http://203.0.113.10:10098/api/rest/app/loginEncryption", userName, pwdToServer, pwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
        initPermission();


        // Prefills the account saved under "acc" by the last successful login.
        if (EmptyUtils.isNotEmpty(SPUtil.getString("acc"))) {
            userNameET.setText(SPUtil.getString("acc"));
        }

    }

    /**
     * 获取全部权限
     */
    private void initPermission() {
        // Requests the seven permissions in one call. The callback treats its Boolean as all
        // granted; on false it only reports the message through LogUtils.t and nothing else
        // changes.
        RxPermissions rxPermission = new RxPermissions(LoginActivity.this);
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to addDisposable as soon as it starts.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { // 获取到全部权限
                        } else { // 获取到没有全部权限
                            LogUtils.t(LoginActivity.this, "你取消了定位权限!");
                        }
                    }
                });
    }

    /**
     * desc 登录方法
     *
     * @param account 用户名
     * @param pwd     密码
     */
    public void login(String loginUrl, final String account, String pwd, final String paswordOld) {
        // The loading dialog opened here is closed in onFinish.
        showLoadingDialog();
        RequestData.login(loginUrl, account, pwd, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                try {
                    // data is read before code is checked but is only used when code is 0. If data
                    // is missing in that case, the resulting exception is caught below and shown
                    // as a parse error.
                    JSONObject parseObject = JSONObject.parseObject(result);
                    JSONObject data = parseObject.getJSONObject("data");
                    int code = parseObject.getIntValue("code");
                    if (code == 0) {
                        // Both vcode and personId must be non-empty. Otherwise the branches below
                        // report the first one found empty, checking vcode before personId.
                        if (EmptyUtils.isNotEmpty(data.getString("vcode")) && EmptyUtils.isNotEmpty(data.getString("personId"))) {
                            User user = JSON.parseObject(parseObject.getString("data"), User.class);
                            user.setAccount(account);
                            LogUtils.e("---------------------->" + user.getVcode());
                            // "VOCODES" is removed and then written again with the new vcode.
                            SPUtil.remove("VOCODES");
                            SPUtil.putString("acc", account);
                            // "pd" keeps the password as typed, not the encrypted form sent to the
                            // server.
                            SPUtil.putString("pd", paswordOld);
                            SPUtil.putString("ossKey", user.getOssKey());
                            SPUtil.putString("proRoleCode", user.getProRoleCode());
                            SPUtil.putString("VOCODES", user.getVcode());
                            LogUtils.i("User === " + user);
                            SmartApplication.getInstance().setUser(user);
                            SPUtil.putString("id", user.getId());
                            SPUtil.putString("personId", user.getPersonId());
                            SPUtil.putString("environmentPersonType", user.getEnvironmentPersonType());
                            SPUtil.putString("name", user.getName());
                            SPUtil.putString("job", user.getJob());
                            // The same id, personId, name and job also go to SpFile, a second
                            // store separate from SPUtil.
                            SpFile.putString("id", user.getId());
                            SpFile.putString("personId", user.getPersonId());
                            SpFile.putString("name", user.getName());
                            SpFile.putString("job", user.getJob());
                            // roleMap is the application's shared map. Each key under
                            // data.rolePermission is parsed into a RolePermission list and put,
                            // replacing any entry with that key; keys absent from this response
                            // stay as they were.
                            Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
                            JSONObject object = parseObject.getJSONObject("data").getJSONObject("rolePermission");
                            for (Map.Entry<String, Object> e : object.entrySet()) {
                                String key = e.getKey().toString();
                                String value = object.getString(key);
                                List<RolePermission> apps = JSON.parseArray(value, RolePermission.class);
                                roleMap.put(key, apps);
                            }
                            // 登录成功后设置别名和tag，用于推送
                            if (!JPushInterface.isPushStopped(getApplicationContext())) {
                                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
                                Set<String> set = new HashSet<String>();
                                set.add(user.getPersonId());
                                tagAliasBean.setTags(set);
                                tagAliasBean.setAlias(account);
                                tagAliasBean.setAliasAction(false);
                                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);

                                tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
                                tagAliasBean.setAlias(account);
                                tagAliasBean.setAliasAction(true);
                                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
                            }
                            // The activity to open after login is the class held in
                            // SmartApplication's shell field.
                            startActivity(new Intent(getBaseContext(), SmartApplication.getInstance().shell));
                            // 关掉服务
                            if (EmptyUtils.isNotEmpty(SmartApplication.getIntent()))
                                stopService(SmartApplication.getIntent());
                            finish();
                        } else if (EmptyUtils.isEmpty(data.getString("vcode"))) {
                            ToastUtils.showShortToast("登录失败,景区vcode为空,请到后台设置!");
                        } else if (EmptyUtils.isEmpty(data.getString("personId"))) {
                            ToastUtils.showShortToast("登录失败,人员personId为空,请到后台设置!");
                        }
                    } else {
                        // A non-zero code shows the server's message text.
                        ToastUtils.showShortToast(parseObject.getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("登录失败,解析错误!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showShortToast("请求失败!");
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * desc 检查输入的账号和密码信息
     *
     * @param userName 用户名
     * @param pwd      密码
     * @return boolean true 信息不为空 false 信息为空
     */
    private boolean check(String userName, String pwd) {
        // The account is checked before the password, so only the first missing field is reported.
        if (TextUtils.isEmpty(userName)) {
            LogUtils.t(this, "请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            LogUtils.t(this, "请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release is handled; returning true consumes it, so the default back action
        // does not also run and SmartApplication.exit decides how the app closes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            SmartApplication.getInstance().exit();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

}

/*
 * Lets the signed-in user change their password. The screen has three password fields, each with a
 * clear icon and a show/hide icon, plus a submit button. ModifyPwdActivity_ViewBinding fills the
 * view fields and sends every tap to onViewClicked or back. Submitting runs validatePwd, which
 * stops at the first failed rule with a toast. submitPwd then sends the old and new password with
 * the stored user's ids on an IO thread and handles the reply on the main thread. On success the
 * app's session is ended through SmartApplication.exit and the login screen is opened.
 */
package com.dravevel.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net_module.ShowDialog;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改登录用户的密码
 */
public class ModifyPwdActivity extends BaseFragmentActivity {

    /**
     * Filled by the view binding, like every view field below; null until binding runs and null
     * again after unbind.
     */
    TextView headerTitleTV;

    EditText modifyPwdEtPwd;
    ImageView modifyPwdIvPwdClose;
    ImageView modifyPwdIvPwdVisible;

    EditText modifyPwdEtNewPwd;
    ImageView modifyPwdIvPwdNewClose;
    ImageView modifyPwdIvPwdNewVisible;

    EditText modifyPwdEtRenewPwd;
    ImageView modifyPwdIvRenewPwdClose;
    ImageView modifyPwdIvRenewPwdVisible;

    Button modifyPwdBtnSubmit;

    /**
     * Progress dialog for the current submission; submitPwd creates a new one on each call, and
     * both the success and error handlers dismiss it.
     */
    private AlertDialog alertDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. The view binding looks views up in the window's
        // decor view, so they must already be inflated when it runs, and headerTitleTV is used
        // only after that.
        setContentView(R.layout.activity_modify_pwd);
        super.onCreate(savedInstanceState);
        headerTitleTV.setText("修改密码");
    }

    /**
     * Wired to the header back icon by the view binding; it behaves the same as the system back
     * key.
     */
    public void back() {
        this.onBackPressed();
    }

    /**
     * 监测输入框内容
     */
    public void inputWatcher() {
        // Each watcher shows its field's clear icon only while the trimmed text is non-empty, so
        // typing three spaces keeps the icon hidden. Tapping clear sets the text to an empty
        // string, which fires this watcher again and hides the icon.
        modifyPwdEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {
                    modifyPwdIvPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdClose.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {
                    modifyPwdIvPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        modifyPwdEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {
                    modifyPwdIvPwdNewClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdNewClose.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {
                    modifyPwdIvPwdNewClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdNewClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        modifyPwdEtRenewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {
                    modifyPwdIvRenewPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvRenewPwdClose.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {
                    modifyPwdIvRenewPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvRenewPwdClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only installs the text watchers; the view fields they use must already be bound.
     */
    @Override
    public void initView() {
        inputWatcher();
    }


    /**
     * Single click target for the three clear icons, the three visibility icons and the submit
     * button; any other id falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_pwd_iv_pwd_close:
                modifyPwdEtPwd.setText("");
                break;
            case R.id.modify_pwd_iv_pwd_new_close:
                modifyPwdEtNewPwd.setText("");
                break;
            case R.id.modify_pwd_iv_renew_pwd_close:
                modifyPwdEtRenewPwd.setText("");
                break;
            // The toggle tests for exactly the visible-password variation and treats any other
            // input type as hidden. Starting from a hidden field, the first tap shows the text and
            // swaps to the visible icon, and the next tap hides it again.
            case R.id.modify_pwd_iv_pwd_visible:
                //切换后保持EditText光标位置
                int cursorPos = modifyPwdEtPwd.getSelectionStart();
                if (modifyPwdEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvPwdVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                // Changing the input type can move the cursor, so the saved start position is put
                // back: with the cursor after the fourth of six characters, it stays there after
                // the toggle.
                modifyPwdEtPwd.setSelection(cursorPos);
                break;
            // Same toggle as the original-password case, applied to the new-password field and its
            // icon.
            case R.id.modify_pwd_iv_pwd_new_visible:
                //切换后保持EditText光标位置
                int cursorPos1 = modifyPwdEtNewPwd.getSelectionStart();
                if (modifyPwdEtNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvPwdNewVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvPwdNewVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtNewPwd.setSelection(cursorPos1);
                break;
            // Same toggle again, for the repeated new-password field.
            case R.id.modify_pwd_iv_renew_pwd_visible:
                //切换后保持EditText光标位置
                int cursorPos2 = modifyPwdEtRenewPwd.getSelectionStart();
                if (modifyPwdEtRenewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtRenewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvRenewPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtRenewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtRenewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtRenewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvRenewPwdVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtRenewPwd.setSelection(cursorPos2);
                break;

            // Submit only validates here; the network call is made inside validatePwd once every
            // rule passes.
            case R.id.modify_pwd_btn_submit:
                validatePwd();
                break;
        }
    }

    /**
     * 输入的密码验证，所有的验证都必须通过
     */
    public void validatePwd() {
        ToastUtils.init(true);
        ComUtils.hideWindow(this);
        // Checks run in a fixed order and return at the first failure, so only one toast appears:
        // original present, new present, new at least six characters, repeat present, repeat equal
        // to new. All checks use trimmed text, so a new password of " abc12 " counts as five
        // characters and is rejected, while "abc123" passes. The original password is checked only
        // for presence, not length.
        if (!EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入原密码");
            return;
        }
        if (!EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入新密码");
            return;
        }
        if (modifyPwdEtNewPwd.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast("请输入6位及以上的密码");
            return;
        }
        if (!EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请再次输入新密码");
            return;
        }

        // Equality is checked on trimmed strings, so "abc123" and "abc123 " are accepted as the
        // same password.
        if (!modifyPwdEtNewPwd.getText().toString().trim().equals(modifyPwdEtRenewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("两次输入密码不一致，请重新输入");
            return;
        }

        submitPwd();
    }

    /**
     * 修改密码提交
     */
    public void submitPwd() {
        // The dialog is shown before the request is built so it covers the whole round trip.
        alertDialog = ShowDialog.getDialog(this, "密码修改中...").create();
        alertDialog.show();
        // Sends the stored user's vcode and personId, the account string saved under "acc", and
        // the trimmed old and new passwords. The request runs on the IO scheduler and results
        // arrive on the main thread, so the dialog, toasts and activity calls happen on the UI
        // thread.
        Api.getInstance(2)
                .changePwd(SmartApplication.getInstance().getUser_2().getVcode(), SmartApplication.getInstance().getUser_2().getPersonId(), SPUtil.getString("acc"), modifyPwdEtPwd.getText().toString().trim(), modifyPwdEtNewPwd.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the subscription through addDisposable as soon as it starts,
                        // so the activity keeps hold of it while the request is in flight.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        alertDialog.dismiss();
                        // A response code of 0 is the only success case; any other code shows the
                        // server's message as a short toast.
                        if (response != null && response.getCode() == 0) {
                            ToastUtils.showLongToast("密码修改完成");
                            // After success the app's session is closed through
                            // SmartApplication.exit and this screen is finished before the login
                            // screen starts, so the next step is signing in again.
                            SmartApplication.getInstance().exit();
                            finish();
                            Intent intent = new Intent(ModifyPwdActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any error signalled by the request stream lands here instead of the
                        // success consumer; the user sees a generic retry message rather than a
                        // server message.
                        ToastUtils.showLongToast("密码修改失败，请稍后重试");
                        alertDialog.dismiss();
                    }
                });
    }

}

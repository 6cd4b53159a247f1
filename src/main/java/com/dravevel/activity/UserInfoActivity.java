/*
 * Shows the signed-in user's profile, which arrives as the "infoJo" map extra, and lets the user
 * change avatar, phone number or password, or open the privacy page. The view fields are filled by
 * the binding class before initViews runs, and initViews also builds the change-phone dialog once.
 * For the avatar, pickImage opens a selector, onActivityResult passes the first chosen path to
 * uploadImg, and the fileUrl it gets back goes to uploadPhoto before the new image is shown. For
 * the phone, the dialog's getCodeTV button starts a background thread that requests an SMS code
 * and counts SmartApplication.countDown down once per second, while okTV submits the old number,
 * the new number and the code. The countdown lives in SmartApplication and the code button in a
 * static field, so the button state is shared across instances of this screen.
 */
package com.dravevel.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.mine.ModifyPwdActivity;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.fragment.MeFragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.net_module.ShowDialog;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.UpFileUtils;
import com.dravevel.view.imgselect.MultiImageSelector;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class UserInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static final int SELECT_IMAGE_RESULT_CODE = 200;
    /**
     * Request code that both pickImage and changePwd pass to startActivityForResult;
     * onActivityResult checks only this code and RESULT_OK before reading a selection.
     */
    private static final int REQUEST_IMAGE = 2;

    private String mImagePath;
    /**
     * Previous selection, handed to the selector as its origin list. onActivityResult replaces it
     * with the returned list, which is null when the result has no "select_result" extra.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * Package-private so UserInfoActivity_ViewBinding can assign these views; its unbind sets them
     * back to null.
     */
    TextView headerTitleTV;
    ImageView headIV;
    TextView nameTV;
    TextView departmentTV;
    TextView dutyTV;
    TextView genderTV;
    TextView phoneTV;
    LinearLayout changePwdLL;
    LinearLayout ll_private;

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    /**
     * Progress dialog that uploadImg creates for each upload; every success and failure path of
     * the upload chain dismisses it.
     */
    private android.app.AlertDialog alertDialog = null;
    RxPermissions rxPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // getCodeTV is static, so it is cleared only when it still belongs to this instance; a
        // newer instance's button is left alone. Once it is null, setCodeTV returns early, so a
        // countdown thread that is still running stops updating the label.
        if (getCodeTV != null && getCodeTV.getContext() == this) {
            getCodeTV = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        headerTitleTV.setText("个人信息");
        // The extra must be present: a null map makes the get calls below throw.
        infoJo = (HashMap<String, String>) getIntent().getSerializableExtra("infoJo");
        // Each profile value replaces the layout's default text only when it is non-empty; duty
        // alone falls back to the logged-in user's position.
        if (!TextUtils.isEmpty(infoJo.get("headPortrait"))) {
            Picasso.get().load(infoJo.get("headPortrait")).into(headIV);
        }
        if (!TextUtils.isEmpty(infoJo.get("name"))) {
            nameTV.setText(infoJo.get("name"));
        }
        if (!TextUtils.isEmpty(infoJo.get("department"))) {
            departmentTV.setText(infoJo.get("department"));
        }
        if (!TextUtils.isEmpty(infoJo.get("duty"))) {
            dutyTV.setText(infoJo.get("duty"));
        } else {
            dutyTV.setText(SmartApplication.getInstance().getUser_2().getPosition());
        }
        if (!TextUtils.isEmpty(infoJo.get("sex"))) {
            genderTV.setText(infoJo.get("sex"));
        }

        // When the profile already has a phone number, the privacy row is hidden.
        if (!TextUtils.isEmpty(infoJo.get("phone"))){
            phoneTV.setText(infoJo.get("phone"));
            ll_private.setVisibility(View.GONE);
        }

        rxPermission = new RxPermissions(this);
        // Builds the change-phone dialog up front, so changePhoneIV only has to show it.
        initDialog();
        initPhotoError();
    }

    private AlertDialog dialog;
    private EditText oldPhoneET;
    private EditText newPhoneET;
    private EditText codeET;
    private HashMap<String, String> infoJo;
    /**
     * Static so the countdown thread and later instances reach the same label; initDialog
     * reassigns it each time the screen is created.
     */
    private static TextView getCodeTV;

    //修改手机号弹框
    private void initDialog() {
        // All of the dialog's buttons route to onClick. Because the dialog is not cancelable, only
        // closeIV, a successful okTV or leaving the screen dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.change_phone_layout, null);
        view.findViewById(R.id.closeIV).setOnClickListener(this);
        oldPhoneET = view.findViewById(R.id.oldPhoneET);
        newPhoneET = view.findViewById(R.id.newPhoneET);
        codeET = view.findViewById(R.id.codeET);
        getCodeTV = view.findViewById(R.id.getCodeTV);
        // Restores the label if a countdown from an earlier visit is still running.
        setCodeTV();
        getCodeTV.setOnClickListener(this);
        view.findViewById(R.id.okTV).setOnClickListener(this);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
    }

    /**
     * Posts to the UI thread because the countdown thread calls it once per second. A countDown
     * below TIME_MAX means a countdown is running: with countDown at 45 the label reads 重新发送45S in
     * blue. Otherwise it shows 发送验证码 in gray.
     */
    private void setCodeTV() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getCodeTV == null) {
                    return;
                }
                if (SmartApplication.countDown < SmartApplication.TIME_MAX) {
                    LogUtils.i("SmartApplication.countDown==" + SmartApplication.countDown);
                    getCodeTV.setText("重新发送" + SmartApplication.countDown + "S");
                    getCodeTV.setTextColor(getResources().getColor(R.color.textBlue));
                } else {
                    LogUtils.i("SmartApplication.countDownx==" + SmartApplication.countDown);
                    getCodeTV.setText("发送验证码");
                    getCodeTV.setTextColor(getResources().getColor(R.color.blackGray));
                }
            }
        });
    }

    public void changePhoneIV() {
        // Showing a dialog on a finishing activity throws a window token error, so the call is
        // skipped then.
        if (dialog != null && !isFinishing()) {
            dialog.show();
        }
    }

    public void setLl_private(){
        Intent intent = new Intent(UserInfoActivity.this,WebPrivacyActicity.class);
        startActivity(intent);
    }


    public void changePwd() {
        Intent intent = new Intent(this, ModifyPwdActivity.class);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    public void changePhoto() {
        pickImage();
    }

    /**
     * Replaces the process-wide StrictMode VM policy with one built from a builder that had no
     * detections set when build() ran, which clears the VM checks, including the one on file URI
     * exposure.
     */
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder vmPolicy = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicy.build());
        vmPolicy.detectFileUriExposure();
    }

    /**
     * Requests given permission.
     * If the permission has been denied previously, a Dialog will prompt the user to grant the
     * permission, otherwise it is requested directly.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // True when the user has denied this permission before. In that case an explanation dialog
        // comes first and its OK button makes the same request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(UserInfoActivity.this,
                                            new String[]{permission}, requestCode);
                                }
                            })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }


    private void pickImage() {
        // When read access is missing, this call only requests it; it does not open the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // Pick image
            MultiImageSelector selector = MultiImageSelector.create(UserInfoActivity.this);
            // A single image, with a camera option; origin passes the previous selection to the
            // selector.
            selector.count(1);
            selector.showCamera(true);
            selector.multi();
            selector.origin(mSelectPath);
            selector.start(UserInfoActivity.this, REQUEST_IMAGE);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK for REQUEST_IMAGE is read as a selection; only the first path is uploaded,
        // and a null or empty list uploads nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Get selected images
            mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                uploadImg(mSelectPath.get(0));
            }
        }
    }

    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Dismisses the change-phone dialog before finishing so its window is not left attached to
        // a destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIV:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.getCodeTV:
                // Ignores taps while a countdown runs, meaning countDown is below TIME_MAX.
                if (SmartApplication.countDown < SmartApplication.TIME_MAX) {
                    return;
                }
                if (oldPhoneET == null) {
                    return;
                }
                final String phoneNum = oldPhoneET.getText().toString();
                String userPhone = phoneTV.getText().toString();
                // When the profile shows a phone, the typed old number must match it exactly; with
                // no profile phone, any number that passes checkPhone is accepted.
                if (!TextUtils.isEmpty(userPhone) && !userPhone.equals(phoneNum)) {
                    LogUtils.t(this, "请输入正确的原手机号");
                    return;
                }
                if (!checkPhone(phoneNum)) {
                    LogUtils.t(this, "输入的手机号码格式不正确，请重新输入！");
                    return;
                }
                // Decremented before the thread starts, so the check above already rejects a
                // second tap: TIME_MAX becomes TIME_MAX−1 at once.
                SmartApplication.countDown--;
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        // The anonymous subclass supplies the person id and the typed number
                        // through getRequestValues, filling the values field it inherits.
                        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.1:10098/api/rest/personalInfo/sendIdentifyingCode", "GET", new NetCallback() {
                                    @Override
                                    public void onResponse(JSONObject jsonObject) {
                                        LogUtils.t(UserInfoActivity.this, "发送验证码成功");
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        LogUtils.t(UserInfoActivity.this, "发送失败");
                                    }
                                }, new NetErrorHandle() {
                                    @Override
                                    public void commonHandler(String message, int errcode) {
                                        LogUtils.t(UserInfoActivity.this, "发送失败");
                                    }
                                }, null) {
                                    @Override
                                    public ContentValues getRequestValues() {
                                        values.put("id", SmartApplication.getInstance().getUser_2().getPersonId());
                                        values.put("phone", phoneNum);
                                        return values;
                                    }
                                }
                        );
                        // The loop runs 59 times: it refreshes the label, decrements and sleeps
                        // one second each time. Starting from TIME_MAX−1, the label shows
                        // TIME_MAX−1 down to TIME_MAX−59.
                        for (int i = 59; i > 0; i--) {
                            try {
                                setCodeTV();
                                SmartApplication.countDown--;
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Resetting to TIME_MAX marks the countdown as finished; the refresh after
                        // it brings back the send label and the gray color.
                        SmartApplication.countDown = SmartApplication.TIME_MAX;
                        setCodeTV();
                    }
                };
                thread.start();
                break;
            case R.id.okTV:
                // Both numbers must pass checkPhone and the code must be non-empty before the
                // change request is sent.
                final String oldPhone = oldPhoneET.getText().toString();
                final String phone = newPhoneET.getText().toString();
                String code = codeET.getText().toString();
                if (!checkPhone(oldPhone)) {
                    LogUtils.t(this, "请输入正确的原手机号");
                    return;
                }
                if (!checkPhone(phone)) {
                    LogUtils.t(this, "请输入正确的新手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    LogUtils.t(this, "请输入验证码");
                    return;
                }
                RequestData.getPhoneRight(code, oldPhone, phone, new RequestData.OnDataBack() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.e(data);
                        com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(data);
                        // Code 0 means success. The new number is then shown here and in the
                        // MeFragment at index 3 of the main activity, the inputs are cleared and
                        // the dialog closes. Any other code shows the server's message.
                        if (object.getIntValue("code") == 0) {
                            phoneTV.setText(phone);
                            MainActivity activity = SmartApplication.getInstance().mainActivity;
                            if (activity != null) {
                                MeFragment fragment = (MeFragment) activity.getFragments().get(3);
                                fragment.setPhone(phone);
                            }
                            ToastUtils.showShortToast("修改成功");
                            oldPhoneET.setText("");
                            newPhoneET.setText("");
                            codeET.setText("");
                            if (dialog != null) {
                                dialog.cancel();
                            }
                        } else {
                            ToastUtils.showShortToast(object.getString("message"));
                        }
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showShortToast("网络异常请检查网络！！");
                    }

                    @Override

                    public void onFinish() {
                    }
                });
        }
    }


    /**
     * Only the first character and the length are checked: "13800000000" passes, while
     * "23800000000" and the ten-character "1380000000" fail; null or empty returns false before
     * substring runs.
     */
    private boolean checkPhone(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        LogUtils.e("-->" + s.substring(0, 1) + s.length());
        if (s.substring(0, 1).equals("1") && s.length() == 11) {
            return true;
        }
        return false;

    }

    String[] proj = {MediaStore.Images.Media.DATA};

    /**
     * An empty path does nothing. Otherwise a progress dialog is shown, the file prepared by
     * UpFileUtils is uploaded, and the returned fileUrl goes to uploadPhoto. That method dismisses
     * the dialog on its own paths, so this method dismisses it only when parsing fails or the
     * upload fails.
     */
    public void uploadImg(String path) {
        if (EmptyUtils.isNotEmpty(path)) {
            android.app.AlertDialog.Builder builder = ShowDialog.getDialog(UserInfoActivity.this, "数据上传中...");
            alertDialog = builder.create();
            alertDialog.show();
            RequestData.upImg(UpFileUtils.getFileformpathandsave(path), new RequestData.OnDataBack() {
                @Override
                public void onSuccess(String data) {
                    LogUtils.e(data);
                    try {
                        JSONObject object = JSONObject.parseObject(data);
                        String fileUrl = object.getString("fileUrl");
                        uploadPhoto(fileUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertDialog.dismiss();
                        ToastUtils.showLongToast("头像修改失败，请稍后再试");
                    }

                }

                @Override
                public void onFail() {
                    alertDialog.dismiss();
                    ToastUtils.showLongToast("头像修改失败，请稍后再试");
                }

                @Override
                public void onFinish() {

                }
            });

        }
    }

    /**
     * Sends the user's vcode, person id and the uploaded URL on the io scheduler. The subscription
     * is registered through addDisposable, and results are handled on the main thread. A response
     * code of 0 loads the new URL into headIV, and every outcome dismisses the progress dialog.
     */
    private void uploadPhoto(final String imgUrl) {
        Api.getInstance(2).changePhoto(SmartApplication.getInstance().getUser_2().getVcode(),
                SmartApplication.getInstance().getUser_2().getPersonId(), imgUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        alertDialog.dismiss();
                        if (response.getCode() == 0) {
                            Picasso.get().load(imgUrl).into(headIV);

                            ToastUtils.showLongToast("头像修改完成");
                        } else {
                            ToastUtils.showLongToast(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLongToast("头像修改失败，请稍后重试");
                        alertDialog.dismiss();
                    }
                });
    }
}

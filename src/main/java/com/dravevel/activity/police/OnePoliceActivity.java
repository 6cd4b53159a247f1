/*
 * Sends a one-tap emergency report with the user's phone number and current location. On start the
 * activity requests a location fix and stores the first result in string fields. Tapping the
 * report area checks the phone number and that a location was obtained. It then posts a parameter
 * map through the Api client on an IO thread and handles the reply on the main thread.
 * Subscriptions are registered with addDisposable and released, together with the location client,
 * in onDestroy.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.RegexUtils;
import com.dravevel.util.TimeUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 一键报警
 */
public class OnePoliceActivity extends BaseActivity {
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    private GaoDeLocation gaoDeLocation;
    /**
     * True until the first location callback is handled; later fixes are ignored, so the report
     * uses the first position.
     */
    private boolean isFirst = true;
    /**
     * These stay empty until a location arrives, and an empty address or adCode blocks submission.
     */
    private String lat="",lng="",height="",address="",adCode="";

    @Override
    public void initView() {
        headerTitleTV.setText("一键报警");
        initLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_police;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initUIandEvent() {
    }

    @OnClick({R.id.headerBackIV, R.id.police_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.police_ll:
                String phone = mEtPhone.getText().toString().trim();
                // Submits only when all four checks pass. Otherwise the branches below report the
                // first failed check, in order: empty phone, malformed phone, then missing
                // location. A tap before the first fix arrives therefore shows the
                // location-failure toast even while locating is still in progress.
                if (EmptyUtils.isNotEmpty(phone)
                        && RegexUtils.isMobileExact(phone)
                        && EmptyUtils.isNotEmpty(address)
                        && EmptyUtils.isNotEmpty(adCode)) {
                    upPolice();
                } else if (EmptyUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("请输入手机号!");
                } else if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShortToast("请输入正确的手机号!");
                } else if (EmptyUtils.isEmpty(address)
                        || EmptyUtils.isEmpty(adCode)) {
                    ToastUtils.showShortToast("获取当前位置失败!");
                }
                break;
        }
    }

    private void upPolice() {
        // The dialog is dismissed in both the success and the error callback.
        showLoadingDialog("");

        String phone = mEtPhone.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("height", height);
        map.put("address", address);
        map.put("region", adCode);
        map.put("telephone", phone);
        // The resource code is read from the SmartApplication singleton's user object at send
        // time.
        map.put("resourcecode", SmartApplication.getInstance().getUser_2().getResourceCode());
        map.put("reportchannel", "2");
        map.put("reportdate", TimeUtils.getNowTimeString());

        Api.getInstance(0).upOnePolice(map).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the subscription lets onDestroy dispose it, so a reply that
                        // arrives after the screen closes is not delivered.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveReponse>() {
                    @Override
                    public void accept(SaveReponse saveReponse) throws Exception {
                        dismissLoadingDialog();
                        // A code of 0 counts as success and closes the screen. Any other code
                        // shows the server's message and leaves the form open for another try.
                        if (saveReponse.getCode() == 0) {
                            ToastUtils.showShortToast("报警成功!");
                            finish();
                        } else {
                            ToastUtils.showShortToast(saveReponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        // Any transport or parsing failure lands here and is reported as a network
                        // problem.
                        ToastUtils.showShortToast("网络异常请检查网络!");
                    }
                });
    }

    private void initLocation() {
        // The loading dialog stays up until the first location result or a location error arrives.
        showLoadingDialog("请稍后...");
        gaoDeLocation = new GaoDeLocation();
        gaoDeLocation.init(this, new GaoDeLocation.OnGetCurrentLocationLisner() {
            @Override
            public void onResult(String adCode, String address,
                                 double lat, double lng, String detailAddress, Double height) {
                LogUtils.e("定位成功", address + lat + "--" + lng + detailAddress);
                if (isFirst) {
                    dismissLoadingDialog();
                    isFirst = false;
                    // When the resolved address contains one particular place name, a fixed
                    // address string is stored in its place; other addresses are kept as given.
                    if (address.contains("建安驾校培训基地")){
                        OnePoliceActivity.this.address = "广西壮族自治区南宁市园博园";
                    }else {
                        OnePoliceActivity.this.address = address;
                    }
                    OnePoliceActivity.this.adCode = adCode;
                    // Values are stored as text by concatenation, so a null height would become
                    // the string null.
                    OnePoliceActivity.this.lat = lat + "";
                    OnePoliceActivity.this.lng = lng + "";
                    OnePoliceActivity.this.height = height + "";
                }
            }

            @Override
            public void onError(String errMsg) {
                // On error the fields stay empty, so later taps end in the location-failure toast.
                dismissLoadingDialog();
                ToastUtils.showShortToast("定位失败！");
                LogUtils.e("定位失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates before releasing the client, then disposes any pending upload so
        // its callbacks do not run on a finished activity.
        gaoDeLocation.stop();
        gaoDeLocation = null;
        unDisposable();
    }

    @Override
    protected void deInitUIandEvent() {

    }

}

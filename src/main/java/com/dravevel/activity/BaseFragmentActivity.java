/*
 * Base activity for the app's screens. It registers each instance in SmartApplication's activity
 * list from onCreate to onDestroy, records the resumed activity, binds ButterKnife views and keeps
 * one CompositeDisposable for Rx subscriptions that onDestroy disposes. It also offers a single
 * reusable loading dialog and a status-bar full-screen helper. For location,
 * getLocationPermissions leads to getLocation, whose first good fix saves the coordinates, starts
 * the application's service and schedules a repeating broadcast; stopLocationUpload undoes these
 * three.
 */
package com.dravevel.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BaseFragmentActivity extends BaseActivity {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;

    /**
     * 撤销订阅
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * At most one loading dialog is tracked; showDialogForLoading cancels the previous one before
     * replacing it.
     */
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the remove in onDestroy, so the list holds only activities that have not yet
        // been destroyed.
        SmartApplication.getInstance().getActivities().add(this);

        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not cleared on pause, so it keeps pointing at the last resumed activity.
        SmartApplication.getInstance().activity = this;
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onDestroy() {
        SmartApplication.getInstance().getActivities().remove(this);
        super.onDestroy();
        // Cancels every subscription registered through addDisposable, including a pending
        // permission request.
        unDisposable();
        unbinder.unbind();
    }

    protected void fullScreen(Activity activity) {
        // 4.4以下系统的代码不处理
        if(Build.VERSION.SDK_INT >= 19){
            // On API 21+ the layout flags let content draw under the status bar, and colour 0
            // makes the bar fully transparent; below API 19 nothing changes.
            if (Build.VERSION.SDK_INT >= 21){// 5.0以上修改状态栏
                final Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );// 设置Activity全屏显示
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);//透明色
            }else {//5.0--4.4中间
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // OR-ing keeps the window's existing flags and adds only the translucent-status
                // bit.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    /**
     * Wrapper that drops the Dialog returned by showDialogForLoading.
     */
    public void showLoadingDialog() {
        showDialogForLoading();
    }

    public void dismissLoadingDialog() {
        cancelDialogForLoading();
    }

    /**
     * 显示加载提示框
     */
    public Dialog showDialogForLoading() {
        // 填充对话框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading2, null);

        TextView tv_lading_text= (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        tv_lading_text.setText("加载中...");
        // 创建自定义样式dialog
        cancelDialogForLoading();
        // The old dialog was cancelled just before this, so repeated calls replace the dialog
        // rather than stacking dialogs.
        mLoadingDialog = new Dialog(this, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(true);// 可以用“返回键”取消
        // 点击外部不可取消
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * 取消dialog
     */
    public void cancelDialogForLoading() {

        // The field is null until the first show; after a cancel it still holds the old dialog.
        if (mLoadingDialog!=null){
            mLoadingDialog.cancel();
        }
    }
    public  void addDisposable(Disposable d){
        // A disposed CompositeDisposable disposes anything added later straight away, so after
        // onDestroy or unDisposable a fresh container is created.
        if (mCompositeDisposable ==null||mCompositeDisposable.isDisposed()){
            mCompositeDisposable=new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }
    public  void unDisposable(){
        // dispose rather than clear, so the container cannot be reused and addDisposable replaces
        // it next time.
        if (mCompositeDisposable !=null){
            mCompositeDisposable.dispose();
        }
    }

    // Location upload of the shells (SlmhMainActivity, MainActivity): getLocationPermissions() starts
    // it after login, stopLocationUpload() ends it when the shell is destroyed.
    private AMapLocationClient locationClient = null;
    /**
     * Empty until the first successful fix; they are kept as strings because SPUtil stores them
     * that way.
     */
    private String latitude = "";
    private String longitude = "";

    public void getLocation() {
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为 SignIn
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // AMap reports success with error code 0. Each success stores the fix under myLat
                // and myLon, marks that a location was obtained (stopLocationUpload checks this),
                // starts the service and re-arms the alarm.
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    SPUtil.putString("myLat", latitude);
                    SPUtil.putString("myLon", longitude);
                    SmartApplication.setIsFirstLocation(false);
                    getApplicationContext().startService(SmartApplication.getIntent());
                    initAlarm();
                } else {
                    // A failure only logs the code and detail and asks the user to enable location
                    // permission; the service and alarm are not started.
                    Log.e("AMap", "签到定位失败，错误码：" + aMapLocation.getErrorCode() + ", " + aMapLocation.getLocationDetail());
                    ToastUtils.showLongToast("请到管理中心打开位置权限!");
                }
            }
        });
        //启动定位
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    protected void getLocationPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Five permissions are asked for at once, and getLocation runs only when the emitted
        // Boolean is true. The subscription is registered through addDisposable so that onDestroy
        // cancels it.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            getLocation();
                        }
                    }
                });
    }

    PendingIntent pendingIntent;
    AlarmManager alarmManager;

    public void initAlarm() {
        Intent intent = new Intent();
        intent.setAction("LOCATION_CLOCK");
        // Same action, request code 0 and flags 0, so every call yields a matching PendingIntent
        // and the later setRepeating replaces the earlier alarm instead of adding another.
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Fires at once, then every 1000 * 5 = 5000 ms, waking the device; on API 19 and above the
        // system may batch these repeats.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 5, pendingIntent);
    }

    /**
     * Stops what getLocation started: the clock, the upload service (while upload is on) and the
     * location client.
     */
    protected void stopLocationUpload() {
        // Both fields are set only after initAlarm has run, so the alarm is cancelled only if it
        // was scheduled.
        if (EmptyUtils.isNotEmpty(alarmManager) && EmptyUtils.isNotEmpty(pendingIntent)) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
        // The service is stopped only after a successful fix has cleared the first-location flag;
        // resetting the flag stops a second call from stopping it again.
        if (EmptyUtils.isNotEmpty(SmartApplication.getIntent()) && !SmartApplication.isIsFirstLocation()) {
            SmartApplication.setIsFirstLocation(true);
            stopService(SmartApplication.getIntent());
        }
        if (locationClient != null) {
            // Releases the client held in the field; the field keeps the destroyed instance.
            locationClient.onDestroy();
        }
    }
}

/*
 * Shows a check-in screen with a map marker at the current position, today's date, the scenic
 * name, the time and a check-in count, and lets the user submit a check-in. On create it fills the
 * header texts, checks or requests location permissions, prepares the map and registers a
 * GaoDeLocation callback that writes mLat, mLon and lastLocationDesc. commitSign reads those
 * fields to build its request, so a check-in can only go out after a location result has arrived.
 * A successful check-in refreshes the count through getSignNum. Map lifecycle calls are forwarded
 * to mapMV, and the location client is released in onDestroy.
 */
package com.dravevel.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.android.Config;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.MySign;
import com.dravevel.entity.SignNum;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.DateUtil;
import com.dravevel.util.DeviceUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 签到
 */
public class SigninActivity extends BaseFragmentActivity
        implements SensorEventListener {

    /**
     * Map controller taken from mapMV in initMap. onCreate calls initMap before initMapLocation,
     * so it is set by the time location callbacks draw markers on it.
     */
    private AMap aMap;
    TextView headerTitleTV;
    TextView headerRightTV;
    MapView mapMV;
    TextView dateTV;
    TextView scenicTV;
    TextView locationTV;
    TextView timeTV;
    TextView signInCountTV;
    ImageView mImgLocation;
    /**
     * Address text of the latest location result. It stays empty until a result with a non-empty
     * description arrives, and commitSign refuses to send while it is empty.
     */
    private String lastLocationDesc = "";
    /**
     * Latest coordinates from the location callback. They are null until the first result, and
     * both the recentre button and commitSign check for that.
     */
    private Double mLat=null;
    private Double mLon=null;

    /**
     * Permissions still missing after the last getPermissions check; onRequestPermissionsResult
     * compares the number of results against its size.
     */
    List<String> permissionList= new ArrayList<>();
    /**
     * While true, the next location result also moves the camera. It is cleared after that move
     * and set again in each onResume, so returning to the screen recentres once.
     */
    boolean isFirst=true;
    private Double height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first because the view fields used by initViews are looked up by
        // SigninActivity_ViewBinding in the window's decor view; they must be bound before
        // initViews dereferences them.
        setContentView(R.layout.activity_signin);
        super.onCreate(savedInstanceState);
        initViews();
        getPermissions();
        initMap(savedInstanceState);
        initMapLocation();

        // Requests storage, location and phone-state permissions. startLocation runs only when the
        // emitted value is true; otherwise a message is shown and no location is started. The
        // subscription is handed to addDisposable as soon as it is made.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startLocation();
                        } else {
                            LogUtils.t(SigninActivity.this, "你取消了定位权限!");
                        }
                    }
                });
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Creates the location client with getDefaultOption and registers the GaoDeLocation callback
     * that feeds the screen; the client itself is started later by startLocation.
     */
    private void initMapLocation(){
        locationTV.setText("定位中...");
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        new GaoDeLocation().init2(getApplicationContext(), new GaoDeLocation.OnGetCurrentLocationLisner() {
            @Override
            public void onResult(String cityCode, String desc, double lat, double lng, String adCode, Double height) {
                LogUtils.e("SigninActivity:"+desc+lat+":"+lng);
                // Each result overwrites the stored coordinates and height. The address is only
                // replaced when the new description is non-empty, so a result without one keeps
                // the previous address for commitSign.
                mLat = lat;
                mLon = lng;
                SigninActivity.this.height = height;
                if (!TextUtils.isEmpty(desc)) {
                    lastLocationDesc = desc;
                    locationTV.setText(desc);
                }
                LatLng latLng = new LatLng(lat, lng);
                // Clearing the map before adding the marker leaves a single position marker, but
                // it also removes any other markers or overlays drawn on aMap.
                aMap.clear();
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.user_signin_icon_position))
                        .position(latLng).draggable(false));
                // Only the first result after onResume moves the camera, so later fixes update the
                // marker without pulling the view away from where the user panned.
                if(isFirst) {
                    moveCenter(lat, lng);
                    isFirst = false;
                }
            }

            @Override
            public void onError(String msg) {
                // On error the stored coordinates and address keep their previous values, so an
                // earlier fix can still be used for a check-in.
                locationTV.setText("定位失败!");
            }
        });
    }

    /**
     * Moves the camera without animation to the given point at zoom level 16; used for the first
     * fix and by the recentre button.
     */
    public void moveCenter(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        CameraUpdate cameraUpdateFactory = CameraUpdateFactory.newLatLngZoom(latLng, 16);
        aMap.moveCamera(cameraUpdateFactory);
    }

    /**
     * 默认的定位参数
     *
     */
    public static AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // setLocationProtocol is a static call, so HTTP is set for the location library as a
        // whole, not only for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * 开始定位
     *
     */
    private void startLocation(){
        // Re-applies the stored option before starting. locationClient was created by
        // initMapLocation, which onCreate calls before the permission request whose result leads
        // here.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 销毁定位
     *
     */
    private void destroyLocation(){
        // After the client is destroyed, both it and its option are dropped; a later call finds
        // null and does nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 停止定位
     *
     */
    private void stopLocation(){
        locationClient.stopLocation();
    }

    /**
     * Fetches the check-in count for the current user's vcode and personId and shows it. A
     * response code other than 0 leaves the text unchanged, while a request error shows 0. Called
     * from initViews and after each successful check-in.
     */
    private void getSignNum() {
        Api.getInstance(2).getSignNum(SmartApplication.getInstance().getUser_2().getVcode(),SmartApplication.getInstance().getUser_2().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SignNum>() {
                    @Override
                    public void accept(SignNum signNum) throws Exception {
                        if (signNum.getCode() == 0) {
                            signInCountTV.setText("" + signNum.getData().getNum());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        signInCountTV.setText("0");
                    }
                });
    }

    /**
     * Wires the recentre button and fills the header, date, scenic name and time texts, then
     * starts loading the count.
     */
    private void initViews() {
        mImgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until both coordinates have arrived from the location
                // callback.
                if(EmptyUtils.isNotEmpty(mLat)&&EmptyUtils.isNotEmpty(mLon))
                    moveCenter(mLat, mLon);
            }
        });

        headerTitleTV.setText("签到");
        headerRightTV.setVisibility(View.VISIBLE);
        // Users of type appUserType1 get the string-resource label, and jumpToSignin sends them to
        // the list screen; everyone else gets 我的签到 and their own records.
        if ("appUserType1".equals(SmartApplication.getInstance().getUser_2().getAppUserType())) {
            headerRightTV.setText(getResources().getString(R.string.sign_list_name));
        } else {
            headerRightTV.setText("我的签到");
        }

        Date date = new Date();
        // Date and time are read once when the screen is built; no code here refreshes them while
        // it stays open.
        dateTV.setText(DateUtil.formatDate(date, "yyyy年MM月dd日"));
        String scenicName = SmartApplication.getInstance().getUser_2().getScenicName();
        if (!TextUtils.isEmpty(scenicName))
            scenicTV.setText(scenicName);
        getSignNum();
        if (timeTV != null) {
            timeTV.setText(DateUtil.formatDate(new Date(), "HH:mm"));
        }
    }

    /**
     * mapMV.onCreate receives the saved state before the map is used. The null check fetches the
     * map and applies the UI settings only on the first call.
     */
    private void initMap(Bundle savedInstanceState) {
        mapMV.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapMV.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
            settings.setCompassEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapMV.onResume();
        isFirst=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapMV.onPause();
    }

    @Override
    protected void onDestroy() {
        // mapMV is null-checked because SigninActivity_ViewBinding.unbind sets it to null;
        // destroyLocation then releases the location client.
        super.onDestroy();
        if (mapMV != null)
            mapMV.onDestroy();
        destroyLocation();
    }

    /**
     * Both overloads forward the bundle to mapMV, and initMap hands it back to the map on
     * re-creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapMV.onSaveInstanceState(outState);
    }

    /**
     * Only the ordinary bundle is forwarded to the map; the persistable one goes just to the
     * superclass.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapMV.onSaveInstanceState(outState);
    }

    /**
     * Opens the check-in records. appUserType1 users get the leader list; everyone else gets
     * EmployeeSigninActivity with a LeaderSignInCount that carries only the current personId under
     * the extra key ls.
     */
    public void jumpToSignin() {
        if ("appUserType1".equals(SmartApplication.getInstance().getUser_2().getAppUserType())) {
            startActivity(new Intent(this, QHLeaderSigninListActivity.class));
        } else {
            Intent intent = new Intent(this, EmployeeSigninActivity.class);
            LeaderSignInCount ls = new LeaderSignInCount();
            ls.setPersonId(SmartApplication.getInstance().getUser_2().getPersonId());
            intent.putExtra("ls", ls);
            startActivity(intent);
        }
    }

    /**
     * Sign-button handler from the view binding. It submits directly through commitSign, without
     * the distance check in judgeZJYSign.
     */
    public void signinIVClick() {
        commitSign();
    }

    public void back() {
        onBackPressed();
    }

    //判断是否符合签到条件在规定的范围内
    public void judgeZJYSign() {
        // Proceeds when either coordinate is present. It measures the straight-line distance in
        // metres from the current position to the fixed point below and commits only within 30
        // metres. For example, 12.5 commits, while 30.4 shows the out-of-range toast.
        if(EmptyUtils.isNotEmpty(mLat)||EmptyUtils.isNotEmpty(mLon)) {
            LatLng zjyLatLon=new LatLng(25.8987667622, 103.9507859945);
            LatLng presentLatLon=new LatLng(mLat, mLon);
            float distance = AMapUtils.calculateLineDistance(zjyLatLon, presentLatLon);
            LogUtils.e("两点之间的距离-->" + distance);
            if(distance<=30)commitSign();
            else{
                ToastUtils.showLongToast("您不在签到范围内不能签到!!");
            }
        }
    }

    /**
     * Submits a check-in for the current user. It needs a non-empty address first, then both
     * coordinates, and sends the address as both address and location along with vcode, deviceId
     * and personId. Code 0 refreshes the count and shows success; any other code shows the server
     * message, and a request error shows a network message.
     */
    public void commitSign() {
        if (EmptyUtils.isNotEmpty(lastLocationDesc)) {
            showDialogForLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
            params.put("address", lastLocationDesc);
            params.put("location", lastLocationDesc);
            params.put("deviceId", DeviceUtils.getDeviceId(this));
            if(mLon!=null&&mLat!=null){
                // Coordinates are sent in their Double string form; for example, 25.5 becomes
                // "25.5".
                params.put("longitude", String.valueOf(mLon));
                params.put("latitude", String.valueOf(mLat));
            }else{
                LogUtils.t(this,"获取经纬度位置信息异常，请稍后再试!");
                return;
            }
            params.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
            Api.getInstance(2)
                    .locationSign(params)
                    .subscribeOn(Schedulers.io()) // 在子线程执行
                    .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理返回数据
                    .subscribe(new Consumer<MySign>() {
                        @Override
                        public void accept(MySign mySign) throws Exception {
                            // The loading dialog shown before the request is closed in both the
                            // result and the error callback.
                            cancelDialogForLoading();
                            if (mySign.getCode() == 0) {
                                getSignNum();
                                LogUtils.t(SigninActivity.this, "签到成功!");
                            } else {
                                LogUtils.t(SigninActivity.this, mySign.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            cancelDialogForLoading();
                            LogUtils.t(SigninActivity.this, "网络异常请检查网络!");
                        }
                    });
        } else {
            LogUtils.t(SigninActivity.this, "获取位置信息异常，请稍后再试!");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only orientation events are handled; values[0] is the azimuth in degrees.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = sensorEvent.values[0];
            float bearing = aMap.getCameraPosition().bearing;
            // The rotation subtracts both the azimuth and the camera bearing, and adds 360 when
            // their sum exceeds 360. For example, x 300 and bearing 90 give 360 − 390 = −30, while
            // x 100 and bearing 20 give −120.
            if ((x + bearing) > 360) {
                aMap.setMyLocationRotateAngle(360 - x - bearing);
            } else {
                aMap.setMyLocationRotateAngle(-x - bearing);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * On API 23 and above, this collects the permissions not yet granted into permissionList and
     * requests them with code 1. When none are missing, it goes straight to the location-service
     * check. Below API 23, it shows a toast and a settings dialog for a missing fine-location
     * permission and separately for a disabled GPS provider, so both dialogs can appear.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String [] permission=new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
            permissionList.clear();
            for (int i = 0; i < permission.length; i++) {
                if (checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission[i]);
                }
            }

            if (!permissionList.isEmpty()) {//存在未授予的权限时请求授权
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                requestPermissions(permissions, 1);
            }

            // When a request was sent, the location-service check waits for
            // onRequestPermissionsResult instead.
            if (permissionList.isEmpty()) {
                if(!isLocationEnabled(this)){
                    showLocationDialog();
                }
            }
        }else{
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,"系统检测到未开启定位权限",Toast.LENGTH_SHORT).show();
                showPermissionDialog();
            }
            if (!gpsEnabled) {
                //GPS定位服务未开启
                Toast.makeText(this,"系统检测到未开启GPS定位服务",Toast.LENGTH_SHORT).show();
                showLocationDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in getPermissions. The location-service check
        // runs only when every requested permission is granted.
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, fails this length check
            // whenever permissions were missing, so it counts as a refusal.
            boolean allGranted = grantResults.length == permissionList.size();
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) allGranted = false;
            }
            if (allGranted) {
                if(!isLocationEnabled(this)){
                    showLocationDialog();
                }
            }else{
                Toast.makeText(this,"请求权限失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Offers to open the system location settings so a provider can be enabled; the confirm choice
     * sits on the neutral button.
     */
    private void showLocationDialog() {
        new AlertDialog.Builder(this, R.style.dialog)
                .setTitle("是否要打开GPS进行定位")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Offers to open this app's details page in system settings, where location permission can be
     * granted.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(this, R.style.dialog)
                .setTitle("是否打开定位权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Android 2.3及以上版本，调用本地应用信息页面的Action为：ACTION_APPLICATION_DETAILS_SETTINGS
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // Android 2.2及以下版本，通过InstalledAppDetails打开本地应用信息页面
                        } else if (Build.VERSION.SDK_INT <= 8){
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Returns true when either the GPS or the network provider is enabled; it returns false only
     * when both are off.
     */
    public static final boolean isLocationEnabled(final Context context) {
        LocationManager locationManager= (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }
    /**
     * Centres the camera on Config.mCenterLatLng at zoom 14. Glide then loads an image
     * asynchronously, and when the bitmap is ready it is stretched as a ground overlay over the
     * rectangle spanned by Config.mSouthwestLatLng and Config.mNortheastLatLng.
     */
    private void addOverlayToMap() {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.mCenterLatLng, 14));

        Glide.with(this)
                .load("http://files.example/uploadfile/test/ic_map_zjy.png")
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        LatLngBounds bounds = new LatLngBounds.Builder()
                                .include(Config.mSouthwestLatLng)
                                .include(Config.mNortheastLatLng)
                                .build();
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(resource);
                        // Transparency 0 draws the image opaque, and z-index -1 keeps it below
                        // overlays with a higher z-index.
                        GroundOverlayOptions gly = new GroundOverlayOptions()
                                .positionFromBounds(bounds)
                                .image(bitmap).transparency(0f)
                                .zIndex(-1.0f);
                        aMap.addGroundOverlay(gly);
                    }
                });
    }
}

package com.dravevel.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.fragment.SlmhContactsFragment;
import com.dravevel.fragment.SlmhHomeFragment;
import com.dravevel.fragment.SlmhMyFragment;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ResouUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.VersionCheck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class SlmhMainActivity extends BaseFragmentActivity {
    @BindView(R.id.bottom_tab)
    RadioGroup bottomTab;
    @BindView(R.id.tabview2)
    AppCompatRadioButton tabview2;
    /**
     * Key 0 holds the selected home-tab icon and key 1 the unselected one. Both are filled by
     * updateIcon and stay empty until it runs.
     */
    private Map<Integer, BitmapDrawable> icons = new ArrayMap<>();
    private FragmentManager fm = getSupportFragmentManager();
    private FragmentTransaction ft;
    private AMapLocationClient locationClient = null;
    private String latitude = "";
    private String longitude = "";
    List<String> permissionList = new ArrayList<>();
    /**
     * Index 0 is the home page, 1 contacts and 2 my page. The tab listener maps tabview2 to 0,
     * tabview1 to 1 and tabview3 to 2.
     */
    private Fragment[] fragments = new Fragment[]{new SlmhHomeFragment(), new SlmhContactsFragment()
            , new SlmhMyFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views already exist when the base class's
        // onCreate runs. init() uses bottomTab straight away, so it must already be bound when
        // init() is called.
        setContentView(R.layout.slmh_activity_main);
        super.onCreate(savedInstanceState);
        VersionCheck.checkUpdate(this);
        getPermissions();
        init();
    }

    private void init() {
        // All three fragments are added once, with only the home page visible. Tab switches then
        // use show and hide, so each fragment keeps its state.
        ft = fm.beginTransaction();
        ft.add(R.id.content_view, fragments[0]);
        ft.add(R.id.content_view, fragments[1]).hide(fragments[1]);
        ft.add(R.id.content_view, fragments[2]).hide(fragments[2]);
        ft.commit();
        bottomTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Here position is an icon key, not a fragment index. It stays 0 (selected icon)
                // only when tabview2 is checked, and becomes 1 for either other tab.
                int position = 0;
                switch (checkedId) {
                    case R.id.tabview1:
                        showFragment(1);
                        position = 1;
                        break;
                    case R.id.tabview2:
                        showFragment(0);
                        break;
                    case R.id.tabview3:
                        showFragment(2);
                        position = 1;
                        break;
                }
                // Until updateIcon has delivered an image, tabview2 keeps the drawable set in the
                // layout.
                if (!icons.isEmpty()) {
                    tabview2.setCompoundDrawables(null, icons.get(position), null, null);
                }
            }
        });
    }

    /**
     * Shows exactly one fragment and hides the rest. A position outside 0..2 hides all three.
     */
    private void showFragment(int position) {
        ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (position == i) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
    }

    /**
     * 更新首页图标
     *
     * @param urls
     */
    public void updateIcon(String... urls) {
        // Needs at least two URLs: urls[0] is the selected icon and urls[1] the unselected one.
        // Fewer throws ArrayIndexOutOfBoundsException.
        Glide.with(this).load(urls[0]).asBitmap().error(R.drawable.slmh_tab_home_selected).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable bd = new BitmapDrawable(getContext().getResources(), resource);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size.
                bd.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_35), ResouUtils.getDimension(R.dimen.dp_35));
                icons.put(0, bd);
                // Only the selected icon is applied on arrival. The unselected one is shown on the
                // next tab change.
                tabview2.setCompoundDrawables(null, bd, null, null);
            }
        });
        Glide.with(this).load(urls[1]).asBitmap().error(R.drawable.slmh_tab_home_normo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable bd = new BitmapDrawable(getContext().getResources(), resource);
                bd.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_35), ResouUtils.getDimension(R.dimen.dp_35));
                icons.put(1, bd);
            }
        });
    }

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
                // Only error code 0 counts as a fix. Any other code leaves latitude and longitude
                // as they were.
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    SPUtil.putString("myLat", latitude);
                    SPUtil.putString("myLon", longitude);
                    // Setting this to false marks the upload service as running. The back key and
                    // onDestroy read it to decide whether to stop the service.
                    SmartApplication.setIsFirstLocation(false);
                    getApplicationContext().startService(SmartApplication.getIntent());
                    // Runs on every successful fix. The PendingIntent matches the earlier one
                    // (same action, request code 0), so setRepeating replaces the alarm instead of
                    // adding another.
                    initAlarm();
                } else {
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

    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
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
                        // Location starts only when the emitted result is true. Otherwise no
                        // service or alarm is started.
                        if (aBoolean) {
                            getLocation();
                        }
                    }
                });
    }

    /**
     * Both stay null until the first successful fix. The back-key confirm path uses them unchecked
     * and relies on isFirstLocation becoming false only in that same success branch.
     */
    PendingIntent pendingIntent;
    AlarmManager alarmManager;

    public void initAlarm() {
        Intent intent = new Intent();
        intent.setAction("LOCATION_CLOCK");
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires from now and every 5000 ms, waking the device. Since Android 5.1 the
        // platform raises repeating intervals below 60 s to 60 s.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 5, pendingIntent);
    }

    /**
     * Starting at 0 makes the first back press always show the toast. A second press within 2000
     * ms exits.
     */
    long exitTime = 0;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting on ACTION_UP and returning true consumes the release, so onBackPressed never
        // runs. ACTION_DOWN still reaches super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShortToast("再按一次退出!");
                exitTime = System.currentTimeMillis();
            } else {
                // While uploads are running, leaving needs confirmation. Declining changes
                // nothing, so the next press within 2 s asks again.
                if (EmptyUtils.isNotEmpty(SmartApplication.getIntent()) && !SmartApplication.isIsFirstLocation()) {
                    DialogUtil.showDialog(SlmhMainActivity.this, "", "确认关闭上传位置?", new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean confirmed) {
                            if (confirmed) {
                                // Reset first so onDestroy does not try to stop the service a
                                // second time.
                                SmartApplication.setIsFirstLocation(true);
                                alarmManager.cancel(pendingIntent);
                                pendingIntent.cancel();
                                stopService(SmartApplication.getIntent());
                                SmartApplication.getInstance().exit();
                            }
                        }
                    });
                } else {
                    SmartApplication.getInstance().exit();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called directly on every activity resume, whether or not the home tab is visible.
        fragments[0].onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The alarm exists only after a successful fix.
        if (EmptyUtils.isNotEmpty(alarmManager) && EmptyUtils.isNotEmpty(pendingIntent)) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
        if (EmptyUtils.isNotEmpty(SmartApplication.getIntent()) && !SmartApplication.isIsFirstLocation()) {
            SmartApplication.setIsFirstLocation(true);
            stopService(SmartApplication.getIntent());
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}

/*
 * Shows a patrol screen built around an AMap map. A segmented tab switches the map between today's
 * planned route, drawn as markers plus a polyline, and the user's own recorded track, drawn as a
 * red polyline. Below the map sit an expandable list of upcoming tasks and a web page that shows a
 * monthly completion chart. onCreate sets up the map, location client, orientation sensor and
 * views, then requests the task list. onResume clears the map and reloads the planned route. Each
 * successful location fix is stored in fields that upPolice later sends with an emergency report.
 * TaskUpEty events on EventBus refresh both the list and the chart.
 */
package com.dravevel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.activity.ele.EleColoctActivity;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.ele.bean.TaskUpEty;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.adapter.expandrecycleview.ExpandAdapter;
import com.dravevel.adapter.expandrecycleview.Leve0Item;
import com.dravevel.adapter.expandrecycleview.Leve1Item;
import com.dravevel.android.Config;
import com.dravevel.entity.ElePlanRoute;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.http.Api;
import com.dravevel.net.RequestData;
import com.dravevel.net_module.ShowDialog;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.MyWebViewClient;
import com.dravevel.view.web.ProgressWebView;
import com.dravevel.view.web.WebUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡更
 */
public class EleFollowListActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {


    /**
     * onClick dispatches by view id, not by field name, so a click on this view (id
     * tv_shijian_list) opens ElectronManageListActivity.
     */
    @BindView(R.id.tv_shijian_list)
    TextView mTvcollectList;
    /**
     * Bound to tv_collect_list, so a click on this view starts EleColoctActivity.
     */
    @BindView(R.id.tv_collect_list)
    TextView mTvShijian;
    @BindView(R.id.tv_shijian_jjbj)
    TextView mTvJinj;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    /**
     * Created in initMapLocation, then stopped and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationListener mLocationListener;
    /**
     * Holds the last fix whose error code was 0. It is null until the first such callback, and
     * addMarkersToMap passes it to ComUtils.mapToCenter.
     */
    private LatLng mLocation;
    /**
     * Planned-route coordinates. addMarkersToMap rebuilds them from mPlanMap and draws them as the
     * non-red polyline.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * The user's own track for today. getMapListMine clears and refills it on each response.
     */
    List<LatLng> pointsMe = new ArrayList<>();
    private Marker mMarker;
    @BindView(R.id.mRecycleView)
    RecyclerView mRv;
    ArrayList<MultiItemEntity> list;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.mapContainer)
    MapContainer mapcontainer;
    @BindView(R.id.tablayout)
    SegmentTabLayout mSegTabLayout;
    @BindView(R.id.web_electron)
    ProgressWebView webViewEleAn;
    @BindView(R.id.activity_electron_an_imgbtn_JoinBigMap)
    ImageView mImgBtnJoinBigMap;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Route entries from the most recent getTodayTaskRoute response. It is cleared before each
     * refill, so only the latest day's points are drawn.
     */
    private ArrayList<ElePlanRoute.DatasBean> mPlanMap = new ArrayList<>();
    private String[] mTitles = {"计划轨迹", "我的轨迹"};


    /**
     * getMyView overwrites these for every marker it builds, so they only reference the most
     * recently inflated marker view.
     */
    private TextView mTvOverlay;
    private ImageView mImgOverlay;
    private TextureMapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private boolean isInitLocation;
    /**
     * Map height saved just before the map is enlarged, and restored when it shrinks again.
     */
    private int mapHeight;
    private int windowHeight;
    /**
     * Tracks which state the enlarge button toggles out of. It starts false, so the first click
     * enlarges the map.
     */
    private boolean isMapBig = false;
    private List<Marker> markerList = new ArrayList<>();
    /**
     * String forms of the last good fix. They stay empty until the first successful callback, and
     * upPolice refuses to report while either one is empty.
     */
    private String latitude = "";
    private String longitude = "";
    private String adress = "";
    private AlertDialog alertDialog;
    private SensorManager mSM;
    private Sensor mSensor;
    private List<EleTaskMeBean.DataBean.DatasBean> mMeList;

    /**
     * ButterKnife.bind must run before any bound view is touched, and mapView.onCreate must run
     * before getMap. Registering with EventBus here is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ele_follow_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        alertDialog = ShowDialog.getDialog(this, "加载中...").create();
        mapView = (TextureMapView) findViewById(R.id.mapMV2);
        mapView.onCreate(savedInstanceState);
        // On a fresh activity the map field is unset, so this fetches the map, hides its zoom
        // buttons and starts the camera at zoom level 18.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setZoomControlsEnabled(false); //是否显示默认的缩放按钮。
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        }

        // init calls changeCamera, which needs aMap, and it configures bound views, so it must
        // come after the map setup and binding above.
        initMapLocation();
        initSensor();
        init();
        setlistener();
        scrollTotop();
        getTaskFuture();
    }

    /**
     * Configures high-accuracy location with an 18000 ms (18 s) interval and starts the client.
     * The listener created below stores each good fix.
     */
    private void initMapLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //定位间隔，单位是毫秒
        mLocationOption.setInterval(18000);
        mLocationOption.setKillProcess(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
        // A fix with any non-zero error code is ignored, so the fields below keep the previous
        // good values instead of being blanked.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() != 0) {
                    return;
                }
                mLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Concatenating a double with an empty string turns it into decimal text, which
                // upPolice later sends unchanged as a request parameter.
                latitude = aMapLocation.getLatitude() + "";
                longitude = aMapLocation.getLongitude() + "";
                adress = aMapLocation.getAddress();
            }
        };
//设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

    }

    /**
     * Only the "my track" tab calls this. It turns on the location dot with a custom icon, uses 0
     * as the circle fill and stroke colors, and sets a 30000 ms update interval.
     */
    private void initLandian() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(2);//连续定位、且将视角移动到地图中心点，定位蓝点跟随设备移动。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.user_signin_icon_position));//设置小蓝点的图标
        myLocationStyle.radiusFillColor(0);//设置圆形的填充颜色
        myLocationStyle.strokeColor(0);//设置圆形的边框颜色
        myLocationStyle.interval(30000);
        aMap.setMyLocationStyle(myLocationStyle);
        //定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        // A negative bottom margin pushes the AMap logo below the visible area of the map.
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(true);

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * 方向传感器
     */
    private void initSensor() {
        // Uses the orientation sensor, whose values feed onSensorChanged. Delay value 2 is
        // SensorManager.SENSOR_DELAY_UI, and the listener is unregistered in onDestroy.
        mSM = (SensorManager) getSystemService(SENSOR_SERVICE);
        //获取方向传感器
        mSensor = mSM.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        //注册传感器监听
        mSM.registerListener(this, mSensor, 2);
    }

    /**
     * Posting the scroll makes it run after the scroll view has been laid out. Calling fullScroll
     * directly in onCreate would act on content that has not yet been measured.
     */
    private void scrollTotop() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * The MapContainer receives the scroll view so that gestures on the map can be handled
     * separately from the page's own scrolling.
     */
    private void init() {
        mMeList = new ArrayList<>();
        headerTitleTV.setText("电子巡更");
        mapcontainer.setScrollView(scrollView, null);
        mSegTabLayout.setTabData(mTitles);
        // Both tabs clear the map first, which removes the other view's markers and lines. Only
        // tab 1 also turns on the live location dot.
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        LogUtils.e("计划轨迹");
                        aMap.clear();
                        getMapList();
                        break;
                    case 1:
                        LogUtils.e("我的轨迹");
                        aMap.clear();
                        initLandian();
                        getMapListMine();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The statistics page loads first. getTaskCompleteInfo runs only from the page-finished
        // callback, so chart data is sent only after the page exists.
        WebUtils.setWebInfo(webViewEleAn, Consts.STATISTICS_HTML_URL);
        webViewEleAn.setWebViewClient(MyWebViewClient.getInstance(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {
                getTaskCompleteInfo();

            }
        }));
        // The camera starts at the user's stored coordinates at zoom 18. If either value is null
        // or not a number, the exception is caught and the camera keeps its earlier zoom-only
        // position.
        try {

            double latitude = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude());
            double longitude = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude());
            changeCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取二级菜单
     */
    private void getTaskFuture() {
        // Each entry in the response becomes one level-0 header with exactly one level-1 child
        // holding the point name, plan time and task id. For example, three entries produce three
        // expandable headers with one child each. On a parse failure the error is only printed,
        // and the previous adapter stays in place.
        RequestData.getTaskFuture(SmartApplication.getInstance().getUser_2().getPersonId(), new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    EleTaskFuture future = JSONObject.parseObject(result, EleTaskFuture.class);
                    ArrayList<MultiItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < future.getDatas().size(); i++) {
                        Leve0Item lve0 = new Leve0Item(future.getDatas().get(i).getPlanTime(), future.getDatas().get(i).getPointName());
                        lve0.addSubItem(new Leve1Item(future.getDatas().get(i).getPointName(), future.getDatas().get(i).getPlanTime(), future.getDatas().get(i).getTaskId()));
                        list.add(lve0);
                    }
                    ExpandAdapter adapter = new ExpandAdapter(list, EleFollowListActivity.this);
                    mRv.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 获取电子巡更图表信息
     */
    private void getTaskCompleteInfo() {

        // Requests chart data for the current month, formatted as "yyyy-MM". The web view is
        // passed so that RequestData can feed the result into the loaded page.
        RequestData.getTaskCompleteInfo(SmartApplication.getInstance().getUser_2().getPersonId(), DateUtil.formatDate(new Date(), "yyyy-MM"), webViewEleAn);
    }

    /**
     * 点击事件
     */

    private void setlistener() {
        findViewById(R.id.headerBackIV).setOnClickListener(this);
        mTvcollectList.setOnClickListener(this);
        mTvShijian.setOnClickListener(this);
        mTvJinj.setOnClickListener(this);
        mImgBtnJoinBigMap.setOnClickListener(this);

    }

    /**
     * A single wrapper for moveCamera, which jumps the camera to the new position without
     * animation.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Runs on every return to the screen. The map is cleared first so that reloading the planned
     * route does not stack duplicate markers and lines.
     */
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
        aMap.clear();
        getMapList();
        // Resets the tab control to the first tab, which matches the planned route just requested.
        mSegTabLayout.setCurrentTab(0);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Releases, in turn, the map view, the location client, the orientation listener and the
        // EventBus registration taken in onCreate and the init methods.
        super.onDestroy();
        mapView.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        mSM.unregisterListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUIandEvent() {

    }


    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.activity_electron_an_imgbtn_JoinBigMap:
                // Shrinking restores the height saved at the last enlarge and shows the top and
                // bottom sections again.
                if (isMapBig) {
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_big);
                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    layoutParams.height = mapHeight;
                    mapView.setLayoutParams(layoutParams);
                    mapView.invalidate();
                    isMapBig = false;

                } else {
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_small);
                    // Enlarging saves the current height, hides the surrounding sections, and sets
                    // the height to the screen height minus the scroll view's top on screen. For
                    // example, a 1920 px display with the scroll view starting at y = 300 gives a
                    // 1620 px map.
                    mapHeight = mapView.getHeight();
                    llTop.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    int[] location = new int[2];
                    scrollView.getLocationOnScreen(location);
                    windowHeight = getWindowManager().getDefaultDisplay().getHeight();
                    layoutParams.height = (windowHeight - location[1]);
                    mapView.setLayoutParams(layoutParams);
                    mapView.invalidate();

                    isMapBig = true;
                }

                break;
            // Sends the emergency report using the last stored location fix.
            case R.id.tv_shijian_jjbj://突发紧急
                upPolice();
                break;
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_shijian_list:
                // Passes Consts.ELEANBAO under the ELELISTTYPE key so the list activity knows
                // which kind of records to show.
                bundle = new Bundle();
                bundle.putString(Consts.ELELISTTYPE, Consts.ELEANBAO);
                ComUtils.hrefActivity(this, new ElectronManageListActivity(), bundle);
                break;
            case R.id.tv_collect_list://电子巡更
                startActivity(new Intent(this, EleColoctActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * 上报警情接口
     */
    private void upPolice() {
        // Reporting needs a fix. Both strings stay empty until the first error-free location
        // callback, and in that case only a failure toast is shown.
        if (EmptyUtils.isNotEmpty(latitude) && EmptyUtils.isNotEmpty(longitude)) {
            // The loading dialog is dismissed in both the success consumer and the error consumer,
            // so every outcome closes it.
            alertDialog.show();
            HashMap<String, String> map = new HashMap<>();

            map.put("walkId", SmartApplication.getInstance().getUser_2().getPersonId()); //巡逻员id
            map.put("phone", SmartApplication.getInstance().getUser_2().getPhone()); //巡逻员联系方式
            map.put("latitude", latitude); //纬度
            map.put("longitude", longitude);//经度
            map.put("eventContent", "紧急报警");  //事件内容
            map.put("eventLocation", adress);  //事件位置
            map.put("eventType", "protalEvent_7"); //事件类型
            map.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());//巡逻员vcode
            map.put("eventName","紧急报警");
            // The request runs on the io scheduler, and results are delivered on the main thread
            // because the consumers touch the dialog, toasts and activity resources.
            Api.getInstance(2).upNowPolice(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SaveReponse>() {
                                   @Override
                                   public void accept(SaveReponse calResp) throws Exception {
                                       alertDialog.dismiss();
                                       // Code 0 means the report was accepted, and a video meeting
                                       // dialog is then opened from values in string resources.
                                       // Any other code only closes the loading dialog, with no
                                       // message.
                                       if (calResp.getCode() == 0) {
                                           ToastUtils.showShortToast("紧急报警成功");
                                           Meeting meeting = new Meeting();
                                           meeting.setName(getString(R.string.meeting_title));
                                           meeting.setAgoraType("1");
                                           meeting.setOperation("2");
                                           meeting.setId(getString(R.string.meeting_id));
                                           meeting.setHostName(getString(R.string.meeting_name));//开会名字
                                           com.android.daqsoft.videocall.report.common.ShowDialog showDialog = new com.android.daqsoft.videocall.report.common.ShowDialog();
                                           showDialog.EnterMeetingDialog(EleFollowListActivity.this, meeting);

                                       }

                                   }
                               }

                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    alertDialog.dismiss();
                                    ToastUtils.showShortToast("接口异常!");
                                }
                            });
        } else {
            ToastUtils.showShortToast("获取当前位置失败!");
        }
    }


    /**
     * 地图返回json
     */

    private void getMapList() {

        // Shown here and dismissed in onFinish.
        alertDialog.show();

        RequestData.getTodayTaskRoute(SmartApplication.getInstance().getUser_2().getPersonId(), ComUtils.getTodayDate(), new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    LogUtils.e(result);
                    ElePlanRoute route = JSONObject.parseObject(result, ElePlanRoute.class);

                    // Cleared on every call. If the day has no route, the camera instead centers
                    // on Config.mCenterLatLng at zoom 18.
                    mPlanMap.clear();
                    if (route.getDatas().size() > 0) {
                        for (int i = 0; i < route.getDatas().size(); i++) {
                            mPlanMap.add(route.getDatas().get(i));

                        }

                        // Order matters: addMarkersToMap rebuilds points from mPlanMap, and the
                        // polyline is then drawn from those points.
                        addMarkersToMap();// 往地图上添加marker
                        addPolylinessoild(points, false);
                    } else {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.mCenterLatLng, 18));

                    }
                } catch (Exception e) {
                    // Any parse or drawing failure is only logged, leaving whatever is already on
                    // the map.
                    LogUtils.e(e.toString());
                }

            }

            @Override
            public void onFinish() {
                alertDialog.dismiss();
            }

            @Override
            public void onFail() {


            }
        });


    }


    private void getMapListMine() {

        alertDialog.show();
        // The person id is parsed as an int before this call. That happens outside the response's
        // try block, so a non-numeric id throws from here.
        RequestData.getPersonLocation(Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()), ComUtils.getTodayDate(), new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String result) {
                // Both lists are cleared before parsing, so a failed or empty response leaves no
                // stale track behind.
                pointsMe.clear();
                mMeList.clear();
                try {
                    EleTaskMeBean meBean = JSONObject.parseObject(result, EleTaskMeBean.class);

                    if (meBean.getData().getDatas().size() > 0) {
                        mMeList.addAll(meBean.getData().getDatas());
                        for (int i = 0; i < mMeList.size(); i++) {
                            // Each record's coordinate strings are parsed into a LatLng, keeping
                            // the record order so the polyline follows the path in sequence.
                            double latitude = Double.valueOf(mMeList.get(i).getLatitude());
                            double longitude = Double.valueOf(mMeList.get(i).getLongitude());
                            LatLng latLng = new LatLng(latitude, longitude);
                            pointsMe.add(latLng);
                        }
                        // Redraws the planned markers from whatever mPlanMap holds from the last
                        // getMapList call, then overlays the red personal track on top of them.
                        addMarkersToMap();// 往地图上添加marker
                        addPolylinessoild(pointsMe, true);


                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                alertDialog.dismiss();
            }

            @Override
            public void onFail() {


            }
        });


    }

    /**
     * For each route entry it adds a LatLng to points and places a marker whose icon is rendered
     * from the getMyView layout. It then fits the camera around the markers and the last fix. An
     * empty mPlanMap leaves points and markerList as they were and only logs.
     */
    private void addMarkersToMap() {
        if (EmptyUtils.isNotEmpty(mPlanMap)) {
            int size = mPlanMap.size();
            points.clear();
            markerList.clear();
            for (int i = 0; i < size; i++) {
                double latitude = Double.valueOf(mPlanMap.get(i).getLatitude());
                double longitude = Double.valueOf(mPlanMap.get(i).getLongitude());
                LatLng latLng = new LatLng(latitude, longitude);
                points.add(latLng);

                Marker mMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getMyView(mPlanMap.get(i).getName(), mPlanMap.get(i).getStatus()))).position(latLng).draggable(false));
                markerList.add(mMarker);

            }
            ComUtils.mapToCenter(aMap, markerList, mLocation);

        } else {
            LogUtils.e("获取数据失败");

        }
    }

    /**
     * Joins the given points in list order into one 12-width polyline. It is red when isMine is
     * true, otherwise the main color.
     */
    private void addPolylinessoild(List<LatLng> points, boolean isMine) {
        //构造折线选项
        PolylineOptions ooPolyline = new PolylineOptions();
        //设置折线的线宽
        ooPolyline.width(12);
        if (isMine) {
            ooPolyline.color(getResources().getColor(com.dravevel.netutildemo.R.color.red));
        } else {
            ooPolyline.color(getResources().getColor(com.dravevel.netutildemo.R.color.main));
        }
        ooPolyline.visible(true);
        for (int i = 0; i < points.size(); i++) {
            ooPolyline.add(points.get(i));
        }
        //在地图上添加折线图层
        aMap.addPolyline(ooPolyline);
    }


    /**
     * Inflates a fresh marker layout for each call. A status of 3 uses the text color for the
     * label, and any other status uses the main color. The site icon is the same for every status.
     */
    protected View getMyView(String text, int status) {
        View view = getLayoutInflater().inflate(R.layout.item_an_overlay,
                null);
        mTvOverlay = (TextView) view
                .findViewById(R.id.item_index_tvan);
        mImgOverlay = (ImageView) view
                .findViewById(R.id.item_map_imgan);
        if (status == 3) {
            mTvOverlay.setTextColor(getResources().getColor(R.color.text));
        } else {
            mTvOverlay.setTextColor(getResources().getColor(com.dravevel.netutildemo.R.color.main));
        }
        mImgOverlay.setImageResource(R.mipmap.site);

        mTvOverlay.setText(text);
        return view;
    }

    /**
     * The icon rotation is the negative sum of the device azimuth and the camera bearing, shifted
     * by 360 when the sum exceeds 360. For example, azimuth 300 and bearing 90 sum to 390, giving
     * 360 - 300 - 90 = -30. Azimuth 100 and bearing 20 give -120.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        //判断传感器的类型
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            //获得方位角
            float xAngle = event.values[SensorManager.DATA_X];
            float bearing = aMap.getCameraPosition().bearing;
            //把方位角转化为定位图标的旋转角度
            if (xAngle + bearing > 360) {
                aMap.setMyLocationRotateAngle(360 - xAngle - bearing);
            } else {
                aMap.setMyLocationRotateAngle(-xAngle - bearing);
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * 完成定位任务数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TaskUpEty ety) {
        // TaskUpEty events are delivered on the main thread. They rebuild the task list adapter
        // and push fresh chart data into the already loaded statistics page.
        getTaskFuture();
        getTaskCompleteInfo();
        LogUtils.e("二级菜单执行");
    }


    /**
     * 往地图上添加背景图层
     */
    private void addOverlayToMap() {
        // Centers the camera at Config.mCenterLatLng at zoom 18 before the background image
        // arrives, so the overlay lands inside the visible area.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.mCenterLatLng, 18));
        requestMapBackground();
    }
    private void requestMapBackground() {

        // Glide loads the image as a Bitmap. The overlay is added only when onResourceReady fires,
        // and if the load fails nothing is added.
        Glide.with(this)
                .load("http://files.example/uploadfile/test/ic_map_zjy.png")
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The overlay is stretched across the rectangle that spans the configured
                        // southwest and northeast corners.
                        LatLngBounds groundOverlayBounds = new LatLngBounds.Builder()
                                .include(Config.mSouthwestLatLng)
                                .include(Config.mNortheastLatLng)
                                .build();
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        // Transparency 0 makes the image fully opaque. zIndex -1 places it beneath
                        // the markers and polylines.
                        GroundOverlayOptions groundOverlay = new GroundOverlayOptions()
                                .positionFromBounds(groundOverlayBounds)
                                .image(bitmapDescriptor)
                                .transparency(0.f)
                                .zIndex(-1f);
                        aMap.addGroundOverlay(groundOverlay);
                    }
                });
    }
}

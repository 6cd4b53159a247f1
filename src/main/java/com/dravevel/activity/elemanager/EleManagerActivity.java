/*
 * Shows the electronic-fence home screen: an AMap view with person markers, today's totals, two
 * web chart pages and a pending-events badge. onCreate binds the layout, forwards lifecycle calls
 * to the map view, sets every chosen date to today, then loads the totals and the markers.
 * onResume reloads both chart pages, fetches the badge and starts a 5 s Timer that posts message 0
 * to the main-thread handler, so getMapData rebuilds the markers; onPause cancels that Timer.
 * Pull-to-refresh reruns the totals, badge, markers and both chart queries, and the date pickers
 * feed their dates into the same requests. A marker click fills a bottom dialog whose buttons can
 * dial the person or open their trajectory screen.
 */
package com.dravevel.activity.elemanager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.EleColoctActivity;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.activity.trajectory.TrajectoryMapActivity;
import com.dravevel.android.Config;
import com.dravevel.common.CommonUtils;
import com.dravevel.common.TagConstant;
import com.dravevel.entity.EleManaList;
import com.dravevel.entity.ElePersonBean;
import com.dravevel.entity.RolePermission;
import com.dravevel.http.Api;
import com.dravevel.personnelpos.PersonnelPosActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.PhoneUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.TimeUtils;
import com.dravevel.view.CircleImageView;
import com.dravevel.view.dialog.BaseDialog;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.MyWebViewClient;
import com.dravevel.view.web.ProgressWebView;
import com.dravevel.view.web.WebUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 电子围栏首页
 */

public class EleManagerActivity extends BaseFragmentActivity implements AMap.OnMarkerClickListener {
    /**
     * Looked up with findViewById rather than bound, and kept in step with the activity through
     * the onCreate, onResume, onPause, onSaveInstanceState and onDestroy forwards below.
     */
    private TextureMapView mMapView;
    @BindView(R.id.tv_ele_task_time)
    TextView taskTime;
    @BindView(R.id.tv_line_manage)
    TextView tv_line_manage;
    @BindView(R.id.tv_line_an)
    TextView tv_line_an;
    @BindView(R.id.tv_line_clean)
    TextView tv_line_clean;
    @BindView(R.id.tv_line_total)
    TextView tv_line_total;
    /**
     * Obtained once in initViews; marker drawing, camera moves and the ground overlay all go
     * through it, so it must be set before getMapData's first reply arrives.
     */
    AMap aMap;
    @BindView(R.id.ll_map_type)
    LinearLayout ll_map_type;
    private UiSettings mUiSettings;
    @BindView(R.id.ac_electron_map_container)
    MapContainer mContainer;
    @BindView(R.id.activity_electron_ll_people)
    TextView mPeople;
    @BindView(R.id.activity_electron_ll_collect)
    TextView mCollect;
    @BindView(R.id.activity_electron_ll_wei)
    TextView mWei;
    @BindView(R.id.activity_electron_ll_luxian)
    TextView mLuxian;
    @BindView(R.id.tv_ele_event_time)
    TextView eventTime;
    @BindView(R.id.webview_event)
    ProgressWebView eventWebView;
    @BindView(R.id.webview_task)
    ProgressWebView taskWebView;
    @BindView(R.id.swp_electron)
    SwipeRefreshLayout mSwp;
    @BindView(R.id.activity_electron)
    NestedScrollView scrollView;
    private TextView mPersionAdress, mTvOverlay;
    private TextView mPersionName;
    /**
     * Phone of the person whose marker was clicked last; the dial button reads it, and when it is
     * empty no confirmation dialog is shown.
     */
    private String mStrPersionPhone = "";
    private TextView mPersionPhonee;
    private BaseDialog mPersionDialog;
    private CircleImageView mHeadImg;
    private TextView mPersonDistance;
    /**
     * Parsed from the clicked person's personId and passed to the trajectory screen under the key
     * "persionid".
     */
    private int mStrPersionId = 0;
    private String mStrPersonName = "";
    /**
     * Screen height in pixels, captured in initViews and used to size the enlarged map.
     */
    private int windowHeight;
    /**
     * Date picked for the task chart, with a 1-based month, used to preselect that picker;
     * taskDate holds the same date as text.
     */
    private int taskYear;
    private int taskMonth;
    private int taskDay;
    private String taskDate="";
    @BindView(R.id.ac_electron_stv)
    TextView mTitle;
    @BindView(R.id.ac_electron_map_ll_top)
    LinearLayout llTop;
    @BindView(R.id.ac_electron_map_ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.activity_electron_manage_imgbtn_JoinBigMap)
    ImageView mImgBtnJoinBigMap;
    @BindView(R.id.ac_electron_manager_ll_jrzl)
    LinearLayout ll_jrzl;
    @BindView(R.id.activity_electron_manage_rel_SJ)
    RelativeLayout ll_sjsb;
    @BindView(R.id.badge_manage)
    TextView tv_badge;
    /**
     * A new Timer is built in every onResume because a java.util.Timer cannot schedule again after
     * cancel(), which onPause calls.
     */
    private Timer mTimer;
    /**
     * Date picked for the event chart; the Top fields below hold the separate date used by getData
     * and passed to the today-overview pages.
     */
    private int eventYear;
    private int eventMonth;
    private int eventDay;
    private int eventYearTop;
    private int eventMonthTop;
    private int eventDayTop;
    private String eventDate="";
    private String eventDateTop="";
    /**
     * True while the map is enlarged; decides which branch the size button takes.
     */
    private boolean isMapBig = false;
    /**
     * Set when each of the two badge requests has replied in the current round; getBadge clears
     * both before sending.
     */
    private boolean sizeBoolean1;
    private boolean sizeBoolean2;
    /**
     * Map height saved just before enlarging and written back when shrinking.
     */
    private int mapHeight;
    /**
     * Bound to the main looper, since it is created with the activity; the Timer thread only sends
     * message 0 here, so getMapData and its view and map updates start on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                getMapData();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_manager);
        super.onCreate(savedInstanceState);
        //获取地图控件引用
        mMapView = findViewById(R.id.ac_electron_map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // Order matters: initViews sets aMap, the dialog and the refresh listener before
        // getMapData draws markers, and initWebView sets eventDateTop to today before getData
        // sends it, so the first totals are today's rather than for an empty date.
        initViews();
        initWebView();
        getData();
        getMapData();
    }

    /**
     * Pending counts from the two badge requests; showBadge writes their sum.
     */
    private int sizeData2;
    private int sizeData1;

    /**
     * Inflates a fresh view per call with the type's icon from TagConstant.getMarkerByType and the
     * name as label; BitmapDescriptorFactory.fromView turns it into the marker image, and
     * mTvOverlay ends up pointing at the label of the latest view only.
     */
    protected View getMyView(String name, String type) {
        View view = getLayoutInflater().inflate(R.layout.item_person_overlay, null);
        mTvOverlay = view.findViewById(R.id.item_person_tv);
        ImageView mImgOverlay = view.findViewById(R.id.item_person_img);
        mImgOverlay.setImageResource(TagConstant.getMarkerByType(type));
        mTvOverlay.setText(name);
        return view;
    }

    /**
     * Markers currently drawn; getMapData removes and clears them before each rebuild, and the
     * camera fit uses them as its bounds.
     */
    private List<Marker> markerList = new ArrayList<>();

    /**
     * 添加人员Marker
     *
     * @param data 人员数据
     */
    final void addMarkersToMap(ElePersonBean data) {
        //手机绑定的人员
        if (EmptyUtils.isNotEmpty(data.getDatas()) && data.getDatas().size() > 0) {
            // Types other than the three named ones still get a marker but add to no counter, so
            // the total sums only those three: 2 manager, 3 security and 1 other type give six
            // markers and "在线5人".
            int mAnPoint = 0, mBJPoint = 0, mLXPoint = 0;
            for (int i = 0; i < data.getDatas().size(); i++) {
                //这里做显示多个不同类型的点 一共需要多少种类型 就弄多少种
                String type = data.getDatas().get(i).getType();
                if (type.equals("manager")) { //管理
                    mLXPoint = mLXPoint + 1;
                } else if (type.equals("security")) { //保安
                    mAnPoint = mAnPoint + 1;
                } else if (type.equals("cleaning")) { //保洁
                    mBJPoint = mBJPoint + 1;
                }
                // Coordinates come as strings and must be numeric; a value that does not parse
                // throws out of this loop.
                double lat = Double.valueOf(data.getDatas().get(i).getLat());
                double lon = Double.valueOf(data.getDatas().get(i).getLon());
                LatLng latLng = new LatLng(lat, lon);
                // The title is the list index as text; setObject on the next line stores the
                // person record that onMarkerClick casts back.
                Marker markerN = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getMyView(data.getDatas().get(i).getName(), data.getDatas().get(i).getType()))).title(i + "").position(latLng).draggable(false)); //主要是点击图标的时候用
                markerN.setObject(data.getDatas().get(i));
                markerList.add(markerN);

            }
            //统计人数
            tv_line_manage.setText(mLXPoint + "");
            tv_line_an.setText(mAnPoint + "");
            tv_line_clean.setText(mBJPoint + "");
            tv_line_total.setText("在线" + (mAnPoint + mBJPoint + mLXPoint) + "人");
            centerMap();
            // Fits the camera to the markers in markerList when the number of persons changed,
            // so the 5 s poll keeps the user's view.
            if (data.getDatas().size() != mapSize) ComUtils.mapToCenter(aMap, markerList, null);
        } else {
            tv_line_manage.setText("0");
            tv_line_an.setText("0");
            tv_line_clean.setText("0");
            tv_line_total.setText("在线0人");
            centerMap();
            //没有正常获取操作
            LogUtils.e("获取数据失败");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so AMap does not run its default marker behaviour on
        // top of the dialog.
        if (null != aMap) {
            //点击事件
            ElePersonBean.DatasBean nameItem = (ElePersonBean.DatasBean) marker.getObject();
            mPersionName.setText(nameItem.getName());
            mPersionPhonee.setText(nameItem.getPhone());
            mStrPersionPhone = nameItem.getPhone();
            mStrPersonName = nameItem.getName();
            mPersionAdress.setText(nameItem.getPosition());
            // personId must be an integer string, since parseInt throws on anything else.
            mStrPersionId = Integer.parseInt(nameItem.getPersonId());
            // Loads the person's head portrait URL into the dialog's round image before the dialog
            // is shown.
            Glide.with(this).load(nameItem.getHeadPortrait()).into(mHeadImg);
            mPersionDialog.show();
        }
        return true;
    }

    public void centerMap() {
    }

    /**
     * Jumps the camera without animation; used for the initial position in initViews.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Number of persons drawn by the last rebuild, starting at 0; getMapData uses it to choose
     * between rebuilding and only writing zero counts, and addMarkersToMap uses it to decide on
     * refitting the camera.
     */
    int mapSize = 0;

    private void getMapData() {
        // The value stored under "acc" is sent as the last argument of the location request.
        String time = SPUtil.getString("acc");
        // Runs the request on the io scheduler and handles the reply on the main thread; the
        // subscription goes to addDisposable, and a failed poll changes nothing on screen until
        // the next tick 5 s later.
        Api.getInstance(2)
                .getElePersonLocationQionghai(SmartApplication.getInstance().getUser_2().getVcode(), "", "", time)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Markers are rebuilt on every poll that returns persons, or when persons were
                    // drawn last time, so moved positions are shown. An empty list with nothing
                    // drawn before goes to the else branch instead.
                    if (data.getDatas().size() > 0 || mapSize != 0) {
                        // Every marker of the previous poll is removed from the map before the
                        // list is cleared, so a person who left the reply does not stay drawn.
                        List<Marker> mapScreenMarkers = new ArrayList<>(markerList);
                        for (int i = 0; i < mapScreenMarkers.size(); i++) {
                            mapScreenMarkers.get(i).remove();
                        }
                        markerList.clear();
                        addMarkersToMap(data);
                        // Stored only after addMarkersToMap, so its fit check compares the new
                        // count with the previous one: 4 then 5 persons refits the camera, 5 then
                        // 5 keeps the user's view.
                        mapSize = data.getDatas().size();
                    } else {
                        // Reached with an empty reply and nothing drawn before, so addMarkersToMap
                        // only writes zero counts.
                        if (data.getDatas().size() == 0)
                            addMarkersToMap(data);
                    }
                }, throwable -> {

                });
    }

    /**
     * Fetches the four totals for eventDateTop; a loading dialog shows until either reply arrives,
     * and both the success and the error path stop the swipe spinner.
     */
    private void getData() {
        try {
            showLoadingDialog();
            Api.getInstance(2).getTodayCount(SmartApplication.getInstance().getUser_2().getVcode(), eventDateTop)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::addDisposable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(todayCount -> {
                        dismissLoadingDialog();
                        mSwp.setRefreshing(false);
                        // Only code 0 writes the totals; any other code leaves the previous
                        // numbers, while a request error sets all four to "0".
                        if (todayCount.getCode() == 0) {
                            mPeople.setText(todayCount.getData().getPersonNum());
                            mCollect.setText(todayCount.getData().getEventNum());
                            mLuxian.setText(todayCount.getData().getLineNum());
                            mWei.setText(todayCount.getData().getUnLineNum());
                        }
                    }, throwable -> {
                        mPeople.setText("0");
                        mCollect.setText("0");
                        mLuxian.setText("0");
                        mWei.setText("0");
                        dismissLoadingDialog();
                        mSwp.setRefreshing(false);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when Config.VERSIONAPPID equals the listed value; otherwise the badge keeps
     * whatever the layout gives it. Two requests go out together and each calls showBadge, which
     * writes only once both flags are set.
     */
    private void getBadge() {
        if (Config.VERSIONAPPID.equals("71181")) {
            sizeBoolean1 = false;
            sizeBoolean2 = false;
            sizeData1 = 0;
            sizeData2 = 0;
            String personId = SmartApplication.getInstance().getUser_2().getPersonId();
            Api.getInstance(2)
                    .getEventList(SmartApplication.getInstance().getUser_2().getVcode(), personId, "-1", ComUtils.getNowYearMonth(), "")
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::addDisposable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // If either request fails, the badge is not rewritten this round.
                        sizeBoolean1 = true;
                        if (data.getDatas().size() > 0) {
                            for (EleManaList.DatasBean eleManaList : data.getDatas()) {
                                // An event with no handle time counts straight away; one with a
                                // handle time counts only when getTimeChange2(handleTime, now) is
                                // negative and its handleName equals the current user's name. E.g.
                                // 3 events without handle time plus 1 such handled event give
                                // sizeData1 = 4.
                                if (eleManaList.getHandleTime() == null || eleManaList.getHandleTime().isEmpty()) {
                                    sizeData1++;
                                } else {
                                    //判断时间
                                    long timeChange = CommonUtils.getTimeChange2(eleManaList.getHandleTime(), TimeUtils.getNowTimeString());
                                    if (timeChange < 0 && SmartApplication.getInstance().getUser_2().getName().equals(eleManaList.getHandleName())) {
                                        sizeData1++;
                                    }
                                }
                            }
                        }

                        showBadge();
                    }, throwable -> {

                    });

            Api.getInstance(2)
                    .getEventList(SmartApplication.getInstance().getUser_2().getVcode(), "", "0", ComUtils.getNowYearMonth(), "")
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::addDisposable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        sizeBoolean2 = true;
                        if (data.getDatas().size() > 0) {
                            // Every event in the second reply counts; with an empty reply
                            // sizeData2 keeps the 0 set in getBadge, so 4 and 2 make the badge
                            // "6".
                            sizeData2 = data.getDatas().size();
                        }
                        showBadge();
                    }, throwable -> {

                    });
        }
    }

    /**
     * Writes the pending count once both replies of the round are in: visible for a positive
     * total, hidden for zero.
     */
    private void showBadge() {
        //在处理个数
        if (sizeBoolean1 && sizeBoolean2) {
            tv_badge.setText("" + (sizeData1 + sizeData2));
            tv_badge.setVisibility(sizeData1 + sizeData2 > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void initViews() {
        mTitle.setText(getResources().getString(R.string.ele_name));
        initUserPermission();
        mContainer.setScrollView(scrollView, mSwp);
        // Map settings are applied only while aMap is still null: zoom buttons hidden, compass
        // shown, marker clicks routed to onMarkerClick.
        if (null == aMap) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setZoomControlsEnabled(false);//控制放大缩小按钮是否显示
            mUiSettings.setCompassEnabled(true);//显示指南针
            aMap.setOnMarkerClickListener(this);
        }
        windowHeight = getWindowManager().getDefaultDisplay().getHeight();
        try {
            // Starts the camera on the user's stored latitude and longitude at zoom 14; if either
            // value is missing or not numeric the exception is caught and the camera keeps its
            // default.
            double lat = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude());
            double lon = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude());
            LatLng latLng = new LatLng(lat, lon);
            changeCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置刷新加载的颜色变化
        mSwp.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Swiping down reruns every loader; the spinner is stopped only by getData's reply.
        mSwp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                getBadge();
                getMapData();
                getEventCount(eventDate, eventWebView);
                getTaskCompleteInfo(taskDate, taskWebView);

            }
        });
        //拨打手机dialog
        mPersionDialog = new BaseDialog(this);
        mPersionDialog.contentView(R.layout.bpop_personlocation)
                .gravity(Gravity.BOTTOM)
                .animType(BaseDialog.AnimInType.BOTTOM)
                .layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .canceledOnTouchOutside(true);
        mPersionName = mPersionDialog.findViewById(R.id.bpop_nameymain);
        mHeadImg = mPersionDialog.findViewById(R.id.img_head);
        mPersonDistance = mPersionDialog.findViewById(R.id.bop_distance);
        mPersionPhonee = mPersionDialog.findViewById(R.id.bopphone);
        mPersionAdress = mPersionDialog.findViewById(R.id.loation_bop);
        mPersionDialog.findViewById(R.id.bpop_perlocation_cancle).setOnClickListener(v -> mPersionDialog.dismiss());
        // Closes the person dialog first, then asks for confirmation only when a phone number is
        // known, and dials only on a positive answer.
        mPersionDialog.findViewById(R.id.bpop_img_phone).setOnClickListener(v -> {
            mPersionDialog.dismiss();
            if (EmptyUtils.isNotEmpty(mStrPersionPhone))
                DialogUtil.showDialog(EleManagerActivity.this, "", "是否要拨打" + mStrPersionPhone, b -> {
                    if (b) {
                        PhoneUtils.dial(mStrPersionPhone);
                    }
                });
        });
        // Opens the trajectory screen for the person clicked last, passing the id as an int under
        // "persionid" and the name under "personName".
        mPersionDialog.findViewById(R.id.tv_elegui).setOnClickListener(view -> {
            mPersionDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("persionid", mStrPersionId);
            bundle.putString("personName", mStrPersonName);
            Intent intent = new Intent(EleManagerActivity.this, TrajectoryMapActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        ll_map_type.setVisibility(View.VISIBLE);
        tv_line_total.setVisibility(View.VISIBLE);
    }

    /**
     * Under the key "dzxg", a permission code "jrzl" shows ll_jrzl and "sjsb" shows ll_sjsb;
     * without that key only ll_sjsb is hidden and ll_jrzl keeps its layout visibility.
     */
    public void initUserPermission() {
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        if (roleMap.containsKey("dzxg")) {
            List<RolePermission> permise = roleMap.get("dzxg");
            for (RolePermission p : permise) {
                if ("jrzl".equals(p.getCode())) {
                    ll_jrzl.setVisibility(View.VISIBLE);
                }
                if ("sjsb".equals(p.getCode())) {
                    ll_sjsb.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ll_sjsb.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ac_electron_stv, R.id.headerBackIV, R.id.activity_electron_manage_imgbtn_JoinBigMap,//代办入口
            R.id.ll_manager, R.id.ll_baoan, R.id.ll_baojie,//跳转到定位入口

            R.id.tv_ele_task_time, R.id.tv_ele_event_time, R.id.tv_ele_event_toptime,//时间选择

            R.id.tv_shijian_list, R.id.tv_collect_list,
            R.id.activity_electron_ll_people, R.id.activity_electron_ll_collect, R.id.activity_electron_ll_wei, R.id.activity_electron_ll_luxian})//跳转到事件列表列表页面
    public void onViewClicked(View view) {
        // One bundle per click; each case fills in only the extras its target screen reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ac_electron_stv:
                bundle.putString(Consts.ELELISTTYPE, Consts.ELEMANAGER);
                ComUtils.hrefActivity(EleManagerActivity.this, new ElectronManageListActivity(), bundle);
                break;
            // Enlarging saves the current map height, hides the top and bottom blocks and
            // stretches the map from the scroll view's top to the screen bottom, e.g. a 1920 px
            // window with the scroll view at y = 240 gives 1680 px; shrinking restores the saved
            // height.
            case R.id.activity_electron_manage_imgbtn_JoinBigMap://大小控制
                if (!isMapBig) {
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_small);
                    mapHeight = mMapView.getHeight();

                    llTop.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
                    int[] position = new int[2];
                    scrollView.getLocationOnScreen(position);
                    lp.height = windowHeight - position[1];
                    mMapView.setLayoutParams(lp);
                    mMapView.invalidate();
                    isMapBig = true;
                } else {
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_big);

                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
                    lp.height = mapHeight;
                    mMapView.setLayoutParams(lp);
                    mMapView.invalidate();
                    isMapBig = false;
                }
                break;
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.ll_manager:
                goToPersonnelPos("manager");
                break;
            case R.id.ll_baoan:
                goToPersonnelPos("security");
                break;
            case R.id.ll_baojie:
                goToPersonnelPos("cleaning");
                break;
            case R.id.tv_shijian_list://跳转事件列表
                bundle.putString(Consts.ELELISTTYPE, Consts.ELEMANAGER);
                ComUtils.hrefActivity(EleManagerActivity.this, new ElectronManageListActivity(), bundle);
                break;
            case R.id.tv_collect_list:
                startActivity(new Intent(this, EleColoctActivity.class));
                break;
            // The four total tiles open the same overview screen on different pages: people 0,
            // routes 1, unbound 2, events 3, each with eventDateTop.
            case R.id.activity_electron_ll_people://人员
                bundle.putInt(Consts.Ele_Toaday_Page, 0);
                bundle.putString("eledate", eventDateTop);
                ComUtils.hrefActivity(EleManagerActivity.this, new EleTodayOverviewActivity(), bundle);
                break;
            case R.id.activity_electron_ll_collect://事件
                bundle.putString("eledate", eventDateTop);
                bundle.putInt(Consts.Ele_Toaday_Page, 3);
                ComUtils.hrefActivity(EleManagerActivity.this, new EleTodayOverviewActivity(), bundle);
                break;
            case R.id.activity_electron_ll_wei://未绑定
                bundle.putString("eledate", eventDateTop);
                bundle.putInt(Consts.Ele_Toaday_Page, 2);
                ComUtils.hrefActivity(EleManagerActivity.this, new EleTodayOverviewActivity(), bundle);
                break;
            case R.id.activity_electron_ll_luxian://路线
                bundle.putString("eledate", eventDateTop);
                bundle.putInt(Consts.Ele_Toaday_Page, 1);
                ComUtils.hrefActivity(EleManagerActivity.this, new EleTodayOverviewActivity(), bundle);
                break;
            // Each picker allows dates from its fixed start up to today; Calendar.MONTH is
            // 0-based, hence the +1 to match the picker's 1-based months.
            case R.id.tv_ele_event_time:
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                picker.setGravity(Gravity.BOTTOM);
                Calendar instance = Calendar.getInstance();
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);
                picker.setRangeEnd(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DATE));
                picker.setSelectedItem(eventYear, eventMonth, eventDay);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        eventYear = Integer.parseInt(year);
                        eventMonth = Integer.parseInt(month);
                        eventDay = Integer.parseInt(day);
                        // The date text is built from the picker's strings as given and sent to
                        // the event chart.
                        eventDate = year + "-" + month + "-" + day;
                        eventTime.setText(eventDate);
                        getEventCount(eventDate, eventWebView);
                    }
                });
                picker.show();
                break;
            case R.id.tv_ele_event_toptime:
                DatePicker ptop = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                ptop.setGravity(Gravity.BOTTOM);
                Calendar ptopc = Calendar.getInstance();
                ptop.setWidth(ptop.getScreenWidthPixels());
                ptop.setRangeStart(2016, 10, 14);
                ptop.setRangeEnd(ptopc.get(Calendar.YEAR), ptopc.get(Calendar.MONTH) + 1, ptopc.get(Calendar.DATE));
                ptop.setSelectedItem(eventYearTop, eventMonthTop, eventDayTop);
                ptop.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        eventYearTop = Integer.parseInt(year);
                        eventMonthTop = Integer.parseInt(month);
                        eventDayTop = Integer.parseInt(day);
                        eventDateTop = year + "-" + month + "-" + day;
                        // The chosen date becomes eventDateTop and getData reloads the totals for
                        // it; the overview pages also receive this date.
                        eventTopTime.setText(eventDateTop);
                        getData();
                    }
                });
                ptop.show();
                break;
            case R.id.tv_ele_task_time:
                DatePicker pickert = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                pickert.setGravity(Gravity.BOTTOM);
                Calendar instancet = Calendar.getInstance();
                pickert.setWidth(pickert.getScreenWidthPixels());
                pickert.setRangeStart(2016, 10, 14);
                pickert.setRangeEnd(instancet.get(Calendar.YEAR), instancet.get(Calendar.MONTH) + 1, instancet.get(Calendar.DATE));
                pickert.setSelectedItem(taskYear, taskMonth, taskDay);
                pickert.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        taskYear = Integer.parseInt(year);
                        taskMonth = Integer.parseInt(month);
                        taskDay = Integer.parseInt(day);
                        taskDate = year + "-" + month + "-" + day;
                        taskTime.setText(taskDate);
                        // Only the task chart reloads; the event chart and the totals keep their
                        // own dates.
                        getTaskCompleteInfo(taskDate, taskWebView);
                    }
                });
                pickert.show();
                break;
        }
    }

    /**
     * Passes one of the marker types "manager", "security" or "cleaning" under "mLocationStatus".
     */
    private void goToPersonnelPos(String type) {
        Bundle b = new Bundle();
        b.putString("mLocationStatus", type);
        ComUtils.hrefActivity(this, new PersonnelPosActivity(), b);
    }

    private void scrollToTop() {
        if (EmptyUtils.isNotEmpty(scrollView)) {
            // Posted to the view's queue so the scroll runs after pending layout, moving the
            // scroll view back to its top.
            scrollView.post(() -> {
                scrollView.fullScroll(View.FOCUS_UP);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both chart pages on every resume; their data is pushed once each page finishes
        // loading.
        initWeb();
        mMapView.onResume();
        scrollToTop();
        mTimer = new Timer();
        // Delay 0 makes the first poll run at once, then one every 5000 ms until onPause cancels
        // the Timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 5000);
        getBadge();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the polling while the screen is hidden so no marker rebuilds run in the
        // background.
        mTimer.cancel();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view keep its own state together with the activity's.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Sets the event, top and task dates to today in both forms, the numeric fields for the
     * pickers and the yyyy-MM-dd text for the requests and labels.
     */
    public void initWebView() {
        Calendar instance = Calendar.getInstance();
        eventYear = instance.get(Calendar.YEAR);
        eventMonth = instance.get(Calendar.MONTH) + 1;
        eventDay = instance.get(Calendar.DATE);
        eventYearTop = instance.get(Calendar.YEAR);
        eventMonthTop = instance.get(Calendar.MONTH) + 1;
        eventDayTop = instance.get(Calendar.DATE);

        taskYear = instance.get(Calendar.YEAR);
        taskMonth = instance.get(Calendar.MONTH) + 1;
        taskDay = instance.get(Calendar.DATE);

        eventDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        eventDateTop = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        taskDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        eventTime.setText(eventDate);
        // Both labels show today here, so eventDate and eventDateTop hold the same text at this
        // point.
        eventTopTime.setText(eventDate);
        taskTime.setText(taskDate);
    }

    public void getEventCount(String endTime, ProgressWebView mWeb) {
        // Passes the end date and the target web view to WebUtils, which loads the event counts
        // into that page.
        WebUtils.DataInfo.getEventCount(endTime, mWeb);
    }

    public void getTaskCompleteInfo(String endTime, ProgressWebView mWeb) {
        // The task query is sent with an empty first argument and the chosen date as its end.
        WebUtils.DataInfo.getTaskCompleteInfo("", endTime, mWeb);
    }

    @BindView(R.id.ac_electron_event_tv_top)
    TextView eventTopTime;


    private void requestMapBackground() {
        // Loads the image as a Bitmap and adds it as a ground overlay stretched over the bounds
        // built from Config.mSouthwestLatLng and Config.mNortheastLatLng, fully opaque with zIndex
        // -1 so markers stay on top.
        Glide.with(this).load("http://files.example/uploadfile/test/ic_map_zjy.png").asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                LatLngBounds bounds = new LatLngBounds.Builder().include(Config.mSouthwestLatLng).include(Config.mNortheastLatLng).build();
                // 设置叠加图像
                BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(bitmap);
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions().positionFromBounds(bounds).image(image).transparency(0.0f)
                        .zIndex(-1); // 设置此图片在其他覆盖物或Marker之下
                aMap.addGroundOverlay(groundOverlayOptions);
            }
        });
    }

    public void initWeb() {
        //事件统计加载
        WebUtils.setWebInfo(eventWebView, Consts.EVENT_HTML_URL);
        // The event counts are requested from onFinished so they reach a page that has finished
        // loading, and the screen then scrolls back to the top.
        eventWebView.setWebViewClient(new MyWebViewClient(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {
                getEventCount(eventDate, eventWebView);
                scrollToTop();
            }
        }));
        //任务统计加载
        WebUtils.setWebInfo(taskWebView, Consts.STATISTICS_HTML_URL);
        // Same pattern for the task chart: its query waits for the statistics page to finish and
        // uses the current taskDate.
        taskWebView.setWebViewClient(new MyWebViewClient(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {
                getTaskCompleteInfo(taskDate, taskWebView);

            }
        }));
    }
}

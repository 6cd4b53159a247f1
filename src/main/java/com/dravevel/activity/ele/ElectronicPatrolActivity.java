/*
 * Drives the patrol screen: it switches between two map fragments for planned and own tracks,
 * shows a task list filtered by a pending or done status and an optional chosen date, loads a
 * monthly statistics web page, counts events for a badge, and tracks the device location. The
 * presenter made in initPresenter issues the requests and calls back through the EleContact.view
 * methods here, which forward results to the adapter or to the fragments. Two pieces of state are
 * shared between handlers: taskStatus and eventDateTop, which every getTaskFuture call sends, and
 * the latitude, longitude and address strings, which onLocationChanged writes and getLat, getLng,
 * getAddress and the collect screen read. The fragment fields stay null until initView has run
 * initTopTag, so the map callbacks depend on that setup.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.adapter.PatrolTaskAdapter;
import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.ele.contact.EleContact;
import com.dravevel.activity.ele.fragment.EleMeMapFragment;
import com.dravevel.activity.ele.fragment.ElePlanMapFragment;
import com.dravevel.activity.ele.pre.ElePre;
import com.dravevel.android.Config;
import com.dravevel.base.BaseActivity;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.EleManaList;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.http.Api;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.TimeUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.web.MyWebViewClient;
import com.dravevel.view.web.ProgressWebView;
import com.dravevel.view.web.WebUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ElectronicPatrolActivity extends BaseActivity<EleContact.presenter> implements EleContact.view, AMapLocationListener {
//    事件状态  0 待处理   1 已完成
    private String taskStatus = "0";
    /**
     * Last date chosen in the picker, with a 1-based month; it starts as today and seeds the
     * picker's selected item.
     */
    private int eventYearTop;
    private int eventMonthTop;
    private int eventDayTop;
    private View emptyView;
    private PatrolTaskAdapter taskAdapter;
    private EleMeMapFragment eleMeMapFragment;
    private ElePlanMapFragment elePlanMapFragment;
    @BindView(R.id.ele_tl_1)
    SegmentTabLayout mSegTabLayout;
    private ArrayList<Fragment> fragments;
    private String[] mTitles = {"计划轨迹", "我的轨迹"};
    @BindView(R.id.webView_ele_an)
    ProgressWebView webViewEleAn;
    @BindView(R.id.ac_electron_an_rv)
    RecyclerView mRv;
    @BindView(R.id.ll_bottom)
    LinearLayout mll_bottom;
     @BindView(R.id.ll_ele_top)
    LinearLayout mll_top;
    @BindView(R.id.scroll_ele_an)
    NestedScrollView scrollView;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_onepolice)
    TextView mTvOnePolice;
    @BindView(R.id.tv_ele_event_toptime)
    TextView mTvDate;
    /**
     * Stays empty until a date is picked, so the list requests from the radio group and onResume
     * send an empty date until then.
     */
    private String eventDateTop = "";
    @BindView(R.id.task_group)
    RadioGroup taskGroup;
    @BindView(R.id.tv_badge)
    TextView tv_badge;
    @BindView(R.id.tv_elelist)
    TextView tv_elelist;
    /**
     * Tab index read from the launch intent, defaulting to 0; index 0 is the plan map and index 1
     * is the own-track map.
     */
    private int position = 0;
    /**
     * These stay empty until the first location fix arrives, so getLat, getLng and getAddress can
     * return "" early on.
     */
    private String latitude = "";
    private String longitude = "";
    private String adress = "";

    @Override
    protected void initUIandEvent() {


    }

    /**
     * The location client starts here, and the first task-list request is the plan trajectory for
     * today; the date text is set and then hidden.
     */
    @Override
    public void initView() {
        position = getIntent().getIntExtra("position",0);

        // Inflated without a parent and handed to the adapter as its empty view.
        emptyView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_adapter_empty, null);
        checkSelfPermissions();
        Calendar calendar = Calendar.getInstance();
        eventYearTop = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January gives 0 and is stored as 1 to match the
        // picker's months.
        eventMonthTop = calendar.get(Calendar.MONTH) + 1;
        eventDayTop = calendar.get(Calendar.DAY_OF_MONTH);
        mTvDate.setText("查看历史日期");
        mTvOnePolice.setVisibility(View.GONE);
        tv_elelist.setVisibility(View.GONE);
        getLocation();

        // Returning false means the list never consumes vertical scroll gestures itself.
        mRv.setLayoutManager(new LinearLayoutManager(this) { //禁止列表自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        headerTitleTV.setText("电子巡更");
        presenter.getPlanTrajectory(ComUtils.getTodayDate());
        // Must run before any fragment callback such as addPlanMarker or clearMap, because it
        // assigns elePlanMapFragment and eleMeMapFragment.
        initTopTag();
        getTaskCompleteInfo();
        mTvDate.setVisibility(View.GONE);

        // The adapter takes the same status string as the request, so rows can be shown for
        // pending or done tasks.
        taskAdapter = new PatrolTaskAdapter();
        taskAdapter.setStatus(taskStatus);
        taskAdapter.setEmptyView(emptyView);
        mRv.setAdapter(taskAdapter);
        taskGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than unfinish_view counts as done ("1").
                if (i == R.id.unfinish_view) {
                    taskStatus = "0";
                } else {
                    taskStatus = "1";
                }
                // The loading dialog is closed by setTaskFuture or setVisiToday when the presenter
                // answers.
                showLoadingDialog("");
                taskAdapter.setStatus(taskStatus);
                presenter.getTaskFuture("1", taskStatus, eventDateTop);
            }
        });

    }

    @Override
    protected void deInitUIandEvent() {
    }

    @Override
    public EleContact.presenter initPresenter() {
        return new ElePre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_patrol;
    }

    /**
     * 初始化tab
     */
    @Override
    public void initTopTag() {
        // The tab titles are in the same order as the fragments list, so tab index equals list
        // index equals the tag suffix.
        mSegTabLayout.setTabData(mTitles);

        // The list must exist before addFragment, which appends to it.
        fragments = new ArrayList<>();
        addFragment();
        switchFragment(position);

        mSegTabLayout.setCurrentTab(position);
        // Only indexes 0 and 1 switch fragments; reselecting a tab does nothing.
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){
                    case 0:
                        switchFragment(0);
                        break;
                    case 1:
                        switchFragment(1);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    /**
     * Forwards plan data to the plan map fragment; valid only after initTopTag has run.
     */
    @Override
    public void addPlanMarker(ElePlanEty ety) {
        elePlanMapFragment.addMarkersToMap(ety);
    }

    @Override
    public void centerPlanMap() {
        elePlanMapFragment.centerMap();
    }

    @Override
    public void centerMeMap() {
        eleMeMapFragment.centerMap();
    }


    public void addFragment() {
        // When the activity is recreated, the fragment manager may already hold fragments under
        // these tags; reusing them avoids adding a second copy to the container.
        Fragment plan = getSupportFragmentManager().findFragmentByTag("ele_fragment_0");
        elePlanMapFragment = plan != null ? (ElePlanMapFragment) plan : new ElePlanMapFragment();
        Fragment me = getSupportFragmentManager().findFragmentByTag("ele_fragment_1");
        eleMeMapFragment = me != null ? (EleMeMapFragment) me : new EleMeMapFragment();


        // Index 0 is the plan fragment and index 1 is the own-track fragment, matching mTitles.
        fragments.add(elePlanMapFragment);
        fragments.add(eleMeMapFragment);



    }

    /**
     * 切换fragment
     */

    public void switchFragment(int position) {
        // Shows the fragment at position and hides the others in one transaction, so both maps
        // keep their state instead of being replaced.
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                // The first visit adds the fragment with tag "ele_fragment_" plus its index, the
                // same tag addFragment looks up; later visits only show it.
                if (fragment.isAdded()) {
                    tx.show(fragment);
                } else {
                    tx.add(R.id.fl_container, fragment, "ele_fragment_" + i);
                }
            } else {
                // Fragments never added are left alone; a position outside 0..1 hides both.
                if (fragment.isAdded()) {
                    tx.hide(fragment);
                }
            }
        }
        tx.commit();
    }

    /**
     * Running count for the badge; reset to 0 at the start of each request so repeated onResume
     * calls do not add up.
     */
    private int badge;


    /**
     * Runs only when Config.VERSIONAPPID equals "71181"; otherwise the badge view is left
     * untouched.
     */
    private void getBadge(){   //获取事件数量

        if (Config.VERSIONAPPID.equals("71181")) {
            badge = 0;
            String uid = SmartApplication.getInstance().getUser_2().getPersonId();
            Api.getInstance(2)
                    .getEventList(SmartApplication.getInstance().getUser_2().getVcode(),uid, "-1", ComUtils.getNowYearMonth(),"")
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<EleManaList>() {
                        @Override
                        public void accept(EleManaList eleManaList) throws Exception {
                            // An empty list hides the badge.
                            if (eleManaList.getDatas().size() > 0) {
                                // Example: three events, one with no handle time, one whose handle
                                // time gives minus < 0 with the current user's name as handler,
                                // and one handled by someone else, give a badge of 2.
                                for (EleManaList.DatasBean datasBean : eleManaList.getDatas()) {
                                    if (datasBean.getHandleTime() != null && !datasBean.getHandleTime().isEmpty()) {
                                        long minus = CommonUtils.getTimeChange2(datasBean.getHandleTime(), TimeUtils.getNowTimeString());
                                        //处理时间已过且处理人是当前用户，计入数量
                                        if (minus < 0 && SmartApplication.getInstance().getUser_2().getName().equals(datasBean.getHandleName()))
                                            badge++;
                                    } else
                                        //没有处理时间的直接计入数量
                                        badge++;
                                }
                                // The text is set even for 0, but the view is hidden in that case.
                                tv_badge.setText(badge+"");
                                if (badge > 0){
                                    tv_badge.setVisibility(View.VISIBLE);
                                } else {
                                    tv_badge.setVisibility(View.GONE);
                                }
                            } else {
                                tv_badge.setVisibility(View.GONE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors are swallowed, so the badge keeps whatever state it had before.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }

    }

    /**
     * The click targets are bound by ButterKnife; tv_onepolice and tv_elelist are hidden in
     * initView.
     */
    @OnClick({R.id.tv_onepolice, R.id.tv_ele_event_toptime, R.id.tv_elelist, R.id.tv_colect,R.id.headerBackIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_onepolice:
                presenter.policeNow();  //紧急报警
                break;
            case R.id.tv_ele_event_toptime:
                // The picker ends at today, with its month shifted from zero-based, and opens on
                // the last picked date.
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                picker.setGravity(Gravity.BOTTOM);
                Calendar calendar = Calendar.getInstance();
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setSelectedItem(eventYearTop, eventMonthTop, eventDayTop);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        // The picker supplies strings, which are parsed back into the fields that
                        // reopen the picker on the same day.
                        eventYearTop = Integer.parseInt(year);
                        eventMonthTop = Integer.parseInt(month);
                        eventDayTop = Integer.parseInt(day);
                        // Built from the picker's strings as given, then used as the date filter
                        // for both the task list and the plan trajectory.
                        eventDateTop = year + "-" + month + "-" + day;
                        mTvDate.setText(eventDateTop);
                        showLoadingDialog("");
                        // This request sends an empty first argument, while the radio group and
                        // onResume send "1".
                        presenter.getTaskFuture("", taskStatus, eventDateTop);
                        presenter.getPlanTrajectory(eventDateTop);
                    }
                });
                picker.show();
                break;
            case R.id.tv_elelist:
                Bundle bundle = new Bundle();
                bundle.putString(Consts.ELELISTTYPE,Consts.ELEANBAO);
                ComUtils.hrefActivity(this,new ElectronManageListActivity(),bundle);
                break;
            case R.id.tv_colect:
                Bundle bundle1 = new Bundle();
                // Sends whatever location strings are stored at the time of the click.
                bundle1.putString("latitude",latitude);
                bundle1.putString("longitude",longitude);
                bundle1.putString("address",adress);
                ComUtils.hrefActivity(this,new EleColoctActivity(),bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户完成统计信息
     **/
    @Override
    public void getTaskCompleteInfo() {
        // The statistics request is issued only from onFinished, after the page has loaded in the
        // web view.
        WebUtils.setWebInfo(webViewEleAn, Consts.STATISTICS_HTML_URL);
        webViewEleAn.setWebViewClient(MyWebViewClient.getInstance(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {
                // Sends the current user's person id and the current month formatted "yyyy-MM".
                RequestData.getTaskCompleteInfo(SmartApplication.getInstance().getUser_2().getPersonId(),
                        DateUtil.formatDate(new Date(), "yyyy-MM"), webViewEleAn);
            }
        }));
    }

    /**
     * 显示任务列表
     */
    @Override
    public void setTaskFuture(EleTaskFuture eleTaskFuture) {
        // Called by the presenter with the loaded tasks; it closes the dialog opened before the
        // request.
        dismissLoadingDialog();
        taskAdapter.setNewData(eleTaskFuture.getDatas());

    }

    /**
     * 为空（没有计划）
     **/
    @Override
    public void setVisiToday(boolean flag) {
        // The flag is not read; the list is always cleared.
        dismissLoadingDialog();
        taskAdapter.setNewData(null);
    }

    /**
     * 我的轨迹
     */
    @Override
    public void setMeTrajectory(EleTaskMeBean eleTaskMeBean) {
        // Valid only after initTopTag, which assigns eleMeMapFragment.
        eleMeMapFragment.addPolylinessoild(eleTaskMeBean);
    }

    /**
     * 隐藏底部和顶部布局
     */

    @Override
    public void hideBottomAndTop() {
        mll_bottom.setVisibility(View.GONE);
        mll_top.setVisibility(View.GONE);
    }
    @Override
    public void showBottomAndTop() {
        mll_bottom.setVisibility(View.VISIBLE);
        mll_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void getLocationOnScreen(int[] location) {
        // Fills the caller's array with the scroll view's x and y on screen, so it must hold at
        // least two ints.
        scrollView.getLocationOnScreen(location);
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public void scrollTotop() {
        // Posting defers the scroll until pending layout has run, so fullScroll works on the final
        // content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public String getLat() {
        return latitude;
    }

    @Override
    public String getLng() {

        return longitude;
    }

    @Override
    public String getAddress() {
        return adress;
    }

    @Override
    public void showDialog() {
        showLoadingDialog("请稍后...");
    }

    @Override
    public void dismisDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void showMeeting() {
        // Runs after the emergency call from policeNow succeeds, then opens the meeting dialog
        // with values taken from string resources.
        ToastUtils.showShortToast("紧急报警成功");
        Meeting meeting = new Meeting();
        meeting.setName(getString(R.string.meeting_title));
        meeting.setAgoraType("1");
        meeting.setOperation("2");
        meeting.setId(getString(R.string.meeting_id));
        meeting.setHostName(getString(R.string.meeting_name));
        new ShowDialog().EnterMeetingDialog(this, meeting);
    }


    @Override
    public void clearMap() {
        // Clears only the plan map; the own-track map is left as is.
        elePlanMapFragment.clearMap();
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * 地理位置
     */
    public void getLocation(){
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
         // With a 2000 ms interval the client keeps reporting fixes to onLocationChanged until
         // onDestroy stops it.
         mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView has created the client.
        if (mlocationClient != null){
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes with a non-zero error code are dropped, so the previous coordinates and address
        // stay in place.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Coordinates are kept as strings by concatenation, e.g. 30.5 becomes "30.5".
        latitude = aMapLocation.getLatitude()+"";
        longitude = aMapLocation.getLongitude()+"";
        adress = aMapLocation.getAddress();

    }
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog("");
        // Reloads the list with the current status and date, and refreshes the badge, each time
        // the screen returns to the foreground, e.g. after the collect or list screens close.
        presenter.getTaskFuture("1", taskStatus, eventDateTop);
        getBadge();
    }
}

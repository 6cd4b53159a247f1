/*
 * Runs a boundary-alarm screen that shows four alarm counters (day, month, quarter, year) from an
 * Api request, a date label, an embedded web page, and two fragments switched by a segment tab.
 * initView sets today's date, builds the fragment list, shows fragment 0, wires the tab and
 * pull-to-refresh, loads the counters and sets up the web view. Picking a date updates eventDate,
 * which getTime() exposes, and posts an EvenbusKey on the default EventBus. The counter request
 * registers its subscription through addDisposable, and onDestroy releases the subscriptions
 * through unDisposable.
 */
package com.dravevel.activity.outpolice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.outpolice.bean.EvenbusKey;
import com.dravevel.activity.outpolice.bean.OutToatal;
import com.dravevel.android.Config;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.TimeUtils;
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

import org.greenrobot.eventbus.EventBus;

public class OutPoliceMainActivity extends BaseActivity {


    /**
     * Segment标题
     */
    private String[] mTitles = {"地图","列表"};

    /**
     * 顶部标题
     */
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    /**
     * Segment tablayout
     */
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegTabLayout;
    /**
     * 日事件量
     */
    @BindView(R.id.tv_yjgl_day)
    TextView tvYjglDay;
    /**
     * 月事件量
     */
    @BindView(R.id.tv_yjgl_mouth)
    TextView tvYjglMouth;
    /**
     * 季事件量
     */
    @BindView(R.id.tv_yjgl_ji)
    TextView tvYjglJi;
    /**
     *年事件量
     */
    @BindView(R.id.tv_yjgl_year)
    TextView tvYjglYear;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout mSwp;
    /**
     * time
     */
    @BindView(R.id.tv_ele_event_time)
    TextView eventTime;
    @BindView(R.id.webView_ele_an)
    ProgressWebView mWeb;
    @BindView(R.id.scroll_ele)
    NestedScrollView ScrollView;


    /**
     * Year, month and day of the current selection, used to preselect the date picker; the month
     * is 1-based, matching what the picker takes and returns.
     */
    private int eventYear;
    private int eventMonth;
    private int eventDay;
    /**
     * Starts as today in "yyyy-MM-dd" form; after a pick it is joined from the picker's own year,
     * month and day strings.
     */
    private String eventDate="";
    /**
     * Index equals tab position: 0 is the map fragment, 1 the list fragment, and their tags use
     * the same number.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void initUIandEvent() {

    }


    @Override
    public void initView() {
        headerTitleTV.setText("越界报警");
        mSegTabLayout.setTabData(mTitles);
        // When Config.VERSIONAPPID equals "71181" the tab bar is hidden, so only fragment 0 can
        // ever be shown.
        if (Config.VERSIONAPPID.equals("71181")){
            mSegTabLayout.setVisibility(View.GONE);
        }

        // Calendar.MONTH is 0-based, so in January it returns 0 and eventMonth becomes 1.
        Calendar c = Calendar.getInstance();
        eventYear = c.get(Calendar.YEAR);
        eventMonth = c.get(Calendar.MONTH) + 1;
        eventDay = c.get(Calendar.DAY_OF_MONTH);
        eventDate=DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        eventTime.setText(eventDate);
        // The list must exist before addFragment fills it and switchFragment(0) indexes into it.
        fragments=new ArrayList<>();
        addFragment();
        switchFragment(0);
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Any position other than 0 or 1 is ignored.
                switch(position){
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

        mSwp.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // A pull re-requests the counters; both the success and the error callback turn the
        // spinner off.
        mSwp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTotalData();
            }
        });
        // The first load runs without showing the refresh spinner.
        getTotalData();
        initWeb();
    }

    public void scrollTotop() {
        // Posting defers the scroll until pending layout has run; fullScroll with FOCUS_UP moves
        // to the top of the content.
        ScrollView.post(new Runnable() {
            public void run() {
                ScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    private void initWeb() {
        WebUtils.setWebInfo(mWeb, "http://warning.example/dist_app/view/transboundary-warning.html");
        mWeb.setWebViewClient(MyWebViewClient.getInstance(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {

            }
        }));
        // While a finger is down in the web view the parent scroll view may not intercept, so
        // drags reach the page; ACTION_UP hands interception back. Returning false lets the web
        // view still handle every event itself.
        mWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //允许父控件拦截触摸事件
                    ScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    //禁止父控件拦截触摸事件
                    ScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }




    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_police_main;
    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * Returns the date currently selected, in the same string form that is posted with EvenbusKey.
     */
    public String  getTime(){
        return eventDate;
    }
    public  NestedScrollView getScrollView(){
        return ScrollView;
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so the callbacks can
     * touch views. doOnSubscribe hands the Disposable to addDisposable so onDestroy can release
     * it. The request is keyed by the vcode of getUser_2().
     */
    private void getTotalData() {
        Api.getInstance(2).getYjToatal(SmartApplication.getInstance().getUser_2().getVcode()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutToatal>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull OutToatal eleOutStatice) throws Exception {
                        mSwp.setRefreshing(false);

                        // Appending "" turns each count into text before it is set.
                        tvYjglDay.setText( eleOutStatice.getData().getTodayNum() + "");
                        tvYjglMouth.setText( eleOutStatice.getData().getMonthNum() + "");
                        tvYjglJi.setText( eleOutStatice.getData().getQuarterNum() + "");
                        tvYjglYear.setText( eleOutStatice.getData().getYearNum() + "");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // On any error every counter shows "0" rather than keeping old values, and
                        // the spinner stops.
                        tvYjglDay.setText("0");
                        tvYjglMouth.setText("0");
                        tvYjglJi.setText("0");
                        tvYjglYear.setText("0");
                        mSwp.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions collected through addDisposable in getTotalData.
        unDisposable();
    }


    @OnClick({R.id.headerBackIV,R.id.ll_yjgl_day, R.id.ll_yjgl_mouth, R.id.ll_yjgl_ji, R.id.ll_yjgl_year,R.id.tv_ele_event_time})
    public void onViewClicked(View view) {
        // The bundle and intent are built on every click, but only the four counter cases use
        // them.
        Bundle bundle=new Bundle();
        Intent intent=new Intent(this, OutPoliceAllActivity.class);
        switch (view.getId()) {
            case R.id.headerBackIV:
             finish();
                break;
            // Each counter opens OutPoliceAllActivity with "Position" 0 for day, 1 for month, 2
            // for quarter and 3 for year; when VERSIONAPPID is "71181" these clicks return without
            // opening anything.
            case R.id.ll_yjgl_day:
                if (Config.VERSIONAPPID.equals("71181")){
                    return;
                }
                bundle.putInt("Position",0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_yjgl_mouth:
                if (Config.VERSIONAPPID.equals("71181")){
                    return;
                }
                bundle.putInt("Position",1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_yjgl_ji:
                if (Config.VERSIONAPPID.equals("71181")){
                    return;
                }
                bundle.putInt("Position",2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_yjgl_year:
                if (Config.VERSIONAPPID.equals("71181")){
                    return;
                }
                bundle.putInt("Position",3);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_ele_event_time:
                // 日期选择弹出框
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                picker.setGravity(Gravity.BOTTOM);
                picker.setWidth(picker.getScreenWidthPixels());
                // The range start is fixed. The end is taken from the first two dash-separated
                // parts of getNowTimeString2: year Y and month M give an end of year Y+10, month
                // M, day 15.
                picker.setRangeStart(2017, 10, 14);
                String[] time = TimeUtils.getNowTimeString2().split("-");
                picker.setRangeEnd(Integer.parseInt(time[0]) + 10, Integer.parseInt(time[1]), 15);
                // Preselects the last chosen date, or today on first open.
                picker.setSelectedItem(eventYear, eventMonth, eventDay);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        // The picked strings are parsed back into ints so the next opening
                        // preselects them, while eventDate keeps the raw strings as the picker
                        // returned them.
                        eventYear=Integer.parseInt(year);
                        eventMonth=Integer.parseInt(month);
                        eventDay=Integer.parseInt(day);
                        eventDate=year+"-" + month + "-" + day;
                        eventTime.setText(eventDate);
                        // Event code 1 plus the new date lets subscribers on the default bus react
                        // to the date change.
                        EventBus.getDefault().post(new EvenbusKey(1,eventDate));
                    }
                });
                picker.show();
                break;
        }
    }


    public void addFragment(){
        // After the activity is recreated the FragmentManager may still hold fragments under these
        // tags; reusing them keeps a second copy from being added. The add order must match the
        // tab positions and the tags used in switchFragment.
        Fragment map = getSupportFragmentManager().findFragmentByTag("out_fragment_0");
        fragments.add(map != null ? map : new OutMapFragment());
        Fragment list = getSupportFragmentManager().findFragmentByTag("out_fragment_1");
        fragments.add(list != null ? list : new OutListFragment());
    }

    public void switchFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);

            if (i == position) {
                if(fragment.isAdded()){
                    ft.show(fragment);
                }else{
                    // A fragment is added only the first time it is selected, under tag
                    // "out_fragment_" plus its index, which is the tag addFragment looks up.
                    ft.add(R.id.fl_container, fragment, "out_fragment_" + i);
                }
            } else {
                // Unselected fragments are hidden, not removed, so their state survives a tab
                // switch.
                if(fragment.isAdded()){
                    ft.hide(fragment);
                }
            }
        }
        // One commit applies all the show, hide and add steps together.
        ft.commit();
    }
}

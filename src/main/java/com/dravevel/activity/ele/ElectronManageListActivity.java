/*
 * Shows a filterable list of patrol events, each row with a grid of attachment images, and opens a
 * detail screen when a row is tapped. initViews sets the starting filters (current year-month, and
 * sometimes a status), and initAdapter builds the row adapter and the count header around the
 * shared mDatas list. getData sends the current time, status and event-type filters with the
 * user's identifiers, then swaps the result into mDatas. onResume, pull-to-refresh and each filter
 * popup all reload through getData. The filter fields are shared state: popups write them and
 * getData reads them.
 */
package com.dravevel.activity.ele;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.elemanager.EleTodayCollectXqActivity;
import com.dravevel.android.Config;
import com.dravevel.entity.EleManaList;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.ConstUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElectronManageListActivity extends BaseFragmentActivity {


    /**
     * The view fields are left package-private with no initializer because the companion
     * ViewBinding class assigns them from outside and clears them in unbind.
     */
    MultipleStatusView mStateView;
    ImageView mImgBack;
    TextView mTitleTV;
    RecyclerView recyclerView;
    CenterDrawableTextView mFilterTime;
    SwipeRefreshLayout mSwipeRefreshLayout;
    CenterDrawableTextView mFilterNone;
    CenterDrawableTextView mFilterBoth;

    BaseQuickAdapter<EleManaList.DatasBean, BaseViewHolder> adapter;

    private View mHeadView;
    private TextView mTopTv;
    /**
     * Backing list handed to the adapter at construction, so it must be changed in place
     * (clear/addAll) and followed by notifyDataSetChanged. Assigning a new list would leave the
     * adapter on the old one.
     */
    private List<EleManaList.DatasBean> mDatas = new ArrayList<>();


    /**
     * Request filters read by getData: mTime is "year-month", mStatus is a status code string,
     * event is an event-type code; empty means no value is sent for that filter.
     */
    private String mTime = "";
    private String mStatus = "";
    private String event = "";
    private String mType = "";
    /**
     * Year and month preselected in the date picker; initViews overwrites both from the current
     * date before the picker can open.
     */
    private int nowYear = 2018;
    private int nowMonth = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews/initAdapter run after it. Both
        // use view fields that ElectronManageListActivity_ViewBinding assigns from this layout, so
        // they must not run earlier.
        setContentView(R.layout.activity_electron_manage_list);
        super.onCreate(savedInstanceState);

        initViews();
        initAdapter();
    }


    /**
     * Builds the outer adapter, row click handling and the count header; recyclerView must already
     * be bound, and adapter and mTopTv must exist before getData delivers results.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<EleManaList.DatasBean, BaseViewHolder>(R.layout.item_electron_list, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final EleManaList.DatasBean item) {
                helper.getView(R.id.btn_weiwei).setVisibility(View.GONE);
                helper.setText(R.id.ele_tv_content, item.getEventName());
                helper.setText(R.id.ele_coname, item.getWalkId());
                helper.setText(R.id.ele_eventLocation, item.getEventLocation());
                helper.setText(R.id.ele_time, item.getEventTime());


                // Guide users get a red badge for status -1 and 0; all other users get red only
                // for -1. Every other status uses the plain background.
                if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)) {
                    if (item.getStatus() == -1) {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_status_red);
                    } else if (item.getStatus() == 0) {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_status_red);
                    } else {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_textview);
                    }
                } else {
                    if (item.getStatus() == -1) {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_status_red);
                    } else {
                        helper.setBackgroundRes(R.id.btn_weiwei, R.drawable.bg_textview);
                    }
                }

                // The badge text mapping depends on the configured app id: one id uses
                // getStatusType2, all others use getStatusType.
                if (Config.VERSIONAPPID.equals("71181")) {
                    helper.setText(R.id.btn_weiwei, ComUtils.getStatusType2(item.getStatus()));
                } else {
                    helper.setText(R.id.btn_weiwei, ComUtils.getStatusType(item.getStatus()));
                }


                String[] ss = item.getEventAccessory().split(",");

                List<String> list = new ArrayList<>();
                // The emptiness check matters because an empty string split on "," still yields
                // one empty element, which would otherwise become a blank image cell.
                if (EmptyUtils.isNotEmpty(item.getEventAccessory())) {
                    for (int i = 0; i < ss.length; i++) {
                        list.add(ss[i]);
                    }
                }
                RecyclerView recyclerView = helper.getView(R.id.recycle_yyy);
                // Each bound row gets a fresh four-column grid and adapter for its attachment
                // URLs, rebuilt on every convert call.
                recyclerView.setLayoutManager(new GridLayoutManager(ElectronManageListActivity.this, 4));
                BaseQuickAdapter mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImgUtils.showImageView(ElectronManageListActivity.this, R.drawable.mis_default_error, item, (ImageView) helper.getView(R.id.item_ele_img));
                    }
                };

                recyclerView.setAdapter(mAdapter);
                // Returning false leaves the touch unconsumed so the inner grid still scrolls,
                // while ACTION_UP opens the same detail screen as a row click. Taps on the image
                // grid would otherwise not reach the row's click handler.
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(Consts.EleId, item.getId());
                            ComUtils.hrefActivity(ElectronManageListActivity.this, new EleTodayCollectXqActivity(), bundle);
                        }
                        return false;
                    }
                });
            }
        };


        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("你点击是-->" + position);

                Bundle bundle = new Bundle();
                // The event id passed to the detail screen comes from mDatas at the clicked
                // position, so mDatas must stay in the order the adapter shows.
                bundle.putInt(Consts.EleId, mDatas.get(position).getId());
                ComUtils.hrefActivity(ElectronManageListActivity.this, new EleTodayCollectXqActivity(), bundle);

            }
        });

        //头部
        mHeadView = getLayoutInflater().inflate(R.layout.include_header_elemanagelist, null, false);
        mTopTv = mHeadView.findViewById(R.id.ac_electron_list_tvnmu);
        adapter.addHeaderView(mHeadView);


        recyclerView.setAdapter(adapter);
    }


    /**
     * Shows the loading state, requests events on the io scheduler, and applies the result on the
     * main thread so views are changed there. Success replaces mDatas wholesale; failure only
     * switches to the empty state and leaves the old rows and count in place.
     */
    private void getData() {

        mStateView.showLoading();

        // Guide users send an empty person id; any other user type sends its own person id.
        String piId = "";
        if (!SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)) {
            piId = SmartApplication.getInstance().getUser_2().getPersonId();
        }


        Api.getInstance(2).getEventList(SmartApplication.getInstance().getUser_2().getVcode(),
                piId, mStatus, mTime,event)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to addDisposable as soon as it starts, before
                        // any result arrives.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EleManaList>() {
                    @Override
                    public void accept(EleManaList eleManaList) throws Exception {


                        // Only a pull-to-refresh leaves the spinner running; loads from onResume
                        // or a filter change skip this.
                        if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout) && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        // Clearing first makes each load replace the list rather than append, e.g.
                        // 5 returned events give 5 rows and a header of "5".
                        mDatas.clear();
                        if (eleManaList.getDatas().size() > 0) {
                            mStateView.showContent();
                            mTopTv.setText(eleManaList.getDatas().size() + "");
                            mDatas.addAll(eleManaList.getDatas());
                            adapter.notifyDataSetChanged();
                        } else {
                            mTopTv.setText("0");
                            adapter.notifyDataSetChanged();
                            mStateView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout) && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        mStateView.showEmpty();
                    }
                });
    }


    /**
     * Sets the starting filters and title, and wires pull-to-refresh to getData; it must run
     * before the first getData from onResume.
     */
    private void initViews() {
        // For one app id and non-guide users, the list starts filtered to status "-1". mFilterNone
        // is hidden on the next line either way, so that status is still sent but not shown.
        if(Config.VERSIONAPPID.equals("71181") && !SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)){
            mStatus = "-1";
            mFilterNone.setText("未处理");
        }

        mFilterNone.setVisibility(View.GONE);

        mTitleTV.setText("电子巡更事件列表");

        mTime = ComUtils.getNowYearMonth();
        // The first two dash-separated parts are read as year and month, e.g. "2018-10" gives
        // nowYear 2018 and nowMonth 10. These values preselect the picker.
        String[] ss = mTime.split("-");
        nowYear = Integer.parseInt(ss[0]);
        nowMonth = Integer.parseInt(ss[1]);
        // mTime starts as the current year-month, so the first load is limited to this month.
        mFilterTime.setText(mTime);


        mSwipeRefreshLayout.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Chooses which status option list the status popup offers; compared against
        // Consts.ELEANBAO in onViewClicked.
        mType = getIntent().getStringExtra(Consts.ELELISTTYPE);
    }


    /**
     * Reached through the click listeners set up in the ViewBinding class; each filter branch
     * writes its field, updates its label and reloads via getData.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;


            case R.id.advice_filter_time:

                // The picker's upper bound is recomputed from today's year-month on every open, so
                // it advances with the date.
                String[] ss = ComUtils.getNowYearMonth().split("-");

                // mode 1: year and month only
                DatePicker picker = new DatePicker(this, 1);
                picker.setGravity(Gravity.BOTTOM);
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);
                picker.setRangeEnd(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), 11);
                // Opens on the last picked year-month (or the initial current month), not always
                // today.
                picker.setSelectedItem(nowYear, nowMonth);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        nowYear = Integer.parseInt(year);
                        nowMonth = Integer.parseInt(month);
                        // The picked strings are joined as given, e.g. year "2019" and month "03"
                        // give mTime "2019-03", which is both shown and sent.
                        mTime = year + "-" + month;
                        mFilterTime.setText(mTime);
                        getData();
                    }
                });

                picker.show();
                break;
            case R.id.advice_filter_none:

                // Both branches behave the same apart from the option array: ELEANBAO lists get
                // CenterStrArr, others CenterManagerStrArr. The current choice is passed in by
                // mapping mStatus back with getStatusType2.
                if(mType.equals(Consts.ELEANBAO)){
                    new BottomPopupElectronAnBao(this, ComUtils.getStatusType2(mStatus), ConstUtils.CenterStrArr,
                            new BottomPopupElectronAnBao.OnPopListener() {
                                @Override
                                public void setType(String approve) {
                                    // The picked label is turned into a status code with
                                    // getStatusStr; an empty pick is labelled "全部".
                                    mStatus = ComUtils.getStatusStr(approve);
                                    if (EmptyUtils.isNotEmpty(approve)) {
                                        mFilterNone.setText(approve);
                                    } else {
                                        mFilterNone.setText("全部");
                                    }
                                    getData();
                                }
                            }).showPopupWindow();
                }else{
                    new BottomPopupElectronAnBao(this, ComUtils.getStatusType2(mStatus), ConstUtils.CenterManagerStrArr,
                            new BottomPopupElectronAnBao.OnPopListener() {
                                @Override
                                public void setType(String approve) {
                                    mStatus = ComUtils.getStatusStr(approve);
                                    if (EmptyUtils.isNotEmpty(approve)) {
                                        mFilterNone.setText(approve);
                                    } else {
                                        mFilterNone.setText("全部");
                                    }
                                    getData();
                                }
                            }).showPopupWindow();
                }



                break;
            case R.id.advice_filter_both:
                // Event-type options come from the event_type string array with "全部" inserted at
                // index 0, copied into an ArrayList because Arrays.asList cannot grow.
                List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.event_type)));
                list.add(0, "全部");
                LogUtils.e(list.toString());

                LogUtils.e(ComUtils.getEventStr2(event)+"----"+event);
                new BottomPopupElectronAnBao(this, ComUtils.getEventStr2(event), list.toArray(new String[list.size()]),
                        new BottomPopupElectronAnBao.OnPopListener() {
                            @Override
                            public void setType(String approve) {

                                // The picked label becomes the event code via getEventStr, while
                                // getEventStr2 maps the stored code back to a label when the popup
                                // opens.
                                event = ComUtils.getEventStr(approve);
                                if (EmptyUtils.isNotEmpty(approve)) {
                                    mFilterBoth.setText(approve);
                                } else {
                                    mFilterBoth.setText("全部");
                                }
                                getData();

                            }
                        }).showPopupWindow();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start and returning from the detail screen,
        // so changes made there show up without a manual refresh.
        getData();
    }
}

/*
 * Shows a paged, filterable list of tasks for the logged-in user, split into tabs by a task type
 * code. Each load goes through getData, which sends the status, month, event and task type filters
 * with mPage and PAGE_SIZE, and then through setData, which replaces or appends rows and advances
 * mPage. getTaskTypes decides which tabs are visible and fills their counts, and it may switch the
 * task type and reload. The filter popups, the month picker, tab clicks, pull-to-refresh and
 * onResume all reset mPage to 1 and call getData(true), and mRefreshSeq makes only the latest
 * refresh's response count. The chosen task type is also stored under the key "sbState" via
 * SPUtil.
 */
package com.dravevel.activity.task;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.android.Config;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.TaskListBean;
import com.dravevel.entity.TaskTypeListBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.netutildemo.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.ConstUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 待派的, 已派的, 上报的, 任务的
 */

public class TaskManagementActivity extends ToolbarActivity {
    @Override
    protected int getLayoutResID() {
        return com.dravevel.scenic.qhls.R.layout.activity_task_management;
    }

    /**
     * The event filter labels are filled before the views are set up, because the event popup
     * offers event_type as its choices. initViews runs before initAdapter, and its refresh
     * listener uses mAdapter only when the user pulls, by which time initAdapter has set it.
     */
    @Override
    protected void initData() {
        event_type = new ArrayList<>();
        event_type.add("全部");
        event_type.add("一键报警");
        event_type.add("越界告警");
        event_type.add("客流监测");
        event_type.add("巡更上报");
        initViews();
        initAdapter();
    }

    @Override
    protected String getTitleText() {
        return "任务管理";
    }

    /**
     * Resets the status filter and page and highlights the ll_dp tab, then picks the task type
     * from taskTypeBoolean. getTaskTypes only subscribes here, and its answer arrives later on the
     * main thread, so the flag read below comes from the previous response; on the first resume it
     * is still false and type "8" is loaded. The month and event filters are kept across resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mStatus = "";
        mFilterNone.setText("全部");
        mPage = 1;
        tvdp.setTextColor(getResources().getColor(R.color.main));
        tvyp.setTextColor(Color.parseColor("#555555"));
        tvsb.setTextColor(Color.parseColor("#555555"));
        tvrw.setTextColor(Color.parseColor("#555555"));
        getTaskTypes();
        if (taskTypeBoolean){
            taskType = "1";
            SPUtil.putString("sbState","1");
            tvdp.setTextColor(Color.parseColor("#555555"));
            tvrw.setTextColor(getResources().getColor(R.color.main));
        }else {
            taskType = "8";
            SPUtil.putString("sbState","8");

        }
        getData(true);
    }

    SwipeRefreshLayout mSwipeRefreshLayout;
    View line1;
    View line2;
    View line3;

    private List<TaskListBean> mDatas = new ArrayList<>();
    private List<String> event_type = new ArrayList<String>();
    private String mTime = "";
    private String mStatus = "";
    private String taskType = "";
    private String event = "";
    /**
     * Set by getTaskTypes: it is true only when the last successful response held exactly one
     * entry, and that entry is named "任务".
     */
    boolean taskTypeBoolean = false;
    private String mType = "";
    /**
     * These are the year and month preselected in the month picker. initViews replaces these
     * defaults with the values from ComUtils.getNowYearMonth, and each pick stores the chosen
     * ones.
     */
    private int nowYear = 2018;

    private int nowMonth = 10;
    /**
     * Page number sent with the next request. It is reset to 1 before every refresh and advanced
     * by setData after each accepted response, so a load-more asks for the page after the last one
     * received.
     */
    private int mPage = 1;
    /**
     * Generation counter for refreshes: getData(true) increments it, a load-more reuses it, and a
     * response is ignored unless the value it captured still matches.
     */
    private int mRefreshSeq = 0;
    // 每页的个数
    private int PAGE_SIZE = 10;
    /**
     * Total row count reported by the server and parsed in getData. It starts at 1 and keeps its
     * last value when a response carries no total.
     */
    private int TOTAL_SIZE = 1;

    /**
     * Dispatches clicks by view id. Every branch that changes a filter or a tab resets mPage to 1
     * and calls getData(true), so the list is replaced under the new criteria rather than appended
     * to.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dravevel.scenic.qhls.R.id.advice_filter_both:
                // 分类
                LogUtils.e(event_type.toString());
                LogUtils.e(ComUtils.getEventStr3(event) + "----" + event);
                // Opens the event popup with event_type as the choices and the current code,
                // turned into a label by getEventStr2, as the preselection. The picked label is
                // turned back into a code by getEventStr and stored in event, and an empty label
                // shows "全部" on the button.
                new BottomPopupElectronAnBao(TaskManagementActivity.this, ComUtils.getEventStr2(event), event_type.toArray(new String[event_type.size()]), new BottomPopupElectronAnBao.OnPopListener() {
                    @Override
                    public void setType(String tvType) {
                        TaskManagementActivity.this.event = ComUtils.getEventStr(tvType);
                        if (EmptyUtils.isNotEmpty(tvType)) {
                            mFilterBoth.setText(tvType);
                        } else {
                            mFilterBoth.setText("全部");
                        }
                        mPage = 1;
                        getData(true);
                    }
                }).showPopupWindow();
                break;
            case com.dravevel.scenic.qhls.R.id.advice_filter_none:
                // Follows the same pattern for status: getStatusType2 turns mStatus into the
                // preselected label, the choices come from ConstUtils.CenterStrArrTask, and
                // getStatusStr2 turns the picked label back into the value sent as mStatus.
                new BottomPopupElectronAnBao(TaskManagementActivity.this, ComUtils.getStatusType2(mStatus), ConstUtils.CenterStrArrTask, new BottomPopupElectronAnBao.OnPopListener() {
                    @Override
                    public void setType(String tvType) {
                        mStatus = ComUtils.getStatusStr2(tvType);
                        if (EmptyUtils.isNotEmpty(tvType)) {
                            mFilterNone.setText(tvType);
                        } else {
                            mFilterNone.setText("全部");
                        }
                        mPage = 1;
                        getData(true);
                    }
                }).showPopupWindow();
                break;
            case com.dravevel.scenic.qhls.R.id.advice_filter_time:
                // 选择
                String[] date = ComUtils.getNowYearMonth().split("-");
                DatePicker picker = new DatePicker(TaskManagementActivity.this, 1);
                picker.setGravity(Gravity.BOTTOM);
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setRangeStart(2016, 10, 14);
                picker.setRangeEnd(Integer.parseInt(date[0]), Integer.parseInt(date[1]), 11);
                picker.setSelectedItem(nowYear, nowMonth);
                // A pick stores the year and month as the next picker default and sets mTime to
                // them joined by "-". That value then takes the place of the null month filter in
                // later requests.
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        nowYear = Integer.parseInt(year);
                        nowMonth = Integer.parseInt(month);
                        mTime = year + "-" + month;
                        mFilterTime.setText(mTime);
                        mPage = 1;
                        getData(true);
                    }
                });
                picker.show();
                break;
            // Each tab branch sets its own taskType code, stores the same code under "sbState" and
            // reloads from page 1. It colours only the chosen tab's label with the main colour and
            // the others with #555555. The codes are "8" for ll_dp, "1" for ll_rw, "2" for ll_sb
            // and "4" for ll_yp.
            case com.dravevel.scenic.qhls.R.id.ll_dp:
                //待派的
                taskType = "8";
                SPUtil.putString("sbState","8");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(getResources().getColor(R.color.main));
                tvyp.setTextColor(Color.parseColor("#555555"));
                tvsb.setTextColor(Color.parseColor("#555555"));
                tvrw.setTextColor(Color.parseColor("#555555"));
                break;
            case com.dravevel.scenic.qhls.R.id.ll_rw:
                //任务
                taskType = "1";
                SPUtil.putString("sbState","1");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(Color.parseColor("#555555"));
                tvyp.setTextColor(Color.parseColor("#555555"));
                tvsb.setTextColor(Color.parseColor("#555555"));
                tvrw.setTextColor(getResources().getColor(R.color.main));
                break;
            case com.dravevel.scenic.qhls.R.id.ll_sb:
                //上报
                taskType = "2";
                SPUtil.putString("sbState","2");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(Color.parseColor("#555555"));
                tvyp.setTextColor(Color.parseColor("#555555"));
                tvsb.setTextColor(getResources().getColor(R.color.main));
                tvrw.setTextColor(Color.parseColor("#555555"));
                break;
            case com.dravevel.scenic.qhls.R.id.ll_yp:
                //已派的
                taskType = "4";
                SPUtil.putString("sbState","4");
                mPage = 1;
                getData(true);
                tvdp.setTextColor(Color.parseColor("#555555"));
                tvyp.setTextColor(getResources().getColor(R.color.main));
                tvsb.setTextColor(Color.parseColor("#555555"));
                tvrw.setTextColor(Color.parseColor("#555555"));
                break;
            default:
                break;
        }
    }

    RecyclerView recyclerView;
    BaseQuickAdapter<TaskListBean, BaseViewHolder> mAdapter;

    //状态
    CenterDrawableTextView mFilterNone;
    //时间,
    CenterDrawableTextView mFilterTime;
    //全部类型
    CenterDrawableTextView mFilterBoth;

    private void initViews() {
        // Only for this Config.VERSIONAPPID, and only when the user's type differs from
        // Consts.GuidType, is the status filter cleared and its button set to "全部".
        if (Config.VERSIONAPPID.equals("71181")&&!SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType)){
            mStatus="";
            mFilterNone.setText("全部");
        }
        String[] date = ComUtils.getNowYearMonth().split("-");
        nowYear = Integer.parseInt(date[0]);
        nowMonth = Integer.parseInt(date[1]);
        mFilterTime.setText("全部");
        // A null time means no time filter until a month is picked. nowYear and nowMonth still
        // default the picker to the current month.
        mTime=null;
        tvdp.setTextColor(getResources().getColor(R.color.main));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner shows at once, and getData's refresh path turns it off on both success and
        // failure.
        mSwipeRefreshLayout.setRefreshing(true);
        //设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTaskTypes();
                mPage = 1;
                mAdapter.setEnableLoadMore(false);
                getData(true);
            }
        });
    }

    /**
     * Builds the list adapter over mDatas, sends load-more to getData(false) and row clicks to the
     * detail screen, then attaches the adapter to recyclerView.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<TaskListBean, BaseViewHolder>(com.dravevel.scenic.qhls.R.layout.item_task_list,mDatas) {

            @Override
            protected void convert(BaseViewHolder helper, TaskListBean item) {
                helper.setText(com.dravevel.scenic.qhls.R.id.ele_tv_content, item.getEventContent());
                helper.setText(com.dravevel.scenic.qhls.R.id.ele_eventLocation, item.getEventLocation());
                helper.setText(com.dravevel.scenic.qhls.R.id.ele_time, item.getEventTime());
                helper.setText(com.dravevel.scenic.qhls.R.id.ele_coname, item.getReportPerson());
                helper.setImageResource(com.dravevel.scenic.qhls.R.id.iv_event, ComUtils.getStatusImage(item.getWarningType()));
                helper.setText(com.dravevel.scenic.qhls.R.id.btn_weiwei, ComUtils.getStatusType2(item.getStatus()));
                helper.setBackgroundRes(com.dravevel.scenic.qhls.R.id.btn_weiwei,ComUtils.getStatusBtnBg(item.getStatus()));
                List<String> imgList = new ArrayList<>();
                // eventPic holds entries separated by commas, so "a,b,c" gives three thumbnails.
                // An empty value leaves the grid empty.
                if (EmptyUtils.isNotEmpty(item.getEventPic())) {
                    String imgs[] = item.getEventPic().split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        imgList.add(imgs[i]);
                    }
                }

                RecyclerView rv = (RecyclerView) helper.getView(com.dravevel.scenic.qhls.R.id.recycle_yyy);
                // A new four-column LayoutManager and a new image adapter are set on every bind,
                // so a reused row view always shows the current item's images.
                rv.setLayoutManager(new GridLayoutManager(TaskManagementActivity.this, 4));
                rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(com.dravevel.scenic.qhls.R.layout.item_ele_img, imgList) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImgUtils.showImageView(TaskManagementActivity.this, com.dravevel.scenic.qhls.R.drawable.mis_default_error, item, (ImageView) helper.getView(com.dravevel.scenic.qhls.R.id.item_ele_img));
                    }
                });
                // Lifting a finger over the image grid opens the same TaskItemActivity as a row
                // click, with this row's event id and warning type. Returning false leaves the
                // touch unconsumed.
                rv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(Consts.TaskId, item.getEventId());
                            bundle.putString(Consts.TaskType, item.getWarningType());
                            ComUtils.hrefActivity(TaskManagementActivity.this, new TaskItemActivity(), bundle);
                        }
                        return false;
                    }
                });

            }
        };
        // Load-more passes false, so the next page is appended under the current mRefreshSeq. It
        // is dropped if a refresh started in the meantime.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("你点击是-->" + position);
                Bundle bundle = new Bundle();
                // The row is read from the adapter's data by position, so it matches what the list
                // currently shows after any setNewData or addData.
                bundle.putInt(Consts.TaskId, mAdapter.getData().get(position).getEventId());
                bundle.putString(Consts.TaskType, mAdapter.getData().get(position).getWarningType());
                ComUtils.hrefActivity(TaskManagementActivity.this, new TaskItemActivity(), bundle);
            }
        });

        mHeadView = getLayoutInflater().inflate(com.dravevel.scenic.qhls.R.layout.include_header_elemanagelist, null, false);
        mTopTv = (TextView) mHeadView.findViewById(com.dravevel.scenic.qhls.R.id.ac_electron_list_tvnmu);

        recyclerView.setAdapter(mAdapter);

    }

    LinearLayout llyp;
    LinearLayout llsb;
    LinearLayout llrw;
    LinearLayout lldp;
    LinearLayout llTaskType;
    TextView tvsbNum;
    TextView tvdpNum;
    TextView tvrwNum;
    TextView tvypNum;
    TextView tvsb;
    TextView tvdp;
    TextView tvrw;
    TextView tvyp;

    /**
     * Fetches the count for each task type for the user and shows the matching tabs. If the
     * response holds exactly one entry, named "任务", that tab is shown and the list switches to
     * type "1" and reloads. Otherwise each entry named "待派", "已派", "上报" or "任务" makes its tab and
     * separator visible with its count, and taskType is left unchanged.
     */
    private void getTaskTypes() {
        Api.getInstance(2).getTaskTypes(SmartApplication.getInstance().getUser_2().getVcode(), SmartApplication.getInstance().getUser_2().getPersonId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskTypeListBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<TaskTypeListBean> response) {
                        if (response.getCode() == 0&&response.getDatas().size()==1&&"任务".equals(response.getDatas().get(0).getName())){
                            llrw.setVisibility(View.VISIBLE);
                            line3.setVisibility(View.VISIBLE);
                            tvrwNum.setText(String.valueOf(response.getDatas().get(0).getValue()));
                            llTaskType.setVisibility(View.VISIBLE);
                            taskTypeBoolean = true;
                            SPUtil.putString("sbState","1");
                            taskType = "1";
                            mPage = 1;
                            getData(true);
                            tvdp.setTextColor(Color.parseColor("#555555"));
                            tvyp.setTextColor(Color.parseColor("#555555"));
                            tvsb.setTextColor(Color.parseColor("#555555"));
                            tvrw.setTextColor(getResources().getColor(R.color.main));
                        }else {
                            taskTypeBoolean = false;
                            if (response.getCode() == 0 && response.getDatas() != null && response.getDatas().size() > 0) {
                                for (TaskTypeListBean data : response.getDatas()) {
                                    if ("待派".equals(data.getName())) {
                                        lldp.setVisibility(View.VISIBLE);
                                        tvdpNum.setText(String.valueOf(data.getValue()));
                                    }
                                    if ("已派".equals(data.getName())) {
                                        llyp.setVisibility(View.VISIBLE);
                                        line1.setVisibility(View.VISIBLE);
                                        tvypNum.setText(String.valueOf(data.getValue()));
                                    }
                                    if ("上报".equals(data.getName())) {
                                        llsb.setVisibility(View.VISIBLE);
                                        line2.setVisibility(View.VISIBLE);
                                        tvsbNum.setText(String.valueOf(data.getValue()));
                                    }
                                    if ("任务".equals(data.getName())) {
                                        llrw.setVisibility(View.VISIBLE);
                                        line3.setVisibility(View.VISIBLE);
                                        tvrwNum.setText(String.valueOf(data.getValue()));
                                    }
                                }
                                llTaskType.setVisibility(View.VISIBLE);
                            }else {
                                // A non-zero code or an empty list hides the whole tab row and
                                // falls back to task type "1", reloading it from page 1.
                                llTaskType.setVisibility(View.GONE);
                                taskType = "1";
                                SPUtil.putString("sbState","1");
                                mPage = 1;
                                getData(true);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private View mHeadView;
    private TextView mTopTv;

    ViewAnimator mVa;

    /**
     * Requests one page with the current filters and hands it to setData. When b is true the call
     * is a refresh: it takes a new sequence number, replaces the list, re-enables load-more and
     * stops the spinner. When b is false it is a load-more and the rows are appended.
     */
    private void getData(final boolean b) {
        // Example: refreshes A and B start with seq 1 and 2. If A answers after B, then 1 != 2 and
        // A is ignored, so a late page never overwrites B's rows.
        final int seq = b ? ++mRefreshSeq : mRefreshSeq;
        Api.getInstance(2).getTaskList(SmartApplication.getInstance().getUser_2().getVcode(),
                SmartApplication.getInstance().getUser_2().getPersonId(), mStatus, mTime, event, taskType, "" + mPage, "" + PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TaskListBean>>() {
                    @Override
                    public void accept(BaseResponse<TaskListBean> s) throws Exception {
                        // Stale responses return before any view, mPage or TOTAL_SIZE is touched.
                        if (seq != mRefreshSeq) {
                            return;
                        }
                        // A successful answer switches mVa back to its first child. This undoes
                        // the failure view that an earlier failed refresh may have shown.
                        mVa.setDisplayedChild(0);
                        if (s.getPage() != null && s.getPage().getTotal() != null) {
                            TOTAL_SIZE = Integer.parseInt(s.getPage().getTotal());
                        }
                        if (b) {
                            setData(true, s.getDatas());
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            setData(false, s.getDatas());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (seq != mRefreshSeq) {
                            return;
                        }
                        // The message comes from ExceptionHelper and is shown as a toast on both
                        // the refresh and the load-more path.
                        ToastUtils.showShortToast(ExceptionHelper.handleException(e));
                        if (b) {
                            // A failed refresh shows the ViewAnimator's second child; a failed
                            // load-more keeps the loaded list.
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            // mPage was not advanced on failure, so a retried load-more asks for
                            // the same page again.
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * @param isRefresh true 刷新会清除之前的数据
     */
    private void setData(boolean isRefresh, List datas) {
        mPage++;
        final int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            // A refresh replaces the rows with the new list whatever its size, while a load-more
            // with no rows adds nothing.
            mAdapter.setNewData(datas);
        } else {
            if (size > 0) {
                mAdapter.addData(datas);
            }
        }
        LogUtils.e("数据-->" + mAdapter.getItemCount());
        if (mAdapter.getData().size() >= TOTAL_SIZE) {
            // Loading ends once the adapter holds at least TOTAL_SIZE rows, and isRefresh is
            // passed on as loadMoreEnd's argument.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            // A page with fewer rows than PAGE_SIZE (10) is taken as the last page even if
            // TOTAL_SIZE says more remain.
            if (size < PAGE_SIZE) {
                mAdapter.loadMoreEnd(true);
            } else {
                // A full page still below the total resets the footer, so reaching the end again
                // calls getData(false) for page mPage.
                mAdapter.loadMoreComplete();
            }
        }
    }

}

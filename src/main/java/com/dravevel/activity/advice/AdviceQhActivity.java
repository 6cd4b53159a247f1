/*
 * Shows a complaint-and-suggestion dashboard with four count fields for day, month, quarter and
 * year, a list of at most three complaints, and a yearly trend chart drawn by a web page. Three
 * independent requests feed it. getTopNum fills the counts and drives the pull-to-refresh spinner,
 * getData fills the list for the year in mTime, and getAdviceHtmlData pushes trend data for mYear
 * into the page through a JavaScript call. Counts and list reload on every onResume, while the
 * chart loads once the page finishes loading and again on pull-to-refresh or a year pick. Taps on
 * the count blocks, list rows and header open other screens.
 */
package com.dravevel.activity.advice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.view.DateSelectPopupWindow;
import com.dravevel.view.web.MyWebViewClient;
import com.dravevel.view.web.ProgressWebView;
import com.dravevel.view.web.WebUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdviceQhActivity extends BaseActivity {


    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.tv_ji)
    TextView tvJi;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.web_all)
    ProgressWebView webViewAdvice;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.tv_ele_task_time)
    TextView mTvTima;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Adapter for the list rows; getData replaces its whole data set through setNewData rather
     * than appending.
     */
    private BaseQuickAdapter<AdviceList.DataBean.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Year used for the trend chart request; starts at the current calendar year in initView and
     * changes only when the year picker returns a non-zero year.
     */
    private int mYear;
    /**
     * Year sent with the list request; it stays empty until initView stores the current year, and
     * the year picker never changes it.
     */
    private String mTime = "";


    /**
     * Runs each time the screen comes back to the front, so returning from a detail screen where a
     * complaint was handled reloads the counts and the list; the chart is not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTopNum();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice_qh;
    }

    @Override
    protected void initUIandEvent() {

    }


    @Override
    public void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // A pull reloads all three data sources, but only getTopNum turns the spinner off, so the
        // spinner tracks the count request alone.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//设置刷新方法
            @Override
            public void onRefresh() {
                getTopNum();
                getData();
                getAdviceHtmlData();
            }
        });

        // mYear and mTime both start from the current year, one as an int for the chart and one as
        // a string for the list.
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        headerTitleTV.setText("投诉建议");
        mTime = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Log.d("AdviceQhActivity", "initView: " + mTime);
        initAdapter();
        // Chart data is first sent from the page-finished callback below, so the
        // javascript:setData call runs only against a page that has already loaded.
        WebUtils.setWebInfo(webViewAdvice, Consts.WEB_URL + "complaint.html");
        webViewAdvice.setWebViewClient(MyWebViewClient.getInstance(new MyWebViewClient.OnWebviewPageFinished() {
            @Override
            public void onFinished() {
                getAdviceHtmlData();
            }
        }));

    }

    /**
     * 获取服务器数据
     */
    private void getData() {
        // Errors are ignored, and so is a code other than 0. An empty list clears the rows
        // already shown.
        addDisposable(Api.getInstance(2).getAdviceList(SmartApplication.getInstance().getUser_2().getVcode(), "", "", mTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdviceList>() {
                    @Override
                    public void accept(AdviceList adviceList) throws Exception {
                        // A non-zero code leaves the current rows untouched. Rows after the third
                        // are dropped: with 5 items, items 0 to 2 are copied into a new list, and
                        // with 3 or fewer the response list is passed on directly.
                        if (adviceList.getCode() == 0) {
                            if (adviceList.getData().getDatas().size() > 0) {
                                List<AdviceList.DataBean.DatasBean> list = new ArrayList<>();
                                if (adviceList.getData().getDatas().size() > 3) {
                                    for (int i = 0; i < 3; i++) {
                                        list.add(adviceList.getData().getDatas().get(i));

                                    }
                                    mAdapter.setNewData(list);
                                } else {
                                    mAdapter.setNewData(adviceList.getData().getDatas());

                                }
                            } else {
                                mAdapter.setNewData(new ArrayList<AdviceList.DataBean.DatasBean>());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The list's layout manager refuses vertical scrolling, so the list cannot scroll by
        // itself.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new BaseQuickAdapter<AdviceList.DataBean.DatasBean, BaseViewHolder>(R.layout.item_advice_list, null) {
            @Override
            protected void convert(BaseViewHolder holder, AdviceList.DataBean.DatasBean item) {
                // Status badge: ishandle 0 gives an orange badge with the unhandled text, 1 a
                // green badge with the handled text, and any other value an orange badge with the
                // unknown-status text.
                if (item.getIshandle() == 0) {
                    holder.setBackgroundRes(R.id.item_advice_btn, R.drawable.bg_status_complaint_orange);
                    holder.setText(R.id.item_advice_btn, "未处理");
                } else if (item.getIshandle() == 1) {
                    holder.setBackgroundRes(R.id.item_advice_btn, R.drawable.bg_status_complaint_green);
                    holder.setText(R.id.item_advice_btn, "已处理");
                } else {
                    holder.setBackgroundRes(R.id.item_advice_btn, R.drawable.bg_status_complaint_orange);
                    holder.setText(R.id.item_advice_btn, "状态未知");
                }
                holder.setText(R.id.item_advice_tv_content, item.getContent());
                // The time line is the creation time, three spaces, then the source after a fixed
                // label.
                holder.setText(R.id.item_advice_tv_time, item.getCreateTime() + "   来自" + item.getFrom());
                holder.setOnClickListener(R.id.stv_mine_message_detailqw11q, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The id is stored under "adaviceId", the same key AdviceQueryActivity
                        // reads with getIntExtra, where a missing value becomes 0.
                        bundle.putInt("adaviceId", item.getId());
                        ComUtils.hrefActivity(mContext, new AdviceQueryActivity(), bundle);
                    }
                });

            }
        };
        mRv.setAdapter(mAdapter);
    }

    /**
     * Requests trend data for mYear. On code 0 the tendency part is serialized with fastjson and
     * placed as the literal argument of the page's setData, so if it serializes to [3,5] the
     * loaded URL is javascript:setData([3,5]). Other codes and errors leave the chart as it was.
     */
    private void getAdviceHtmlData() {
        addDisposable(Api.getInstance(2).getAdviceTu(SmartApplication.getInstance().getUser_2().getVcode(), mYear + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdviceTu>() {
                    @Override
                    public void accept(AdviceTu adviceTu) throws Exception {
                        if (adviceTu.getCode() == 0) {
                            String json = JSONObject.toJSONString(adviceTu.getData().getTendency());
                            webViewAdvice.loadUrl("javascript:setData(" + json + ")");

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

    }

    /**
     * The spinner starts before the request so both a lifecycle reload and a pull show it. Success
     * turns it off before checking the code, so a non-zero code still stops the spinner but leaves
     * the counts unchanged.
     */
    private void getTopNum() {
        mSwipeRefreshLayout.setRefreshing(true);
        addDisposable(Api.getInstance(2).getAdviceNum(SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TopNum>() {
                    @Override
                    public void accept(TopNum topNum) throws Exception {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (topNum.getCode() == 0) {
                            tvDay.setText(topNum.getData().getDay());
                            tvMouth.setText(topNum.getData().getMonth());
                            tvJi.setText(topNum.getData().getQuarter());
                            tvYear.setText(topNum.getData().getYear());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path checks the layout with EmptyUtils before stopping the
                        // spinner.
                        if (EmptyUtils.isNotEmpty(mSwipeRefreshLayout))
                            mSwipeRefreshLayout.setRefreshing(false);
                    }
                }));
    }


    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }


    @OnClick({R.id.tv_ele_task_time, R.id.ll_day, R.id.ll_mouth, R.id.ll_ji, R.id.ll_year, R.id.headerBackIV, R.id.ac_electron_stv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ele_task_time:
                // The picker opens with mYear as its starting year.
                DateSelectPopupWindow dateSelectPopupWindow = new DateSelectPopupWindow(this, "2", mYear);
                dateSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                dateSelectPopupWindow.setOnDateSelectListener(new DateSelectPopupWindow.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(int year, int month, int day) {
                        // A year of 0 keeps the current mYear and reloads the chart for it, while
                        // any other year replaces mYear first. Either way the label shows the year
                        // used, and the list keeps using mTime.
                        if (year == 0) {
                            getAdviceHtmlData();
                            mTvTima.setText(mYear + "");
                        } else {
                            mYear = year;
                            getAdviceHtmlData();
                            mTvTima.setText(year + "");
                        }
                    }
                });
                break;
            // The four count blocks open the same overview screen and tell it which period to show
            // by the value under Consts.Ele_Toaday_Page: 0 for the day block, 1 for month, 2 for
            // quarter and 3 for year.
            case R.id.ll_day:
                Bundle bundle = new Bundle();
                bundle.putInt(Consts.Ele_Toaday_Page, 0);
                ComUtils.hrefActivity(this, new AdviceTodayOverviewActivity(), bundle);
                break;
            case R.id.ll_mouth:
                Bundle bundle1 = new Bundle();
                bundle1.putInt(Consts.Ele_Toaday_Page, 1);
                ComUtils.hrefActivity(this, new AdviceTodayOverviewActivity(), bundle1);
                break;
            case R.id.ll_ji:
                Bundle bundle2 = new Bundle();
                bundle2.putInt(Consts.Ele_Toaday_Page, 2);
                ComUtils.hrefActivity(this, new AdviceTodayOverviewActivity(), bundle2);
                break;
            case R.id.ll_year:
                Bundle bundle3 = new Bundle();
                bundle3.putInt(Consts.Ele_Toaday_Page, 3);
                ComUtils.hrefActivity(this, new AdviceTodayOverviewActivity(), bundle3);
                break;
            case R.id.headerBackIV:
                finish();
                break;
            // Opens the full complaint list, with no extras passed.
            case R.id.ac_electron_stv:
                ComUtils.hrefActivity(this, new AdviceListActivity());
                break;
        }
    }


}

/*
 * Lists the user's complaints and suggestions, filtered by month, handling status and type. Each
 * filter is held in mTime, mIsHand or mType and sent with every request. initView sets the month
 * filter to the current month and prepares the adapter and pull-to-refresh. getData then loads
 * data on an io thread and delivers it on the main thread. getData runs on every onResume, on
 * pull-to-refresh and after each filter change. A ViewAnimator shows child 0 (the list) when there
 * are results, and child 1 (the empty page) otherwise.
 */
package com.dravevel.activity.advice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.ConstUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.popwindow.BottomPopupElectronAnBao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * <pre>
 *     desc   : 我的建议
 * </pre>
 */
public class AdviceListActivity extends BaseActivity {


    TextView headerTitleTV;
    /**
     * Filter values sent with each request. mType and mIsHand stay empty until a popup choice sets
     * them.
     */
    private String mType = "";
    private String mIsHand = "";
    private String mTime = "";

    /**
     * Year and month preselected in the date picker. They are overwritten in initView from the
     * current date and again on each pick.
     */
    private int nowYear = 2018;
    private int nowMonth = 10;


    RecyclerView mRv;
    SwipeRefreshLayout mRefreshLayout;
    ViewAnimator mAnimator;


    CenterDrawableTextView adviceFilterTime;
    CenterDrawableTextView adviceFilterNone;
    CenterDrawableTextView adviceFilterBoth;
    private BaseQuickAdapter<AdviceList.DataBean.DatasBean, BaseViewHolder> mAdapter;


    @Override
    protected void initUIandEvent() {
    }

    @Override
    public void initView() {
        headerTitleTV.setText("投诉建议");
        String nowData = ComUtils.getNowYearMonth();
        // The month part goes through parseInt, so a leading zero is dropped: 03 becomes 3.
        String[] split = nowData.split("-");
        nowYear = Integer.parseInt(split[0]);
        nowMonth = Integer.parseInt(split[1]);
        adviceFilterTime.setText(nowData);
        // The request's time filter comes from DateUtil, separately from the label text set above.
        mTime = DateUtil.getNowTimeYM();
        initAdapter();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen, such
        // as the detail query screen.
        getData();
    }

    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, which BaseQuickAdapter treats as an empty list.
        mAdapter = new BaseQuickAdapter<AdviceList.DataBean.DatasBean, BaseViewHolder>(R.layout.item_advice_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final AdviceList.DataBean.DatasBean item) {
                //获取数据进行展示
                if (item.getIshandle() == 0) {
                    helper.setBackgroundRes(R.id.item_advice_btn, R.drawable.bg_status_complaint_orange);
                    helper.setText(R.id.item_advice_btn, "未处理");
                } else if (item.getIshandle() == 1) {
                    helper.setBackgroundRes(R.id.item_advice_btn, R.drawable.bg_status_complaint_blue);
                    helper.setText(R.id.item_advice_btn, "已处理");
                } else {
                    helper.setBackgroundRes(R.id.item_advice_btn, R.drawable.bg_status_complaint_orange);
                    helper.setText(R.id.item_advice_btn, "状态未知");
                }
                helper.setText(R.id.item_advice_tv_content, item.getContent());
                helper.setText(R.id.item_advice_tv_time, item.getCreateTime() + "   " + "来自" + item.getFrom());
                helper.setOnClickListener(R.id.stv_mine_message_detailqw11q, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is passed under the key "adaviceId", spelled as it stands. The
                        // receiving screen must read the same key.
                        bundle.putInt("adaviceId", item.getId());
                        ComUtils.hrefActivity(mContext, new AdviceQueryActivity(), bundle);
                    }
                });


            }
        };
        mRv.setAdapter(mAdapter);

    }

    private void initRefresh() {
        //刷新事件
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    private void getData() {
        // The subscription is registered through addDisposable. The arguments are the user's
        // vcode, then type, handled status and time, in that order.
        addDisposable(Api.getInstance(2).getAdviceList(SmartApplication.getInstance().getUser_2().getVcode(), mType, mIsHand, mTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdviceList>() {
                    @Override
                    public void accept(AdviceList adviceList) throws Exception {
                        // The refresh spinner is stopped on both the success and the error path.
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        // Data is shown only when code is 0 and the list is non-empty. Otherwise
                        // the empty page is displayed, and the adapter keeps its previous items
                        // hidden.
                        if (adviceList.getCode() == 0 && adviceList.getData().getDatas().size() > 0) {
                            //有数据的时候展示正常页面
                            mAnimator.setDisplayedChild(0);
                            mAdapter.setNewData(adviceList.getData().getDatas());
                        } else {
                            //没有数据的时候展示空页面
                            mAnimator.setDisplayedChild(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        // Any request error also shows the empty page.
                        mAnimator.setDisplayedChild(1);
                    }
                }));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice_list;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * Called by the view binding for the three filter views and the back icon, and dispatched by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advice_filter_time:
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                picker.setGravity(Gravity.BOTTOM);
                picker.setWidth(picker.getScreenWidthPixels());
                // The picker range starts at a fixed date and ends today. Calendar.MONTH is
                // zero-based, hence the +1.
                picker.setRangeStart(2012, 10, 14);
                picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                picker.setSelectedItem(nowYear, nowMonth);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        // The picked values are stored so that the next opening preselects them.
                        // mTime is built as year-month from the picker's strings.
                        nowYear = Integer.parseInt(year);
                        nowMonth = Integer.parseInt(month);
                        mTime = year + "-" + month;
                        adviceFilterTime.setText(mTime);
                        getData();
                    }
                });
                picker.show();
                break;
            case R.id.advice_filter_none:
                // The popup is given the current selection's label, derived from mIsHand, and the
                // list of options. The chosen label is mapped back to a request value. An empty
                // label makes the filter text read the "all" label.
                new BottomPopupElectronAnBao(this, ComUtils.getStatusTypeAdvice(mIsHand), ConstUtils.AdviceStrArr, new BottomPopupElectronAnBao.OnPopListener() {
                    @Override
                    public void setType(String status) {
                        mIsHand = ComUtils.getStatusAdviceStr(status);
                        if (EmptyUtils.isNotEmpty(status)) {
                            adviceFilterNone.setText(status);
                        } else {
                            adviceFilterNone.setText("全部");
                        }
                        getData();
                    }
                }).showPopupWindow();
                break;
            case R.id.advice_filter_both:
                // Same flow as the status filter, but for mType with the right-hand options array.
                new BottomPopupElectronAnBao(this, ComUtils.getStatusTypeAdviceRight(mType), ConstUtils.AdviceStrArrR, new BottomPopupElectronAnBao.OnPopListener() {
                    @Override
                    public void setType(String status) {
                        mType = ComUtils.getStatusAdviceStrR(status);
                        if (EmptyUtils.isNotEmpty(status)) {
                            adviceFilterBoth.setText(status);
                        } else {
                            adviceFilterBoth.setText("全部");
                        }
                        getData();
                    }
                }).showPopupWindow();

                break;
            case R.id.headerBackIV:
                finish();
                break;
        }
    }
}

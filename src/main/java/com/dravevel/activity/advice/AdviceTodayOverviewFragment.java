/*
 * Lists complaint and suggestion entries for one period in a pull-to-refresh list. newInstance
 * stores the period key in the arguments, and initView reads it back. getListData sends the period
 * and the current user's vcode to the advice-list API, and it runs on every resume and every
 * pull-down. Results go to a quick adapter, and a ViewAnimator switches between the list (child 0)
 * and its alternate (child 1).
 */
package com.dravevel.activity.advice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseFragment;
import com.dravevel.entity.EleClocted;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日总览
 */

public class AdviceTodayOverviewFragment extends BaseFragment {
    /**
     * Bundle key that carries the period key from newInstance to initView.
     */
    public static final String ARGS_TYPE = "type";

    @BindView(R.id.activity_electron_rv1)
    RecyclerView mRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fg_ele_animator1)
    ViewAnimator mAnimator;
    private BaseQuickAdapter<TotalList.DataBean.DataListBean, BaseViewHolder> mAdapter;
    /**
     * Stays empty until initView copies in the argument, and is then sent as the period on each
     * request.
     */
    private String style = "";
    private List<EleClocted.DataBean.ListBean> mCloctData = new ArrayList<EleClocted.DataBean.ListBean>();


    /**
     * The fragment must be created here, because initView reads getArguments and has no fallback.
     */
    public static AdviceTodayOverviewFragment newInstance(String style) {
        Bundle args = new Bundle();
        args.putString(ARGS_TYPE, style);
        AdviceTodayOverviewFragment fragment = new AdviceTodayOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_advice_toatal;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches whenever the fragment resumes, so the list also updates after returning from
        // the detail screen.
        getListData();
    }

    private void getListData() {
        // The request runs on the IO scheduler and results arrive on the main thread, where views
        // can be changed; the subscription goes to the base class's addDisposable.
        addDisposable(Api.getInstance(2).getAdviceList(SmartApplication.getInstance().getUser_2().getVcode(), style)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TotalList>() {
            @Override
            public void accept(TotalList result) throws Exception {
                // Both callbacks stop the refresh spinner so that a pull-down never leaves it
                // spinning.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                // The list shows only for code 0 with at least one entry; any other code, or an
                // empty list, shows child 1.
                if (result.getCode() == 0 && result.getData().getDataList().size() > 0) {
                    mAnimator.setDisplayedChild(0);
                    mAdapter.setNewData(result.getData().getDataList());
                } else {
                    mAnimator.setDisplayedChild(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Network or parsing failures also show child 1, and the previous list data is
                // left in the adapter.
                mAnimator.setDisplayedChild(1);
            }
        }));
    }

    private void initView() {
        style = getArguments().getString(ARGS_TYPE);

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data, so the list stays empty until the first response.
        mAdapter = new BaseQuickAdapter<TotalList.DataBean.DataListBean, BaseViewHolder>(R.layout.item_advice_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, TotalList.DataBean.DataListBean item) {
                // Status 0 shows an orange unhandled badge, 1 a blue handled badge, and any other
                // value an orange unknown-status badge.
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
                // Shows the creation time, three spaces, then the source text.
                helper.setText(R.id.item_advice_tv_time, item.getCreateTime() + "   来自" + item.getFrom());
                helper.setOnClickListener(R.id.stv_mine_message_detailqw11q, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the entry id under the key adaviceId, and
                        // both sides must use that exact spelling.
                        bundle.putInt("adaviceId", item.getId());
                        ComUtils.hrefActivity(mContext, new AdviceQueryActivity(), bundle);
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
    }

    private void initRefresh() {
        // Pulling down re-sends the same request for the same period; the spinner stops in either
        // getListData callback.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListData();
            }
        });
    }
}

/*
 * Shows the rework records for one comment. onCreate sets the layout, and initViews then reads the
 * commentId extra, wires pull-to-refresh and builds the adapter before the first load. getData
 * fetches the list from the kind 2 service on an IO thread and handles the result on the main
 * thread, switching the status view between loading, content and empty. Each row shows a handler
 * section and an auditor section, and optional blocks collapse by setting their height to 0.
 */
package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.bean.InternetDetailBack;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 互联网点评返工记录
 */

public class InternetDetailBackActivity extends BaseFragmentActivity {

    /**
     * These four views are assigned by InternetDetailBackActivity_ViewBinding from their ids and
     * set back to null by its unbind.
     */
    TextView headerTitleTV;
    SwipeRefreshLayout mSwip;
    MultipleStatusView mStateView;
    RecyclerView mRv;

    /**
     * Created in initAdapter with no data. getData calls setEnableLoadMore on it, so initAdapter
     * must run before the first getData.
     */
    private BaseQuickAdapter<InternetDetailBack, BaseViewHolder> mAdapter;
    private int mPage = 1;
    /**
     * Replaced in initViews by the intent extra, which is null when the extra is absent, and sent
     * as the first request argument.
     */
    private String commentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_internet_detail_back);
        super.onCreate(savedInstanceState);
        // initViews dereferences the bound view fields, so it runs only after the layout is set
        // and super.onCreate has returned.
        initViews();
    }

    private void initViews() {
        commentId = getIntent().getStringExtra("commentId");
        headerTitleTV.setText("返工记录");
        // A pull gesture reloads the whole list from the first page.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        // The order matters, because getData(true) uses mAdapter and would hit a null adapter if
        // it ran first.
        initAdapter();
        getData(true);
    }

    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows are supplied later by setNewData in getData.
        mAdapter = new BaseQuickAdapter<InternetDetailBack, BaseViewHolder>(R.layout.item_internet_back, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, InternetDetailBack item) {
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.user_signin_list_image_head_default_80, item.getProcessHeadImg(), (ImageView) baseViewHolder.getView(R.id.head_img));
                // Blank values fall back to fixed labels. For example, an empty department and an
                // empty duty give the two default labels joined by three spaces.
                baseViewHolder.setText(R.id.tv_name, EmptyUtils.isNotEmpty(item.getProcessName()) ? item.getProcessName() : "游客");
                baseViewHolder.setText(R.id.tv_duty, (EmptyUtils.isNotEmpty(item.getProcessDepartment()) ? item.getProcessDepartment() : "未知部门") + "   " + (EmptyUtils.isNotEmpty(item.getProcessDuty()) ? item.getProcessDuty() : "未知职位"));
                // Rows are recycled, so the else branch must hide a phone view left visible by an
                // earlier item. Tapping a shown number opens a dial dialog for it.
                if (EmptyUtils.isNotEmpty(item.getProcessPhone())) {
                    baseViewHolder.setVisible(R.id.tv_phone, true);
                    baseViewHolder.setText(R.id.tv_phone, item.getProcessPhone());
                    baseViewHolder.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.getPhoneDialog(mContext, item.getProcessPhone()).show();
                        }
                    });
                } else {
                    baseViewHolder.setVisible(R.id.tv_phone, false);
                }
                baseViewHolder.setText(R.id.tv_handletime, EmptyUtils.isNotEmpty(item.getProcessTime()) ? item.getProcessTime() : "暂无");
                baseViewHolder.setText(R.id.tv_handle_result, EmptyUtils.isNotEmpty(item.getProcessStatus()) ? item.getProcessStatus() : "暂无");

                LinearLayout view_item = (LinearLayout) baseViewHolder.getView(R.id.ll_up);
                ViewGroup.LayoutParams params = view_item.getLayoutParams();
                // The block collapses by setting its height rather than its visibility. The
                // WRAP_CONTENT branch restores the height when a recycled row is rebound to an
                // item that has an explanation.
                if (EmptyUtils.isNotEmpty(item.getProcessExplain())) {
                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;//这句使item显示
                    view_item.setLayoutParams(params);
                    baseViewHolder.setText(R.id.tv_handle_becacse, item.getProcessExplain());
                } else {
                    params.height = 0;//这句使item消失
                    view_item.setLayoutParams(params);
                }
                //返工照片
                LinearLayout photo_item = (LinearLayout) baseViewHolder.getView(R.id.ll_photo);
                ViewGroup.LayoutParams paramsphoto = photo_item.getLayoutParams();
                // Expects getProcessImgUrl to return a list; an empty list collapses the photo
                // strip.
                if (item.getProcessImgUrl().size() > 0) {
                    paramsphoto.height = RelativeLayout.LayoutParams.WRAP_CONTENT;//这句使item显示
                    photo_item.setLayoutParams(paramsphoto);
                    RecyclerView mphotoRv = (RecyclerView) baseViewHolder.getView(R.id.interhave_rv);
                    // A new layout manager and a new adapter are created each time the row is
                    // bound.
                    mphotoRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    BaseQuickAdapter<String, BaseViewHolder> photoadapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, item.getProcessImgUrl()) {
                        @Override
                        protected void convert(BaseViewHolder holder, String url) {
                            ImgUtils.showImageView(mContext, R.mipmap.comimg_fail_240_180, url, (ImageView) holder.getView(R.id.detail_img));
                            // The entries are still images, so the video-play overlay is always
                            // hidden.
                            holder.setVisible(R.id.detail_video_play, false);
                            //点击进入大图，看大篇的图片
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (item.getProcessImgUrl().size() > 0) {
                                        // The position is read at click time, so it indexes the
                                        // same URL list passed to the big-image page. For example,
                                        // tapping the third thumbnail opens that page at index 2.
                                        int position = holder.getAdapterPosition();
                                        CommonUtils.gotoBigimgPage(mContext, position, item.getProcessImgUrl());
                                    }
                                }
                            });
                        }
                    };
                    mphotoRv.setAdapter(photoadapter);

                } else {
                    paramsphoto.height = 0;//这句使item消失
                    photo_item.setLayoutParams(paramsphoto);
                }
                //审核部分
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.user_signin_list_image_head_default_80, item.getAuditHeadImg(), (ImageView) baseViewHolder.getView(R.id.main_head_img));
                baseViewHolder.setText(R.id.main_tv_name, EmptyUtils.isNotEmpty(item.getAuditName()) ? item.getAuditName() : "游客");
                baseViewHolder.setText(R.id.main_tv_duty, (EmptyUtils.isNotEmpty(item.getAuditDepartment()) ? item.getAuditDepartment() : "未知部门") + "   " + (EmptyUtils.isNotEmpty(item.getAuditDuty()) ? item.getAuditDuty() : "未知职位"));
                if (EmptyUtils.isNotEmpty(item.getAuditPhone())) {
                    baseViewHolder.setVisible(R.id.main_tv_phone, true);
                    baseViewHolder.setText(R.id.main_tv_phone, item.getAuditPhone());
                    baseViewHolder.setOnClickListener(R.id.main_tv_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.getPhoneDialog(mContext, item.getAuditPhone()).show();
                        }
                    });
                } else {
                    baseViewHolder.setVisible(R.id.main_tv_phone, false);
                }
                baseViewHolder.setText(R.id.tv_shengtime, EmptyUtils.isNotEmpty(item.getAuditTime()) ? item.getAuditTime() : "暂无");
                baseViewHolder.setText(R.id.tv_shengresult, EmptyUtils.isNotEmpty(item.getAuditStatus()) ? item.getAuditStatus() : "暂无");

                LinearLayout view_shen = (LinearLayout) baseViewHolder.getView(R.id.ll_up_shen);
                ViewGroup.LayoutParams shenparams = view_shen.getLayoutParams();
                // Collapses or restores the audit explanation the same way as the handler
                // explanation.
                if (EmptyUtils.isNotEmpty(item.getAuditExplain())) {
                    shenparams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    view_shen.setLayoutParams(shenparams);
                    baseViewHolder.setText(R.id.tv_shen_becacse, item.getAuditExplain());
                } else {
                    shenparams.height = 0;
                    view_shen.setLayoutParams(shenparams);
                }

            }
        };
        mRv.setAdapter(mAdapter);
    }

    /**
     * Called by the binding's debounced click listener. Only the header back button has a case,
     * and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
        }
    }

    /**
     * A refresh resets mPage to 1 and turns off load-more. Every call shows the loading state
     * before the request starts.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
        }
        mStateView.showLoading();
        // Sends commentId and the current user's vcode, subscribes on the IO scheduler and
        // observes on the main thread, so the UI calls below run on the UI thread.
        Api.getInstance(2).getInternetBackList(commentId, SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Passes the subscription to addDisposable from the base activity.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<InternetDetailBack>>() {
            @Override
            public void accept(BaseResponse<InternetDetailBack> baseResponse) throws Exception {
                // Content is shown only when the code is 0 and the list is non-empty. A code of 0
                // with an empty list, or any other code, shows the empty state.
                if (baseResponse.getCode() == 0 && baseResponse.getDatas().size() > 0) {
                    mStateView.showContent();
                    mAdapter.setNewData(baseResponse.getDatas());
                } else {
                    mStateView.showEmpty();
                }
                // Stops the refresh spinner. The error path does the same, so the spinner never
                // stays on after a response or a failure.
                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing())
                    mSwip.setRefreshing(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request shows the same empty state as an empty result.
                mStateView.showEmpty();
                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing())
                    mSwip.setRefreshing(false);
            }
        });

    }
}

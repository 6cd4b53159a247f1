/*
 * Shows a paged list of environmental tasks under a row of category tabs, with a drop-down filter,
 * swipe-refresh and load-more. Every fetch goes through environmentList, which sends pageNum,
 * pageSize, dealStatus, status and the stored personId. On success it rebuilds the tab row from
 * the response, re-marks the tab at selectPosition and appends the page to data. Tab clicks,
 * filter choices, refresh, load-more and onResume each set pageNum (and sometimes status or
 * dealStatus) before calling it, so these fields are shared state that must be set before the
 * request. Tapping a task opens a detail screen chosen by the task's status and the stored person
 * type.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.EnvironmentListBean;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EnvironmentMissionActivity extends BaseActivity {
    @BindView(R.id.headerBackIV)
    ImageView headerBackIV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightTV)
    TextView headerRightTV;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.cl_select)
    ConstraintLayout clSelect;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_new_mission)
    TextView tvNewMission;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mViewAnimator)
    ViewAnimator viewAnimator;
    private BaseQuickAdapter<EnvironmentListBean.ExtendBeanX.ExtendBean, BaseViewHolder> rvTitleAdapter;//顶部按钮
    /**
     * Task list adapter backed by data; changes to data appear only after notifyDataSetChanged.
     */
    private BaseQuickAdapter<EnvironmentListBean.DatasBean, BaseViewHolder> adapter;
    /**
     * Replaced from the response's _extend list on every successful request.
     */
    private ArrayList<EnvironmentListBean.ExtendBeanX.ExtendBean> titleData = new ArrayList<>();
    private ArrayList<EnvironmentListBean.DatasBean> data = new ArrayList<>();
    /**
     * Sent as a request parameter and read by uiVisibleChange to show or hide the new-task button
     * and the filter bar.
     */
    private int status = 0;//顶部按钮的type值
    /**
     * Reset to 6 whenever a different tab is chosen; otherwise set from the tapped popup option's
     * value.
     */
    private int dealStatus = 6;//筛选状态，6表示全部
    /**
     * Makes the first successful response trigger exactly one more request, after status has been
     * taken from the selected tab.
     */
    private boolean firstRequest = true;//第一次进入界面的标志位
    /**
     * pageNum is 1-based; load-more increments it first, and a failed load-more decrements it
     * back.
     */
    private int pageNum = 1, pageSize = 10;//页数，每页数据
    /**
     * Defaults to 0, so the first response marks the first tab as selected; it must stay a valid
     * index into the rebuilt titleData.
     */
    private int selectPosition;//顶部按钮选中的position
    private BaseQuickAdapter<EnvironmentListBean.ExtendBeanX.ExtendBean.OptionsBean, BaseViewHolder> selectAdapter;//选择弹窗中的adapter
    /**
     * Shared with selectAdapter; refilled from the chosen tab's options.
     */
    private ArrayList<EnvironmentListBean.ExtendBeanX.ExtendBean.OptionsBean> selectData = new ArrayList<>();//选择弹窗中的数据
    private PopupWindow selectedPop;//选择弹窗

    @Override
    public int getLayoutId() {
        return R.layout.activity_environment_mission;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is used; requests go straight through Api in environmentList.
        return null;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        // Both helpers must run before any request, because environmentList and the tab binding
        // call rvTitleAdapter and selectAdapter, and the first request comes from onResume.
        setAdapter();
        initSelectedPop();
        headerTitleTV.setText("环保任务");
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the old rows are cleared only when the response
                // arrives, in onNext.
                pageNum = 1;
                environmentList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while on the first page, so coming back from a detail screen after loading
        // more pages keeps the pages already shown.
        if (pageNum == 1) {
            data.clear();
            environmentList();
        }
    }

    private void setAdapter() {
        //顶部按钮
        rvTitle.setLayoutManager(new GridLayoutManager(this, 4));
        rvTitleAdapter = new BaseQuickAdapter<EnvironmentListBean.ExtendBeanX.ExtendBean, BaseViewHolder>(R.layout.item_internet_menu, titleData) {
            @Override
            protected void convert(BaseViewHolder helper, EnvironmentListBean.ExtendBeanX.ExtendBean item) {

                helper.setText(R.id.tv_menu_name, item.getName());
                helper.setText(R.id.tv_dqr_num, item.getValue());


                //设置选中时的样式
                if (item.isSelected()) {
                    helper.itemView.setSelected(true);
                    // On the first bind of the selected tab, selectData is still empty, so it is
                    // filled here; the filter popup then has options before any tab is clicked.
                    if (selectData.isEmpty()) {
                        selectData.addAll(item.getOptions());
                        selectAdapter.notifyDataSetChanged();
                    }
                } else {
                    helper.itemView.setSelected(false);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // status and the visible controls are updated before the selection check,
                        // so tapping the current tab only refreshes visibility and sends no
                        // request.
                        status = item.getType();
                        uiVisibleChange();
                        if (item.isSelected()) {
                            return;
                        }
                        // A different tab restarts at page 1 with the filter back to 6 and its
                        // label reset. The tab's options replace the popup list. No selected flag
                        // is set here; onNext rebuilds titleData and marks the entry at
                        // selectPosition.
                        pageNum = 1;
                        dealStatus = 6;
                        tvSelect.setText("全部");
                        selectPosition = helper.getAdapterPosition();
                        selectData.clear();
                        selectData.addAll(item.getOptions());
                        selectAdapter.notifyDataSetChanged();
                        environmentList();
                    }
                });
            }
        };
        rvTitle.setAdapter(rvTitleAdapter);


        //列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<EnvironmentListBean.DatasBean, BaseViewHolder>(R.layout.item_environmental_list, data) {
            @Override
            protected void convert(BaseViewHolder holder, EnvironmentListBean.DatasBean item) {
                holder
                .setText(R.id.mTitleTv, item.getTaskName())
                .setText(R.id.mNameTimeTv, item.getUserName() + " " + item.getTime())
                .setText(R.id.mBtnTv, item.getDealStatusValue());
                // dealStatus values 0 to 5 each pick a badge background. Any other value sets
                // none, so the badge keeps the background its recycled view already had.
                switch (item.getDealStatus()) {
                    case 0:
                        holder.getView(R.id.mBtnTv).
                                setBackground(ContextCompat.getDrawable(EnvironmentMissionActivity.this, R.drawable.shape_enviroment_0));
                        break;
                    case 1:
                        holder.getView(R.id.mBtnTv).
                                setBackground(ContextCompat.getDrawable(EnvironmentMissionActivity.this, R.drawable.shape_enviroment_1));
                        break;
                    case 2:
                        holder.getView(R.id.mBtnTv).
                                setBackground(ContextCompat.getDrawable(EnvironmentMissionActivity.this, R.drawable.shape_enviroment_2));
                        break;
                    case 3:
                        holder.getView(R.id.mBtnTv).
                                setBackground(ContextCompat.getDrawable(EnvironmentMissionActivity.this, R.drawable.shape_enviroment_3));
                        break;
                    case 4:
                        holder.getView(R.id.mBtnTv).
                                setBackground(ContextCompat.getDrawable(EnvironmentMissionActivity.this, R.drawable.shape_enviroment_4));
                        break;
                    case 5:
                        holder.getView(R.id.mBtnTv).
                                setBackground(ContextCompat.getDrawable(EnvironmentMissionActivity.this, R.drawable.shape_enviroment_5));
                        break;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routing by task status: 0 opens the draft screen with type 0. 1 depends
                        // on the stored environmentPersonType. For "0", the task opens
                        // DetailProcessingActivity when its patrol person matches the stored
                        // personId, and DetailProcessing2Activity otherwise. For "1", it always
                        // opens DetailProcessingActivity with dealStatus. 2 and 3 open the review
                        // and finished screens. Other values do nothing.
                        switch (item.getStatus()) {
                            case 0:
                                Intent intent = new Intent(EnvironmentMissionActivity.this, DetailDraftActivity.class);
                                intent.putExtra("type", 0);
                                intent.putExtra("taskId", item.getTaskId());
                                startActivity(intent);
                                break;
                            case 1:
                                if (SPUtil.getString("environmentPersonType").equals("0")) {
                                    if (item.getPatrolPersonId().equals(SPUtil.getString("personId"))) {
                                        Intent intent2 = new Intent(EnvironmentMissionActivity.this, DetailProcessingActivity.class);
                                        intent2.putExtra("taskId", item.getTaskId());
                                        startActivity(intent2);
                                    } else {
                                        Intent intent1 = new Intent(EnvironmentMissionActivity.this, DetailProcessing2Activity.class);
                                        intent1.putExtra("taskId", item.getTaskId());
                                        startActivity(intent1);
                                    }

                                } else if (SPUtil.getString("environmentPersonType").equals("1")) {
                                    Intent intent2 = new Intent(EnvironmentMissionActivity.this, DetailProcessingActivity.class);
                                    intent2.putExtra("taskId", item.getTaskId());
                                    intent2.putExtra("dealStatus", item.getDealStatus());
                                    startActivity(intent2);
                                }
                                break;
                            case 2:
                                Intent intent3 = new Intent(EnvironmentMissionActivity.this, DetailReviewActivity.class);
                                intent3.putExtra("taskId", item.getTaskId());
                                startActivity(intent3);
                                break;
                            case 3:
                                Intent intent4 = new Intent(EnvironmentMissionActivity.this, DetailOverActivity.class);
                                intent4.putExtra("taskId", item.getTaskId());
                                startActivity(intent4);
                                break;
                        }
                    }
                });
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; on an error code or a network error the
                // callbacks roll it back and call loadMoreFail.
                pageNum++;
                environmentList();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 列表接口
     */
    private void environmentList() {
        // Redraws the tab row with the current titleData flags before the request is sent.
        rvTitleAdapter.notifyDataSetChanged();
        LoadingDialog.showDialogForLoading(this);
        // Runs on the io scheduler and delivers on the main thread, so the callbacks can touch
        // views. The subscription is handed to addDisposable as soon as it subscribes.
        Api.getInstance(2).environmentList(pageNum, pageSize, dealStatus, status, SPUtil.getString("personId"))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnvironmentListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EnvironmentListBean bean) {
                        // A non-zero code counts as failure: the server message is shown and a
                        // load-more page is rolled back. The existing rows and tabs stay
                        // unchanged.
                        if (bean.getCode() != 0) {
                            ToastUtils.showShortToast(bean.getMessage());
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            return;
                        }
                        // Paging runs only when page info is present. Page 1 clears the old rows
                        // first. Load-more stays enabled while currPage is below totalPage, e.g.
                        // page 2 of 3 enables it, page 3 of 3 disables it.
                        if (bean.getPage() != null) {
                            if (pageNum == 1) {
                                data.clear();
                            }
                            adapter.loadMoreComplete();
                            if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                                adapter.setEnableLoadMore(false);
                            } else {
                                adapter.setEnableLoadMore(true);
                            }
                        }
                        titleData.clear();
                        titleData.addAll(bean.get_extend().getExtend());
                        // The tab at selectPosition is re-marked and its type becomes status, e.g.
                        // with the default 0 the first tab's type is used for the follow-up
                        // request.
                        titleData.get(selectPosition).setSelected(true);
                        status = titleData.get(selectPosition).getType();
                        uiVisibleChange();
                        // The follow-up request is sent before this page is appended. Its own
                        // response, still at page 1, clears data and shows the rows for the
                        // selected tab's status.
                        if (firstRequest) {
                            environmentList();
                            firstRequest = false;
                        }
                        // One grid column per tab, so the row always fits every tab returned.
                        rvTitle.setLayoutManager(new GridLayoutManager(EnvironmentMissionActivity.this, bean.get_extend().getExtend().size()));
                        rvTitleAdapter.notifyDataSetChanged();
                        data.addAll(bean.getDatas());
                        // The ViewAnimator shows child 1 when there are no rows, and child 0 with
                        // the list otherwise.
                        if (data.size() == 0) {
                            viewAnimator.setDisplayedChild(1);
                        } else {
                            viewAnimator.setDisplayedChild(0);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: ", e);
                        ToastUtils.showShortToast("网络错误");
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onComplete() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        LoadingDialog.cancelDialogForLoading();

                    }
                });
    }




    /**
     * 按对应status显示不同的控件
     */
    private void uiVisibleChange() {
        // status为0时显示右上角的新建任务
        if (status != 0) {
            tvNewMission.setVisibility(View.GONE);
        } else {
            tvNewMission.setVisibility(View.VISIBLE);
        }

        //status为3或0时隐藏顶部select按钮
        if (status == 3 || status == 0) {
            clSelect.setVisibility(View.GONE);
        } else {
            clSelect.setVisibility(View.VISIBLE);
        }

        //草稿箱显示新建任务
        if (status == 0) {
            tvNewMission.setVisibility(View.VISIBLE);
        } else {
            tvNewMission.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.headerBackIV, R.id.cl_select, R.id.tv_new_mission})
    public void onClick(View view) {
        // Clicks are dispatched by view id through the ButterKnife binding.
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.cl_select:
                WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
                // Dims the window to 0.7 while the popup is open; the popup's dismiss listener
                // restores 1.0.
                wlBackground.alpha = 0.7f;
                getWindow().setAttributes(wlBackground);
                selectedPop.showAsDropDown(clSelect);
                break;
            case R.id.tv_new_mission:
                Intent intent = new Intent(this, DetailDraftActivity.class);
                // type 1 opens the draft screen for a new task; tapping a draft row passes type 0
                // with its taskId instead.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    private void initSelectedPop() {
        selectedPop = new PopupWindow(this);
        selectedPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        selectedPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectedPop.setTouchable(true);
        // Focusable and outside-touchable, so tapping outside closes it and runs the dismiss
        // listener that restores the window alpha.
        selectedPop.setFocusable(true);
        selectedPop.setOutsideTouchable(true);
        selectedPop.setBackgroundDrawable(new ColorDrawable(0x0000));
        selectedPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        selectedPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.alpha = 1.0f;
                getWindow().setAttributes(wl);
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Options are drawn from selectData, which the tab binding and tab clicks refill; the
        // selected option gets the main color and a check icon.
        selectAdapter = new BaseQuickAdapter<EnvironmentListBean.ExtendBeanX.ExtendBean.OptionsBean, BaseViewHolder>(R.layout.item_default_drop_down, selectData) {
            @Override
            protected void convert(BaseViewHolder helper, EnvironmentListBean.ExtendBeanX.ExtendBean.OptionsBean item) {
                helper.setText(R.id.text, item.getName());
                if (item.isSelect()) {
                    ((TextView) helper.getView(R.id.text)).setTextColor(getResources().getColor(R.color.main));
                    ((TextView) helper.getView(R.id.text)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.common_icon_choose), null);
                } else {
                    ((TextView) helper.getView(R.id.text)).setTextColor(getResources().getColor(R.color.text_nomal));
                    ((TextView) helper.getView(R.id.text)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The option value becomes dealStatus and its name the filter label. Only
                        // the tapped position keeps its select flag. The popup closes and the list
                        // reloads from page 1. Flags live on the option objects, so they persist
                        // while that tab's options stay in use.
                        dealStatus = item.getValue();
                        tvSelect.setText(item.getName());
                        for (int i = 0; i < selectData.size(); i++) {
                            if (i == helper.getAdapterPosition()) {
                                selectData.get(helper.getAdapterPosition()).setSelect(true);
                            } else {
                                selectData.get(i).setSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                        selectedPop.dismiss();
                        pageNum = 1;
                        environmentList();

                    }
                });
            }
        };
        recyclerView.setAdapter(selectAdapter);
        selectedPop.setContentView(view);
    }

    @Override
    protected void deInitUIandEvent() {

    }


}

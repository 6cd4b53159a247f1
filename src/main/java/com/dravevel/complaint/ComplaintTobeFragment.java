/*
 * Shows one complaint list with pull-to-refresh and paging. Page type "2" reads the operator list,
 * which also sends the stored account; any other page type reads the management list, which also
 * sends the complaint-type filter. Swipe, tab selection, onResume and a refresh event all call
 * getData(true), which restarts at page 1, while scrolling to the end calls getData(false). Each
 * successful response goes through setData, which advances mPage and treats a page of fewer than
 * 15 rows as the last. Each row's label, timer and bottom handler bar are chosen in convert from
 * the processing status ("1" to "6") and the page type.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.TabEntity;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.TimeUtils;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplaintTobeFragment extends BaseV4Fragment {
    // 头部
    @BindView(R.id.top_tab)
    CommonTabLayout mTopTab;
    // swip
    @BindView(R.id.swip)
    SwipeRefreshLayout mSwip;
    // rv
    @BindView(R.id.rv)
    RecyclerView mRv;
    // 状态view
    @BindView(R.id.state_view)
    MultipleStatusView mStateView;

    // 头部导航
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    // 页面类型
    private String mPageType = "";
    /**
     * Complaint-type filter sent only by the management request; empty means no filter, and only
     * the "dqr" tabs change it.
     */
    private String mComplaintType = "";
    /**
     * Processing-status filter sent by both requests; set from CommonUtils at the end of initTab,
     * then replaced by the non-"dqr" tabs with "56", "5" or "6".
     */
    private String mProcessingStatus = "";
    /**
     * Number of the next page to request, sent as a string; reset to 1 by a first-page load and
     * raised by setData after every successful response.
     */
    private int mPage = 1;
    // adapter
    private BaseQuickAdapter<ComplainList.DataBean, BaseViewHolder> mAdapter;
    // 数据  dqr 待确认  clz 处理中
    private String mContentStatus = "";

    /**
     * Sets the page type, which picks the endpoint and the row layout, and the content status,
     * which picks the tabs, labels and red-dot handling.
     */
    public static ComplaintTobeFragment getInstance(String pageType, String page) {
        ComplaintTobeFragment fragment = new ComplaintTobeFragment();
        fragment.mPageType = pageType;
        fragment.mContentStatus = page;
        return fragment;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout params come from the layout alone.
        return inflater.inflate(R.layout.fragment_complainttobe, null);
    }

    @Override
    public void initView(View view) {
        // Registration here is matched by the unregister in onDestroyView; initTab runs before
        // initAdapter, so mAdapter is only built after the tab listeners are set.
        EventBus.getDefault().register(this);
        initTab();
        initAdapter();
    }

    // 初始化Tab
    private void initTab() {
        // A swipe reloads from page 1 with the current filters.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // Tabs are shown only when CommonUtils allows them for this content status and page type;
        // otherwise the tab bar is removed from the layout.
        if (CommonUtils.isShowComplainStatus(mContentStatus, mPageType)) {
            mTopTab.setVisibility(View.VISIBLE);
            String[] status = null;
            // "dqr" uses the pending tab titles, and any other content status uses the
            // finished-status titles.
            if (mContentStatus.equals("dqr")) {
                status = getResources().getStringArray(R.array.complain_manageer_dqr_status);
            } else {
                status = getResources().getStringArray(R.array.complain_manageer_finishstatus);
            }
            for (int i = 0; i < status.length; i++) {
                // One tab per title, with no icons.
                mTabEntities.add(new TabEntity(status[i], 0, 0));
            }
            mTopTab.setTabData(mTabEntities);
            mTopTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (mContentStatus.equals("dqr")) {
                        // Tab positions map to complaint-type codes out of numeric order: 0 gives
                        // "" (all), 1 gives "1", 2 gives "3", 3 gives "2".
                        switch (position) {
                            case 0:
                                mComplaintType = "";
                                break;
                            case 1:
                                mComplaintType = "1";
                                break;
                            case 2:
                                mComplaintType = "3";
                                break;
                            case 3:
                                mComplaintType = "2";
                                break;
                            default:
                                mComplaintType = "";
                                break;
                        }
                    } else {
                        // Tab positions map to processing-status filters: 0 gives "56", 1 gives
                        // "5", 2 gives "6"; any other position falls back to "56".
                        switch (position) {
                            case 0:
                                mProcessingStatus = "56";
                                break;
                            case 1:
                                mProcessingStatus = "5";
                                break;
                            case 2:
                                mProcessingStatus = "6";
                                break;
                            default:
                                mProcessingStatus = "56";
                                break;
                        }
                    }
                    // Every tab change reloads from page 1 so the list never mixes rows from two
                    // filters.
                    getData(true);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            mTopTab.setCurrentTab(0);
        } else {
            mTopTab.setVisibility(View.GONE);
        }
        // This runs after the tab setup whether or not tabs are shown, so the starting filter
        // always comes from CommonUtils and not from the tab-0 mapping.
        mProcessingStatus = CommonUtils.getComplainStatus(mContentStatus, mPageType);
    }

    // 获取数据
    private void getData(final boolean clz) {
        // clz marks a first-page load: the page resets to 1, load-more is turned off so a scroll
        // can't ask for page 2 during the reload, and the loading view is shown.
        if (clz) {
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
            mStateView.showLoading();
        }
        // Page type "2" sends the account string from shared preferences; the other branch sends
        // mComplaintType in its place.
        if (mPageType.equals("2")) {
            String acc = SPUtil.getString("acc");
            // The request runs on an io thread and the result is delivered on the main thread; the
            // disposable goes to the base fragment's addDisposable as soon as it is subscribed.
            Api.getInstance(2)
                    .getComplaintOperatorList(SmartApplication.getInstance().getUser_2().getVcode(),
                            mProcessingStatus, acc, Consts.PAGE_SIZE, mPage + "")
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<ComplainList>>() {
                        @Override
                        public void accept(BaseResponse<ComplainList> listBaseResponse) throws Exception {
                            // setData advances mPage before load-more is turned back on, so the
                            // next scroll asks for the following page.
                            setData(clz, listBaseResponse.getData().getData());
                            if (clz) {
                                mAdapter.setEnableLoadMore(true);
                                // The spinner is stopped only if a swipe started it; loads from
                                // onResume or tabs never set it.
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed first page shows the empty view and turns load-more back
                            // on. A failed later page marks the footer as failed, and because
                            // mPage was not advanced, a retry asks for the same page.
                            if (clz) {
                                mStateView.showEmpty();
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    });
        } else {
            // 投诉管理
            Api.getInstance(2)
                    .getComplaintManagementList(SmartApplication.getInstance().getUser_2().getVcode(),
                            mProcessingStatus, mComplaintType, Consts.PAGE_SIZE, mPage + "")
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<ComplainList>>() {
                        @Override
                        public void accept(BaseResponse<ComplainList> listBaseResponse) throws Exception {
                            // Same success handling as above: rows first, then load-more and the
                            // spinner for first-page loads.
                            setData(clz, listBaseResponse.getData().getData());
                            if (clz) {
                                mAdapter.setEnableLoadMore(true);
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Same error handling as above: empty view on a first page, footer
                            // failure on a later one.
                            if (clz) {
                                mStateView.showEmpty();
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    });
        }
    }

    // rv adapter
    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; rows arrive through setNewData and addData in setData.
        mAdapter = new BaseQuickAdapter<ComplainList.DataBean, BaseViewHolder>(R.layout.item_complaint, null) {
            @Override
            protected void convert(final BaseViewHolder helper, final ComplainList.DataBean item) {
                // The type text and its color both come from the item's complaint type through
                // CommonUtils.
                helper.setText(R.id.tv_type, CommonUtils.getComplaintype(item.getComplaintType()));
                helper.setTextColor(R.id.tv_type, getResources().getColor(CommonUtils.getComplainColor(item.getComplaintType())));
                helper.setText(R.id.tv_time, "投诉时间 : " + item.getComplaintTime());
                helper.setText(R.id.tv_name, item.getComplaintTitle());
                helper.setText(R.id.tv_content, item.getContent());
                // A tap opens the operator detail screen for page type "2" and the general detail
                // screen otherwise; both get the id as a string, the item itself and the page
                // type.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mPageType.equals("2")) {
                            Intent intent = new Intent(getActivity(), ComplaintOperatorDetailsActivity.class);
                            intent.putExtra("mComplaintId", item.getId() + "");
                            intent.putExtra("mComplaintBean", item);
                            intent.putExtra("mComplaintPagetype", mPageType);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ComplaintDetailsActivity.class);
                            intent.putExtra("mComplaintId", item.getId() + "");
                            intent.putExtra("mComplaintBean", item);
                            intent.putExtra("mComplaintPagetype", mPageType);
                            startActivity(intent);
                        }

                    }
                });
                /**
                 *  ProcessingStatus 处理状态
                 ①待确认（ProcessingStatus=1）
                 ②待处理（ProcessingStatus=2）
                 ③已完成（ProcessingStatus=3）
                 ④已反馈（ProcessingStatus=4）
                 ⑤已核实（ProcessingStatus=5）
                 ⑥已退回（ProcessingStatus=6）
                 */
                if (item.getProcessingStatus().equals("1")) {
                    // Status "1" gets neither bar nor label. Recycled rows keep the last binding,
                    // so height is set to 0 and visibility to GONE here, and every other branch
                    // sets them again.
                    LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_bottom);
                    ViewGroup.LayoutParams params = ll.getLayoutParams();
                    params.height = 0;
                    ll.setLayoutParams(params);
                    ll.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_status, false);
                } else {
                    // 待处理
                    if (mPageType.equals("2") && item.getProcessingStatus().equals("2")) {
                        // Page type "2" with status "2" shows the time elapsed since the complaint
                        // and collapses the bar; the record branch further down opens the bar
                        // again when the item has records.
                        helper.setVisible(R.id.tv_time_out, true);
                        helper.setVisible(R.id.tv_status, false);
                        helper.setText(R.id.tv_time_out, CommonUtils.getTimeChange(item.getComplaintTime(), TimeUtils.getNowTimeString()));
                        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_bottom);
                        ViewGroup.LayoutParams params = ll.getLayoutParams();
                        params.height = 0;
                        ll.setLayoutParams(params);
                        ll.setVisibility(View.GONE);
                    } else {
                        // All other cases show the label and restore the bar at full width and
                        // wrapped height, to undo a collapse left from a recycled row.
                        helper.setVisible(R.id.tv_time_out, false);
                        helper.setVisible(R.id.tv_status, true);
                        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_bottom);
                        ll.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = ll.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        ll.setLayoutParams(params);
                    }
                    // 设置状态标签
                    if (item.getProcessingStatus().equals("5") || item.getProcessingStatus().equals("6")) {
                        // "5" shows a blue resolved label and "6" an orange returned label.
                        if (item.getProcessingStatus().equals("5")) {
                            helper.setText(R.id.tv_status, "已解决");
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_status_complaint_blue);
                        } else {
                            helper.setText(R.id.tv_status, "已退回");
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_status_complaint_orange);
                        }
                    } else {
                        if (item.getProcessingStatus().equals("4")) {
                            // Status "4" shows a handling count, with "0" when the count is empty,
                            // so a value of "3" reads "3次处理".
                            helper.setText(R.id.tv_status, (EmptyUtils.isNotEmpty(item.getProcessingTimes()) ? item.getProcessingTimes() : "0") + "次处理");
                        } else {
                            helper.setText(R.id.tv_status, CommonUtils.getComplainStatusStr(mContentStatus));
                        }
                        // Statuses other than "5" and "6" take their label background from the
                        // content status, not from the item.
                        helper.setBackgroundRes(R.id.tv_status, CommonUtils.getComplainStatusBgRes(mContentStatus));
                    }
                    // 设置底部信息
                    if (mPageType.equals("2")) {
                        // Page type "2" bottom bar: statuses "4" and "5" show the complainant, and
                        // others show the last handling record.
                        List<ComplainList.DataBean.RecordsBean> records = item.getRecords();
                        // 如果已反馈  或已核实 取投诉人信息  否则取records中的最后一条记录
                        if (item.getProcessingStatus().equals("4") || item.getProcessingStatus().equals("5")) {
                            showBottom(helper);
                            // A missing head image is passed as an empty string, so the default
                            // head resource is shown.
                            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, EmptyUtils.isNotEmpty(item.getComplaintUserHeadPortrait()) ? item.getComplaintUserHeadPortrait() : "", (ImageView) helper.getView(R.id.img_process_head));
                            // Department falls back to "游客" and the name to "未知姓名", joined by two
                            // spaces.
                            helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(item.getComplaintUserDeptName()) ? item.getComplaintUserDeptName() : "游客") + "  " + (EmptyUtils.isNotEmpty(item.getComplaintUsername()) ? item.getComplaintUsername() : "未知姓名"));
                            if (item.getProcessingStatus().equals("4")) {
                                helper.setText(R.id.tv_tag, "已反馈");
                            } else if (item.getProcessingStatus().equals("5")) {
                                helper.setText(R.id.tv_tag, "已核实");
                            }
                        } else {
                            if (item.getRecords().size() > 0) {
                                showBottom(helper);
                                // The last record in the list is taken as the latest handler.
                                ComplainList.DataBean.RecordsBean recordsBean = records.get(item.getRecords().size() - 1);
                                ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, (EmptyUtils.isNotEmpty(recordsBean.getHeadPortrait()) ? recordsBean.getHeadPortrait() : ""), (ImageView) helper.getView(R.id.img_process_head));
                                helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(recordsBean.getDeptName()) ? recordsBean.getDeptName() : "游客") + "  " + recordsBean.getUserName());
                                // Only status "3" gets a tag; otherwise the tag is cleared so a
                                // recycled row doesn't keep an old one.
                                if (item.getProcessingStatus().equals("3")) {
                                    helper.setText(R.id.tv_tag, "已完成");
                                } else {
                                    helper.setText(R.id.tv_tag, "");
                                }
                            } else {
                                // With no records there is no handler to show, so the bar is
                                // collapsed.
                                hideBottom(helper);
                            }
                        }

                    } else {
                        // Outside page type "2" the bar was already opened by the branch at 310,
                        // so status "2" only fills the handler and sets the tag to the elapsed
                        // time.
                        if (item.getProcessingStatus().equals("2")) {// 待处理
                            setBottomMsg(helper, item);
                            helper.setText(R.id.tv_tag, CommonUtils.getTimeChange(item.getComplaintTime(), TimeUtils.getNowTimeString()));
                        } else if (item.getProcessingStatus().equals("3")) {// 已完成
                            // Status "3" uses the last record and collapses the bar when there are
                            // none.
                            setBottomMsgNoClz(helper, item, "已完成");
                        } else if (item.getProcessingStatus().equals("4")) {// 已反馈
                            showBottom(helper);
                            // Here the head image is passed as it is, without the empty-string
                            // fallback used in the page-type "2" branch.
                            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, item.getComplaintUserHeadPortrait(), (ImageView) helper.getView(R.id.img_process_head));
                            helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(item.getComplaintUserDeptName()) ? item.getComplaintUserDeptName() : "游客") + "  " + (EmptyUtils.isNotEmpty(item.getComplaintUsername()) ? item.getComplaintUsername() : "未知姓名"));
                            helper.setText(R.id.tv_tag, "已反馈");
                        } else if (item.getProcessingStatus().equals("5")) {// 已核实
                            showBottom(helper);
                            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, item.getComplaintUserHeadPortrait(), (ImageView) helper.getView(R.id.img_process_head));
                            helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(item.getComplaintUserDeptName()) ? item.getComplaintUserDeptName() : "游客") + "  " + (EmptyUtils.isNotEmpty(item.getComplaintUsername()) ? item.getComplaintUsername() : "未知姓名"));
                            helper.setText(R.id.tv_tag, "已核实");
                        } else if (item.getProcessingStatus().equals("6")) {// 已退回
                            showBottom(helper);
                            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, item.getComplaintUserHeadPortrait(), (ImageView) helper.getView(R.id.img_process_head));
                            helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(item.getComplaintUserDeptName()) ? item.getComplaintUserDeptName() : "游客") + "  " + (EmptyUtils.isNotEmpty(item.getComplaintUsername()) ? item.getComplaintUsername() : "未知姓名"));
                            // Returned items use a tag made from the confirm type through
                            // CommonUtils.
                            helper.setText(R.id.tv_tag, CommonUtils.getConfirmType(item.getConfirmType()));
                        }
                    }
                }
            }
        };
        // Reaching the end of the list loads the next page without resetting mPage or the view
        // state.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    // 填充底部处理人
    private void setBottomMsg(BaseViewHolder helper, ComplainList.DataBean item) {
        // This does not change the bar's visibility; the caller relies on convert having opened
        // it. The name is used with no fallback.
        ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, item.getHeadPortrait(), (ImageView) helper.getView(R.id.img_process_head));
        helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(item.getDeptName()) ? item.getDeptName() : "游客") + "  " + item.getUserName());
    }

    // 显示底部处理人  已完成
    private void setBottomMsgNoClz(BaseViewHolder helper, ComplainList.DataBean item, String status) {
        // The same last-record logic as the page-type "2" branch, with the tag text passed in by
        // the caller.
        List<ComplainList.DataBean.RecordsBean> records = item.getRecords();
        if (records.size() > 0) {
            showBottom(helper);
            ComplainList.DataBean.RecordsBean recordsBean = records.get(item.getRecords().size() - 1);
            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, recordsBean.getHeadPortrait(), (ImageView) helper.getView(R.id.img_process_head));
            helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(recordsBean.getDeptName()) ? recordsBean.getDeptName() : "游客") + "  " + recordsBean.getUserName());
            helper.setText(R.id.tv_tag, status);
        } else {
            hideBottom(helper);
        }
    }

    // 显示底部信息
    private void showBottom(BaseViewHolder helper) {
        // Both visibility and layout params are restored, because hideBottom sets the height to 0
        // and a recycled view keeps that height.
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_bottom);
        ll.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = ll.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll.setLayoutParams(params);
    }

    // 隐藏底部信息
    private void hideBottom(BaseViewHolder helper) {
        // Height is set to 0 as well as GONE, and showBottom reverses both.
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_bottom);
        ViewGroup.LayoutParams params = ll.getLayoutParams();
        params.height = 0;
        ll.setLayoutParams(params);
        ll.setVisibility(View.GONE);
    }

    // 填充数据
    private void setData(boolean clz, List data) {
        // The page counter moves forward even when the response is empty.
        mPage++;
        // A null list counts as zero rows.
        int size = data == null ? 0 : data.size();
        if (clz) {
            if (size > 0) {
                // For the "dqr" list the host screen's first tab dot is shown when rows exist and
                // hidden when none do; the host must be a ComplaintManagementActivity for these
                // casts.
                if (mContentStatus.equals("dqr")) {
                    ((ComplaintManagementActivity) getActivity()).setDot(0);
                }
                mStateView.showContent();
                // A first page replaces all rows; a later page is appended below.
                mAdapter.setNewData(data);
            } else {
                if (mContentStatus.equals("dqr")) {
                    ((ComplaintManagementActivity) getActivity()).hideDot(0);
                }
                mStateView.showEmpty();
            }
        } else {
            if (size > 0) {
                mStateView.showContent();
                mAdapter.addData(data);
            } else {
                // An empty later page keeps the current rows on screen.
                mStateView.showContent();
            }
        }
        // A page of fewer than 15 rows is taken as the last: with 7 rows loadMoreEnd is called,
        // and with 15 rows loadMoreComplete lets the next scroll request page mPage. Passing clz
        // hides the end footer after a short first page.
        if (size < 15) {
            mAdapter.loadMoreEnd(clz);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, for example back from a detail screen, reloads from page 1.
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in initView, so events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ComplaintEventbus entity) {
        // A refresh event reloads the first page with the current filters.
        if (entity.isRefresh()) {
            getData(true);
        }
        // A time-refresh event affects only the "clz" list: it rebinds the rows on screen, so the
        // elapsed-time texts are computed again against the current time, with no network request.
        if (EmptyUtils.isNotEmpty(entity.isRefreshTime()) && entity.isRefreshTime()) {
            if (mContentStatus.equals("clz")) {
                mAdapter.notifyDataSetChanged();
                LogUtils.e("执行------------------>");
            }
        }
    }

}

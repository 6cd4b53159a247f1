/*
 * Shows a tabbed, pull-to-refresh list of published messages filtered by an integer status code,
 * with a colored status badge on each row and a visible header button that opens the new-message
 * screen. initView builds the tabs from parallel resource arrays and routes tab selection,
 * pull-to-refresh and onResume into getData(true), which fetches the current page for the current
 * status on the IO scheduler and applies the result on the main thread. The shared fields status
 * and page drive both the request and the row rendering. A reply is discarded when the status
 * field has changed while the request was in flight.
 */
package com.dravevel.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.AnnounceInfoMainActivity;
import com.dravevel.activity.NewAnnounceInfodetailsActivity;
import com.dravevel.activity.NewInfoAnnounceActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.MessageBean;
import com.dravevel.entity.TabEntity;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.StringUtils;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息编辑
 */
public class AnnounceEditFragment extends BaseV4Fragment{

    /**
     * Switches between the list and an empty view depending on whether a fetch returned rows.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStateView;
    /**
     * Page number, sent as a string; each refresh path sets it back to 1 before calling getData.
     */
    int page = 1;
    /**
     * Status code used for requests and for every row's badge; it starts at 4 and is replaced by
     * codes[position] when a tab is selected.
     */
    int status = 4;
    @BindView(R.id.ctl_announce_edit)
    CommonTabLayout tabEdit;
    @BindView(R.id.recycler_announce_edit)
    RecyclerView recyclerEdit;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Backing list shared with the adapter by reference; edits here only show after
     * notifyDataSetChanged.
     */
    private List<MessageBean> mDatas = new ArrayList<>();
    /**
     * Each row's badge follows the fragment-wide status field, so every visible row carries the
     * same label and colors.
     */
    private BaseQuickAdapter<MessageBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_announce_check,mDatas) {
        @Override
        protected void convert(BaseViewHolder helper, final MessageBean item) {
            helper.setText(R.id.tv_title,item.getTitle());
            // Content passes through decodeXmlString and then deleteHtmlImg before it is shown.
            helper.setText(R.id.tv_info,StringUtils.deleteHtmlImg(StringUtils.decodeXmlString(item.getContent())));
            helper.setText(R.id.tv_type,item.getInfoTypeName());
            helper.setText(R.id.tv_time,item.getPublishTime());
            // Commas between channel names become spaced bars, e.g. "A,B" shows as the prefix plus
            // "A  |  B"; getDitchTypeName() must not return null.
            helper.setText(R.id.tv_ditch_type,"发布渠道：" + item.getDitchTypeName().replaceAll(",","  |  "));
            // These defaults, with an empty label, remain when status is not one of 1 to 4.
            int color = getActivity().getResources().getColor(com.dravevel.netutildemo.R.color.main);
            int background = getActivity().getResources().getColor(R.color.color_e98ff);
            String str = "";
            if(status == 4){
                str = "待审核";
                color = getActivity().getResources().getColor(com.dravevel.netutildemo.R.color.main);
                background = getActivity().getResources().getColor(R.color.color_e98ff);
            }else if(status == 1){
                str = "审核通过";
                color = getActivity().getResources().getColor(R.color.color_00c320);
                background = getActivity().getResources().getColor(R.color.color_eaffed);
            }else if (status == 2){
                str = "审核不通过";
                color = getActivity().getResources().getColor(R.color.color_ff5252);
                background = getActivity().getResources().getColor(R.color.color_fff4f4);
            }else if(status == 3){
                str = "草稿";
                color = getActivity().getResources().getColor(com.dravevel.netutildemo.R.color.main);
                background = getActivity().getResources().getColor(R.color.color_e98ff);
            }
            helper.setText(R.id.tv_status_announce,str);
            helper.setTextColor(R.id.tv_status_announce,color);
            helper.setBackgroundColor(R.id.tv_status_announce,background);

            helper.setOnClickListener(R.id.ll_item_announce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), NewAnnounceInfodetailsActivity.class);
                    intent.putExtra("message", item);
                    // Status maps to the details screen's type extra: 2 gives 1, 3 gives 3, 1
                    // gives 4, and 4 or any other code gives 0.
                    if(status == 2){
                        // 审核失败的信息
                        intent.putExtra("type", 1);
                    }else if(status == 3){
                        // 草稿信息
                        intent.putExtra("type", 3);
                    }else if(status == 1){
                        // 审核通过信息
                        intent.putExtra("type", 4);
                    }else{
                        // 正常审核信息(待审核)
                        intent.putExtra("type", 0);
                    }
                    startActivity(intent);
                }
            });
        }
    };
    /**
     * Status codes indexed by tab position, loaded in initView together with the tab titles.
     */
    int[] codes;
    @BindView(R.id.headerTitleTV)
    TextView tvTitle;
    @BindView(R.id.swipeLayout_announce_edit)
    SwipeRefreshLayout swipeRefreshEdit;
    @BindView(R.id.headerRightTV)
    ImageView ivRight;
    @BindView(R.id.headerBackIV)
    ImageView ivBack;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frament_announce_edit,null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvTitle.setText("信息发布");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AnnounceInfoMainActivity)getActivity()).exit();
            }
        });
        // Here the header action is shown with an add icon and opens the new-message screen.
        ivRight.setImageResource(R.mipmap.xxsh_xinzeng);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the shared menus list from AnnounceStatisticsFragment is
                // non-null and non-empty; it is passed on as a JSON string.
                if (AnnounceStatisticsFragment.menus != null && !AnnounceStatisticsFragment.menus.isEmpty()) {
                    String json = JSON.toJSONString(AnnounceStatisticsFragment.menus);
                    Intent intent = new Intent(getActivity(), NewInfoAnnounceActivity.class);
                    intent.putExtra("array", json);
                    intent.putExtra("type", 1);
                    // Request code 1; returning here resumes the fragment, and onResume reloads
                    // the list.
                    startActivityForResult(intent, 1);
                }
            }
        });
        String[] mTitles = getResources().getStringArray(R.array.announce_edit);
        // codes needs at least as many entries as mTitles, because a tab's position indexes it
        // directly.
        codes = getResources().getIntArray(R.array.announce_edit_code);
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        tabEdit.setTabData(mTabEntities);
        // Set before the listener is attached, so no fetch starts here; the first load comes from
        // onResume with status still 4.
        tabEdit.setCurrentTab(0);
        tabEdit.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(codes!=null){
                    // E.g. selecting tab 1 sets status to codes[1], resets page to 1 and reloads
                    // from scratch.
                    status = codes[position];
                    page = 1;
                    getData(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Pull-to-refresh reloads page 1 of the current tab; the spinner is stopped in getData's
        // callbacks.
        swipeRefreshEdit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(true);
            }
        });

        initAdapter();
    }

    public void initAdapter(){
        recyclerEdit.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerEdit.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    public void getData(final boolean isRefresh) {
        // Snapshot of the status this request asks for, compared with the live field when the
        // reply arrives.
        final int requestStatus = status;
        // Uses vcode and personId of the current user from getUser_2(), which must be non-null.
        // Consts.PAGE_SIZE is the page size.
        Api.getInstance(2).getPublishInfoList(SmartApplication.getInstance().getUser_2().getVcode(),
                status, Consts.PAGE_SIZE, page + "", SmartApplication.getInstance().getUser_2().getPersonId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Passes the subscription to BaseV4Fragment's addDisposable as soon as the
                        // request is subscribed.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<MessageBean>>() {
                    @Override
                    public void accept(BaseResponse<MessageBean> response) throws Exception {
                        // Logged before the staleness check, so replies that are then dropped
                        // still reach the log.
                        LogUtils.e(response.toString());
                        // E.g. a request for status 4 is sent, then the tab with code 2 is
                        // selected; the late reply sees 4 != 2 and is ignored. Two overlapping
                        // requests for the same status both pass this check.
                        if (requestStatus != status) {
                            return;
                        }
                        if (isRefresh) {
                            // Cleared before the response is checked, so a refresh that returns no
                            // rows leaves an empty list behind the empty view.
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // Rows are appended only for a non-null response with code 0 and a
                        // non-empty data list; anything else shows the empty view.
                        if (EmptyUtils.isNotEmpty(response) && response.getCode() == 0 && EmptyUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            mStateView.showContent();
                            mDatas.addAll(response.getDatas());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mStateView.showEmpty();
                        }
                        // After a refresh, load-more is re-enabled and the swipe spinner is
                        // stopped if it is still spinning.
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            if(EmptyUtils.isNotEmpty(swipeRefreshEdit)&& swipeRefreshEdit.isRefreshing()) {
                                swipeRefreshEdit.setRefreshing(false);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (requestStatus != status) {
                            return;
                        }
                        // A failed refresh shows the empty view and stops the spinner without
                        // clearing mDatas.
                        if (isRefresh) {
                            mStateView.showEmpty();
                            if(EmptyUtils.isNotEmpty(swipeRefreshEdit)&& swipeRefreshEdit.isRefreshing()) {
                                swipeRefreshEdit.setRefreshing(false);
                            }
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            // A failed load-more is reported to the adapter instead of changing
                            // the state view.
                            mAdapter.loadMoreFail();
                        }
                    }
                });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the current tab on every resume, which includes first display and coming back
        // from the new-message screen.
        getData(true);
    }
}

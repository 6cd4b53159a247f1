/*
 * Shows a tabbed, pull-to-refresh list of published messages filtered by an integer status code,
 * with a colored status badge on each row. initView builds the tabs from two parallel resource
 * arrays and routes tab selection, pull-to-refresh and onResume into getData(true), which empties
 * the list and fetches the current page for the current status. The request runs on the IO
 * scheduler and its result is applied on the main thread, where mDatas, the adapter and the state
 * view change together. The shared fields status and page drive both the request and how rows are
 * drawn, and a generation counter discards replies from superseded refreshes.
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
 * 信息审核
 */
public class AnnounceCheckFragment extends BaseV4Fragment{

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
     * Current status code: it goes out with every request and also picks the badge drawn in every
     * row. It stays 4 until a tab is selected.
     */
    int status = 4;
    @BindView(R.id.ctl_announce_edit)
    CommonTabLayout tabEdit;
    @BindView(R.id.recycler_announce_edit)
    RecyclerView recyclerEdit;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Backing list handed to the adapter by reference, so clearing or appending here and then
     * calling notifyDataSetChanged is how the visible list changes.
     */
    private List<MessageBean> mDatas = new ArrayList<>();
    /**
     * Bumped on every refresh so that responses of earlier requests are ignored.
     */
    private int mRequestGen = 0;
    /**
     * The badge text and colors come from the fragment-wide status field, not from the item, so
     * all rows show the same badge.
     */
    private BaseQuickAdapter<MessageBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_announce_check,mDatas) {
        @Override
        protected void convert(BaseViewHolder helper, final MessageBean item) {
            helper.setText(R.id.tv_title,item.getTitle());
            // Content passes through decodeXmlString and then deleteHtmlImg before it is shown.
            helper.setText(R.id.tv_info,StringUtils.deleteHtmlImg(StringUtils.decodeXmlString(item.getContent())));
            helper.setText(R.id.tv_type,item.getInfoTypeName());
            helper.setText(R.id.tv_time,item.getPublishTime());
            helper.setText(R.id.tv_ditch_type,item.getDitchTypeName());
            // Each comma in the channel names becomes a spaced bar, e.g. "A,B" is shown as the
            // prefix plus "A  |  B"; getDitchTypeName() must not return null here.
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
                    // The details screen gets type 2 while the status-4 tab is shown and type 0
                    // for any other status.
                    if(status == 4){
                        intent.putExtra("type", 2);
                    }else{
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
        tvTitle.setText("信息审核");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AnnounceInfoMainActivity)getActivity()).exit();
            }
        });
        // The header action is hidden here, though it is still given the new-message click handler
        // below.
        ivRight.setVisibility(View.INVISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new-message screen only when the shared menus list from
                // AnnounceStatisticsFragment is non-null and non-empty; the list travels as a JSON
                // string.
                if (AnnounceStatisticsFragment.menus != null && !AnnounceStatisticsFragment.menus.isEmpty()) {
                    String json = JSON.toJSONString(AnnounceStatisticsFragment.menus);
                    Intent intent = new Intent(getActivity(), NewInfoAnnounceActivity.class);
                    intent.putExtra("array", json);
                    intent.putExtra("type", 1);
                    // Request code 1; when this fragment resumes afterwards, onResume reloads the
                    // list.
                    startActivityForResult(intent, 1);
                }
            }
        });
        String[] mTitles = getResources().getStringArray(R.array.announce_check);
        // codes needs at least as many entries as mTitles, because a tab's position is used
        // directly as an index into it.
        codes = getResources().getIntArray(R.array.announce_check_code);
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        tabEdit.setTabData(mTabEntities);
        // Set before the listener is attached, so it starts no fetch; the first load comes from
        // onResume with status still 4.
        tabEdit.setCurrentTab(0);
        tabEdit.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(codes!=null){
                    // E.g. selecting tab 2 sets status to codes[2], resets page to 1 and reloads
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
        // Only refreshes start a new generation, so a load-more shares the generation of the
        // refresh before it.
        if (isRefresh) {
            mRequestGen++;
        }
        // Captured per call so each callback can tell whether a newer refresh began after this
        // request was sent.
        final int gen = mRequestGen;
        // Sends the current user's vcode and personId, so getUser_2() must be non-null.
        // Consts.PAGE_SIZE is sent as the page size.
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
                        // E.g. tab A's refresh runs with gen 3, then tab B's refresh raises it to
                        // 4; A's late reply sees 3 != 4 and is dropped, so B's list is not
                        // overwritten.
                        if (gen != mRequestGen) {
                            return;
                        }
                        LogUtils.e(response.toString());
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
                        if (gen != mRequestGen) {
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

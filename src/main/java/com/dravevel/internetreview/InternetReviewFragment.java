/*
 * Shows one tab of the online review list: a dropdown filter, built from a status string array
 * chosen by mPageType, sits above a swipe-to-refresh RecyclerView that pages through results 15 at
 * a time. getData requests a page from Api, and setData merges it into the adapter and advances
 * mPage. Refresh (first load, pull, filter change or an InternetRefresh event) restarts at page 1,
 * while load-more continues from the current page. Tapping a row opens a detail activity picked by
 * mPageType. The fragment registers with EventBus in initView and unregisters in onDestroyView.
 */
package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.http.Api;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.internetreview.bean.InternetRefresh;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.view.DropDownMenu;
import com.dravevel.view.ListDropDownAdapter;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InternetReviewFragment extends BaseV4Fragment  {
    /**
     * Set only through getInstance; stays empty when the fragment is built another way, and then
     * none of the page-type branches below match.
     */
    private String mPageType="";//页面类型
    /**
     * Status filter sent with every request; empty until a dropdown entry is chosen.
     */
    private String states="";
    /**
     * Assigned by InternetReviewFragment_ViewBinding from R.id.trip_dropmenu; it must be bound
     * before initView dereferences it.
     */
    DropDownMenu mDroMenu;
    private RecyclerView mRecyclerView;
    /**
     * Single tab whose label returns to this text when the first dropdown entry is picked.
     */
    private String[] headers = {"全部"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter listAdapter;
    private String[] routeStateArr ;//状态类型
    private BaseQuickAdapter<InternetLsitBean.DatasBean, BaseViewHolder> mAdapter;
    private MultipleStatusView mStateView;
    /**
     * Next page to request; 1-based and reset by every refresh.
     */
    private int mPage = 1;
    private SwipeRefreshLayout mSwip;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_internetreview,null);
    }

    public static InternetReviewFragment getInstance(String pageType){
        InternetReviewFragment noTicketListFragment = new InternetReviewFragment();
        noTicketListFragment.mPageType = pageType;
        return noTicketListFragment;
    }

    @Override
    public void initView(View rootView) {
        // Paired with unregister in onDestroyView; EventBus throws if the same instance registers
        // twice without unregistering in between.
        EventBus.getDefault().register(this);
        // add item data
        ListView view = new ListView(getActivity());
        view.setDividerHeight(0);

        // The page types differ in which status list feeds the dropdown and whether its tab bar is
        // hidden.
        if(mPageType.equals("wpgldzp")){//待领取 未派工单
            mDroMenu.hideTop();
            routeStateArr = getResources().getStringArray(R.array.internet_top_ing);
        }else if(mPageType.equals("wpglzxz")){//执行中
            routeStateArr = getResources().getStringArray(R.array.internet_top_ing);
        }else if(mPageType.equals("wpgldsp")){//待审批
            routeStateArr = getResources().getStringArray(R.array.internet_top_dsp);
        }else if(mPageType.equals("wpglyjs")){//已经结束
            // Assumes the host is InternetReviewListActivity; the cast throws under any other
            // activity.
            if(((InternetReviewListActivity)getActivity()).getPageType() ==2){
                mDroMenu.hideTop();
            }
            routeStateArr = getResources().getStringArray(R.array.internet_top_end);
        }
        listAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(routeStateArr));
        view.setAdapter(listAdapter);
        popupViews.add(view);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listAdapter.setCheckItem(i);
                // Index 0 shows the headers label rather than the array entry: picking item 2
                // shows routeStateArr[2], while item 0 shows 全部.
                mDroMenu.setTabText((i == 0)?headers[0]:routeStateArr[i]);
                // The position is mapped to a status value, and the list reloads from page 1
                // before the menu closes.
                states = ComUtils.matchTourState(i);
                getData(true);
                mDroMenu.closeMenu();
            }
        });
        // The list, its status view and its refresh layout come from a separate layout that the
        // dropdown menu hosts as its content, so they are looked up in mInre_content rather than
        // in the fragment root.
        View mInre_content = LayoutInflater.from(getActivity()).inflate(R.layout.content_internetrview_list, null);
        // init list view data
        mRecyclerView = mInre_content.findViewById(R.id.inre_recycleview);
        mStateView = mInre_content.findViewById(R.id.multipleStatusView);
        mSwip = mInre_content.findViewById(R.id.sl_refresh);

        mDroMenu.setDropDownMenu(Arrays.asList(headers), popupViews, mInre_content);
        // The adapter must exist before getData runs, because getData calls setEnableLoadMore on
        // it.
        initAdapter();
        getData(true);
    }

    private void initAdapter() {
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive later through setNewData or addData in setData.
        mAdapter = new BaseQuickAdapter<InternetLsitBean.DatasBean, BaseViewHolder>(R.layout.item_internet_review_lists,null) {
            @Override
            protected void convert(BaseViewHolder helper, InternetLsitBean.DatasBean item) {
                ImgUtils.showImageView(getActivity(),R.mipmap.user_signin_list_image_head_default_80,item.getImgUrl(),
                        (ImageView) helper.getView(R.id.img_head));
                helper.setText(R.id.tv_source, EmptyUtils.isNotEmpty(item.getSource())?item.getSource():"未知");
                if(EmptyUtils.isNotEmpty(item.getProcessMsg())){
                    helper.setVisible(R.id.tv_status,true);
                    helper.setText(R.id.tv_status,item.getProcessMsg());
                    // The status pill background depends on both the tab type and the item's
                    // execution status.
                    helper.setBackgroundRes(R.id.tv_status, CommonUtils.getInternetStatusBgRes(mPageType,item.getExecutionStatus()));
                }else{
                    helper.setVisible(R.id.tv_status,false);
                }
                LinearLayout ll_star =helper.getView(R.id.ll_star);
                if(EmptyUtils.isNotEmpty(item.getScore())){
                    // The score string is parsed as a float; for "4.5" the bar gets rating 4.5 and
                    // the label shows 4.5分.
                    ll_star.setVisibility(View.VISIBLE);
                    ((BaseRatingBar)helper.getView(R.id.internet_rb)).setRating(Float.parseFloat(item.getScore()));
                    helper.setText(R.id.tv_leve, item.getScore()+"分");
                }else{
                    // INVISIBLE rather than GONE keeps the row the same height with or without a
                    // score.
                    ll_star.setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_content,EmptyUtils.isNotEmpty(item.getComment())?item.getComment():"暂无");
                helper.setText(R.id.tv_people,EmptyUtils.isNotEmpty(item.getAuther())?item.getAuther():"游客");
                if(EmptyUtils.isNotEmpty(item.getCommentDate())){
                    helper.setVisible(R.id.tv_time,true);
                    helper.setText(R.id.tv_time,item.getCommentDate());
                }else{
                    helper.setVisible(R.id.tv_time,false);
                }
                // Rows are recycled, so the listener is replaced on each bind to point at the
                // current item.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each page type opens its own detail screen. All pass commentId, and some
                        // add personType from the host activity or the item's execution status as
                        // pageType.
                        if(mPageType.equals("wpgldzp")){//待领取
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId",item.getCommentId());
                            ComUtils.hrefActivity(mContext, new InternetDetailDqrActivity(),  bundle);
                        }else if(mPageType.equals("wpglzxz")){//执行中
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId",item.getCommentId());
                            bundle.putInt("personType",((InternetReviewListActivity)getActivity()).getPageType());
                            bundle.putInt("pageType",item.getExecutionStatus());
                            ComUtils.hrefActivity(mContext, new InternetDetailingActivity(),  bundle);
                        }else if(mPageType.equals("wpgldsp")){//待审批
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId",item.getCommentId());
                            bundle.putInt("personType",((InternetReviewListActivity)getActivity()).getPageType());
                            ComUtils.hrefActivity(mContext, new InternetDetailHaveActivity(),  bundle);
                        }else if(mPageType.equals("wpglyjs")){//已经结束
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId",item.getCommentId());
                            bundle.putInt("pageType",item.getExecutionStatus());
                            ComUtils.hrefActivity(mContext, new InternetDetailCloseActivity(),  bundle);
                        }
                    }
                });
            }
        };
        // Load-more requests the current mPage without resetting it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    private void setData(boolean isRefresh, List data) {
        // Incremented on every successful response, even an empty one, so the next load-more asks
        // for the following page.
        mPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // An empty first page shows the empty view, but the adapter keeps whatever rows it
            // held before.
            if(size>0){
                mStateView.showContent();
                mAdapter.setNewData(data);
            }else{
                mStateView.showEmpty();
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A page shorter than the requested 15 means there is no more data: after a refresh,
        // loadMoreEnd(true) hides the end footer; after a load-more, it shows it. For pages of 15
        // and then 7 items, the first leaves load-more open and the second ends it.
        if (size < 15) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    private void getData(final boolean isRefresh) {
        // Load-more is disabled during a refresh so a scroll cannot start a page request alongside
        // the page 1 reload; both success and failure re-enable it.
        if (isRefresh) {
            mStateView.showLoading();
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
        }
        // Page number and page size are sent as strings; this size must match the 15 checked in
        // setData.
        Api.getInstance(2)
                .getInternetList(SmartApplication.getInstance().getUser_2().getPersonId(),mPageType,states,SmartApplication.getInstance().getUser_2().getVcode(),mPage+"",  "15")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to the base fragment's addDisposable.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InternetLsitBean>() {
                               @Override
                               public void accept(InternetLsitBean userInfoBean) throws Exception {
                                   // Runs on the main thread because of observeOn, so setData can
                                   // touch views. The data is applied before the code is checked,
                                   // so rows appear even when the code is not 0.
                                   setData(isRefresh, userInfoBean.getDatas());
                                   if(isRefresh){
                                       // Only on a refresh with code 0 are the _extend values
                                       // turned into strings and passed to the host's
                                       // notifyTopNum; for example, values 3 and 5 become "3" and
                                       // "5".
                                       if(userInfoBean.getCode()==0){
                                          InternetLsitBean.ExtendBeanX  mExtend =  userInfoBean.get_extend();
                                           List<InternetLsitBean.ExtendBeanX.ExtendBean> moreList =  mExtend.getExtend();
                                           if(moreList.size()>0){
                                               List datas = new ArrayList();
                                               for(int i=0;i<moreList.size();i++){
                                                   datas.add(""+moreList.get(i).getValue());
                                               }
                                               ((InternetReviewListActivity)getActivity()).notifyTopNum(datas);
                                           }
                                       }
                                       // Load-more and the refresh spinner are restored only after
                                       // a refresh; a load-more response has already been settled
                                       // by setData.
                                       mAdapter.setEnableLoadMore(true);
                                       if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                           mSwip.setRefreshing(false);
                                       }

                                   }
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure mPage is not advanced, so a load-more retry asks for
                                // the same page again.
                                if (isRefresh) {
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
    /**
     * Delivered on the main thread. EventBus posts to every registered subscriber of this type, so
     * each live instance reloads from page 1 when isRefresh is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(InternetRefresh messageEvent) {
        if(messageEvent.isRefresh()){//更新数据
            getData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

}

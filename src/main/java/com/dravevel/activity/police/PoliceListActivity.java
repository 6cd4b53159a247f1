/*
 * Shows the event reports for the current user's person id as a paged list with pull-to-refresh
 * and load-more. Each row can open an update screen, a command-centre screen or a video meeting.
 * init wires the views, starts location tracking and issues the first refresh. getData fetches one
 * page and hands it to setData, which replaces or appends rows, advances mPage and tells the
 * adapter whether more pages remain. refresh and the load-more listener both go through getData
 * and share mPage, TOTAL_SIZE and mRefreshCount. Every Rx subscription is collected through
 * addDisposable and disposed in onDestroy.
 */
package com.dravevel.activity.police;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.bean.PoliceListBean;
import com.dravevel.activity.rxprimiss.RxPermissions;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.scenic.qhls.R;
import com.dravevel.services.GaoDeLocation;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * description：报警列表 <br>
 */
public class PoliceListActivity extends BaseActivity {
    RecyclerView mRv;
    ImageView headerBackIV;
    TextView headerTitleTV;

    ViewAnimator mVa;

    SwipeRefreshLayout mSwip;
    /**
     * Next 1-based page to request; setData advances it after each accepted response and refresh
     * resets it to 1.
     */
    private int mPage = 1;
    private int PAGE_SIZE = 10;

    /**
     * Server-reported total row count, replaced by each accepted response; setData ends load-more
     * once the adapter holds this many rows.
     */
    private int TOTAL_SIZE = 1;
    /**
     * Advanced by refresh, so a load-more response issued before it is ignored.
     */
    private int mRefreshCount;
    private BaseQuickAdapter<PoliceListBean, BaseViewHolder> mAdapter;
    //定位
    private GaoDeLocation gaoDeLocation;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Only the first location fix is kept, so later fixes never move mLat, mLon or height.
     */
    private boolean isFirst = true;
    /**
     * Empty until the first fix arrives, and the update action refuses to open while either
     * coordinate is still empty.
     */
    private String mLat = "";
    private String mLon = "";
    private String height = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_list);
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void initUIandEvent() {
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        mRv = (RecyclerView) findViewById(R.id.police_list_rv);
        headerTitleTV = (TextView) findViewById(R.id.headerTitleTV);
        mVa = (ViewAnimator) findViewById(R.id.police_va);
        mSwip = (SwipeRefreshLayout) findViewById(R.id.swipsh);
        headerBackIV = (ImageView) findViewById(R.id.headerBackIV);
        headerBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initLocation();
        mSwip.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Shows the spinner for the initial getData(true) below; the refresh branches of both
        // response handlers clear it.
        mSwip.setRefreshing(true);
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        headerTitleTV.setText("事件列表");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first successful refresh supplies them through setNewData.
        mAdapter = new BaseQuickAdapter<PoliceListBean, BaseViewHolder>(R.layout.item_police_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, final PoliceListBean item) {
                helper.setText(R.id.tv_title, EmptyUtils.isNotEmpty(item.getTitle()) ? item.getTitle() : "事件未知");
                helper.setText(R.id.tv_start_time, EmptyUtils.isNotEmpty(item.getTime()) ? "发生时间: " + item.getTime() : "时间未知");
                helper.setText(R.id.tv_adress, EmptyUtils.isNotEmpty(item.getAddress()) ? "事件地点:" + item.getAddress() : "位置未知");

                helper.setOnClickListener(R.id.ll_update_shijian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The update screen needs coordinates, so before the first location fix
                        // this only shows a toast.
                        if (EmptyUtils.isNotEmpty(mLat) && EmptyUtils.isNotEmpty(mLon)) {
                            Bundle b = new Bundle();
                            b.putString("eventid", item.getId());
                            b.putString("mLat", mLat);
                            b.putString("mLon", mLon);
                            Intent intent = new Intent(PoliceListActivity.this, UpdataPoliceActivity.class);
                            intent.putExtras(b);
                            // Request code 5 pairs with onActivityResult, which refreshes the list
                            // when that screen returns result code 9.
                            startActivityForResult(intent, 5);
                        } else {
                            ToastUtils.showShortToast("定位失败!");

                        }

                    }
                });

                helper.setOnClickListener(R.id.ll_commandcenter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("eventid", item.getId());
                        b.putString("rtmpUrl", item.getRtmpUrl());
                        Intent intent = new Intent(PoliceListActivity.this, CommandCentreActivity.class);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                });

                helper.setOnClickListener(R.id.ll_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getVideoPermissions();
                    }
                });

                // Status 4 shows the in-progress badge and the processing block; any other
                // non-empty status shows the completed badge with that block hidden.
                if (EmptyUtils.isNotEmpty(item.getStatus())) {
                    if (item.getStatus() == 4) {
                        helper.setVisible(R.id.ll_ischuli, true);
                        helper.setBackgroundRes(R.id.ll_status, R.drawable.bg_status_orange);
                        helper.setImageResource(R.id.img_time, R.drawable.sjlb_clz);
                        helper.setText(R.id.tv_status, "处理中");
                    } else {
                        helper.setVisible(R.id.ll_ischuli, false);
                        helper.setBackgroundRes(R.id.ll_status, R.drawable.bg_status_green);
                        helper.setImageResource(R.id.img_time, R.drawable.sjlb_ywc);
                        helper.setText(R.id.tv_status, "已完成");

                    }
                }

            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);
        mRv.setAdapter(mAdapter);
        getData(true);
    }

    private void getVideoPermissions() {
        // The subscription is registered through doOnSubscribe, so onDestroy disposes it if the
        // activity closes while the prompt is pending.
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);

                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                // A false result does nothing; the meeting dialog opens only on a true result.
                if (result) {
                    // Meeting name, id and host come from string resources, so every row opens the
                    // same meeting no matter which event was tapped.
                    Meeting confBean = new Meeting();
                    confBean.setName(getString(R.string.meeting_title));
                    confBean.setAgoraType("1");
                    confBean.setOperation("2");
                    confBean.setId(getString(R.string.meeting_id));
                    confBean.setHostName(getString(R.string.meeting_name));
                    ShowDialog dialog = new ShowDialog();
                    dialog.EnterMeetingDialog(PoliceListActivity.this, confBean);
                }

            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isRefresh) {
        // Captures the refresh generation at request time, and both handlers compare it with the
        // current mRefreshCount.
        final int refreshCount = mRefreshCount;
        // Page and page size go out as strings along with the current user's person id. The
        // request runs on the io scheduler and results come back on the main thread.
        Api.getInstance(0).getPoliceList(mPage + "", PAGE_SIZE + "", SmartApplication.getInstance().getUser_2().getPersonId()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<PoliceListBean>>() {
            @Override
            public void accept(BaseResponse<PoliceListBean> policeListBeanBaseResponse) throws Exception {
                // Only load-more results are dropped when stale; a refresh result is always
                // applied. Example: page 3 is loading with mRefreshCount 0, the user pulls to
                // refresh and the count becomes 1, and the late page-3 response returns here
                // instead of appending to the new list.
                if (!isRefresh && refreshCount != mRefreshCount) return;
                // A non-numeric total makes parseInt throw inside this consumer, and RxJava then
                // delivers that exception to the error consumer below.
                TOTAL_SIZE = Integer.parseInt(policeListBeanBaseResponse.getPage().getTotal());
                // Child 0 holds the list, which undoes any earlier failed-refresh view.
                mVa.setDisplayedChild(0);

                if (isRefresh) {
                    setData(true, policeListBeanBaseResponse.getDatas());
                    // refresh turned load-more off before fetching, so it is switched back on only
                    // once the new first page is in place.
                    mAdapter.setEnableLoadMore(true);
                    mSwip.setRefreshing(false);
                } else {
                    setData(false, policeListBeanBaseResponse.getDatas());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (!isRefresh && refreshCount != mRefreshCount) return;
                ToastUtils.showShortToast(ExceptionHelper.handleException(e));
                if (isRefresh) {
                    // A failed refresh shows child 1; a failed page keeps the loaded list.
                    mVa.setDisplayedChild(1);
                    mAdapter.setEnableLoadMore(true);
                    mSwip.setRefreshing(false);
                } else {
                    // setData is not called on failure, so mPage stays on the failed page and the
                    // adapter's retry requests that same page again.
                    mAdapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates, then disposes every subscription collected by addDisposable.
        gaoDeLocation.stop();
        unDisposable();
    }

    private void loadMore() {
        getData(false);
    }

    private void refresh() {
        // Load-more is disabled and the refresh count advances so that a pending page cannot
        // append to the list being replaced.
        mPage = 1;
        mRefreshCount++;
        mAdapter.setEnableLoadMore(false);
        getData(true);
    }

    /**
     * Advances mPage even for an empty page. Example with TOTAL_SIZE 23 and PAGE_SIZE 10: refresh
     * loads 10 rows and mPage becomes 2, and because 10 < 23 load-more stays open. The next pages
     * bring the count to 20 and then 23, and 23 >= 23 ends load-more.
     */
    private void setData(boolean isRefresh, List data) {
        mPage++;
        final int size = data == null ? 0 : data.size();
        // A refresh replaces the rows even with a null or empty list, while an empty load-more
        // page leaves them unchanged.
        if (isRefresh) mAdapter.setNewData(data);
        else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        LogUtils.e("数据-->" + mAdapter.getItemCount());
        // loadMoreEnd receives isRefresh. When a refresh already holds every row, the adapter's
        // end-of-list footer is hidden; after a load-more, that footer is shown.
        if (mAdapter.getData().size() >= TOTAL_SIZE) mAdapter.loadMoreEnd(isRefresh);
        else mAdapter.loadMoreComplete();
    }

    private void initLocation() {
        gaoDeLocation = new GaoDeLocation();
        gaoDeLocation.init(this, new GaoDeLocation.OnGetCurrentLocationLisner() {
            @Override
            public void onResult(String locationType, String citycode, double latitude, double longitude, String address,
                                 Double altitude) {
                Log.e("定位成功", citycode + latitude + "--" + longitude + address);
                if (isFirst) {
                    isFirst = false;
                    mLat = latitude + "";
                    mLon = longitude + "";
                    height = altitude + "";
                }
            }

            @Override
            public void onError(String errorInfo) {
                LogUtils.e("定位失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update screen, launched with request code 5 and returning result code 9,
        // triggers a reload from page 1.
        if (resultCode == 9 && requestCode == 5) {
            refresh();
        }
    }

    /**
     * Called from onDestroy; after disposal, addDisposable starts a fresh container instead of
     * adding to the disposed one.
     */
    public void unDisposable() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.dispose();
        }
    }

    public void addDisposable(Disposable disposable) {
        // Adding to a disposed CompositeDisposable would dispose the new subscription at once, so
        // a missing or disposed container is replaced.
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        } else {
            mCompositeDisposable = new CompositeDisposable();
            mCompositeDisposable.add(disposable);
        }
    }
}

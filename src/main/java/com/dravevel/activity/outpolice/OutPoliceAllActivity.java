/*
 * Shows a paged list of records, each row with a name, a time and a viewed or unviewed badge,
 * filtered by one of four type codes, with a total count above the list. initView registers for
 * EventBus, builds the adapter, picks the starting type from the "Position" extra and loads page
 * 1. Pull-to-refresh, a radio change or a type-0 EvenBusDetail event reloads page 1, and the
 * adapter's load-more callback fetches the next page. getData sends each request and setData
 * merges the result, and both share mPage, mType and the adapter. Tapping a row opens
 * OutPoliceDetailActivity for that record's id.
 */
package com.dravevel.activity.outpolice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.outpolice.bean.EvenBusDetail;
import com.dravevel.activity.outpolice.bean.OutToatalBean;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutPoliceAllActivity extends BaseActivity {

    /**
     * The view fields are package-private so that OutPoliceAllActivity_ViewBinding, in the same
     * package, can assign them; they are null until that binding runs.
     */
    RecyclerView mRv;
    ViewAnimator mVa;
    TextView headerTitleTV;
    RadioGroup scenicRg;
    TextView tvAll;
    SwipeRefreshLayout swipeLayout;
    RadioButton rbtnDay;
    RadioButton rbtnMouth;
    RadioButton rbtnJi;
    RadioButton rbtnYear;

    //adapter
    private BaseQuickAdapter<OutToatalBean.DataBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * Next page to request, starting at 1. getData(true) resets it to 1, and setData increments it
     * after every successful response, so once the first page has loaded a load-more asks for page
     * 2.
     */
    private int mPage = 1;
    /**
     * Type code sent with each request: "1" to "4", matching the rbtn_base, rbtn_map, rbtn_video
     * and rbtn_year buttons (fields rbtnDay, rbtnMouth, rbtnJi and rbtnYear).
     */
    private String mType = "1";
    /**
     * Rows asked for per page; a response with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * Initial, empty backing list handed to the adapter in initAdapter.
     */
    private List<OutToatalBean.DataBean.ListBean> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_police_all;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        //注册EvneBus
        EventBus.getDefault().register(this);
        headerTitleTV.setText("越界事件总览");
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        //recycler
        initAdapter();
        // This listener is attached after the "Position" switch below, so the setChecked calls
        // there cannot reach it.
        RadioGroup.OnCheckedChangeListener typeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_base:
                        mType = "1";
                        getData(true);
                        break;
                    case R.id.rbtn_map:
                        mType = "2";
                        getData(true);
                        break;
                    case R.id.rbtn_video:
                        mType = "3";
                        getData(true);
                        break;
                    case R.id.rbtn_year:
                        mType = "4";
                        getData(true);
                        break;
                }
            }
        };
        // Starting tab chosen by the launcher: 0 to 3 map to types "1" to "4" and check the
        // matching button. Any other value leaves mType at "1", checks nothing here and sends no
        // request.
        int position = getIntent().getIntExtra("Position", 0);
        switch (position) {
            case 0:
                mType = "1";
                rbtnDay.setChecked(true);
                rbtnMouth.setChecked(false);
                rbtnJi.setChecked(false);
                rbtnYear.setChecked(false);
                getData(true);
                break;
            case 1:
                mType = "2";
                rbtnDay.setChecked(false);
                rbtnMouth.setChecked(true);
                rbtnJi.setChecked(false);
                rbtnYear.setChecked(false);
                getData(true);
                break;
            case 2:
                mType = "3";
                rbtnDay.setChecked(false);
                rbtnMouth.setChecked(false);
                rbtnJi.setChecked(true);
                rbtnYear.setChecked(false);
                getData(true);
                break;
            case 3:
                mType = "4";
                rbtnDay.setChecked(false);
                rbtnMouth.setChecked(false);
                rbtnJi.setChecked(false);
                rbtnYear.setChecked(true);
                getData(true);
                break;
        }
        scenicRg.setOnCheckedChangeListener(typeListener);
    }

    /**
     * Requests page mPage of mType with the user's vcode. With isRefresh true it first resets to
     * page 1, turns off load-more and shows the spinner, so a load-more cannot run alongside the
     * reload; the success and error handlers turn both back.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
            swipeLayout.setRefreshing(true);
        }
        Api.getInstance(2).getAllList(SmartApplication.getInstance().getUser_2().getVcode(), mPage + "", PAGE_SIZE + "", mType).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Registering the subscription puts it within reach of unDisposable in onDestroy.
                OutPoliceAllActivity.this.addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OutToatalBean>() {
            @Override
            public void accept(OutToatalBean baseEntity) throws Exception {
                // The total comes from the response's num, not from the row count, and it is
                // rewritten on every page, load-more pages included.
                tvAll.setText(baseEntity.getData().getNum() + "");
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                }
                setData(isRefresh, baseEntity.getData().getList());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed refresh sets the count to 0 and shows child 1, the empty view.
                if (!isRefresh) {
                    // A failed later page leaves mPage unchanged, because only setData advances
                    // it, so the next load-more retries the same page.
                    mAdapter.loadMoreFail();
                } else {
                    tvAll.setText(0 + "");
                    mVa.setDisplayedChild(1);
                    mAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }


    /**
     * The ViewBinding wires both the title text and the back icon to this method; only the back
     * icon's id finishes, so a tap on the title does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.headerBackIV) {
            finish();
        }
    }

    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // A confirm value of "1" gives the green 已查看 badge, and any other value gives the orange
        // 未查看 badge. Both branches set text and background, because a recycled holder would
        // otherwise keep the previous row's badge.
        mAdapter = new BaseQuickAdapter<OutToatalBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_out_list, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, OutToatalBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_time, item.getDateTime());
                if (item.getConfirm().equals("1")) {
                    helper.setText(R.id.tv_done, "已查看");
                    helper.setBackgroundRes(R.id.tv_done,R.drawable.bg_status_green);
                } else {
                    helper.setBackgroundRes(R.id.tv_done,R.drawable.bg_status_orange);
                    helper.setText(R.id.tv_done, "未查看");
                }
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage already points to the next page, because setData advanced it after the
                // last success.
                getData(false);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record id goes as the "OutDetailId" string extra. No "DetailId" extra is
                // added, so the detail screen keeps type 0 and posts EvenBusDetail(0) after an
                // update, which Event below turns into a refresh.
                OutToatalBean.DataBean.ListBean item = (OutToatalBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("OutDetailId", item.getId() + "");
                Intent paymentIntent = new Intent(mContext, OutPoliceDetailActivity.class);
                paymentIntent.putExtras(bundle);
                startActivity(paymentIntent);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unDisposable();
        //注销EvneBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置数据
     *
     * @param isRefresh
     * @param list
     */
    private void setData(boolean isRefresh, List list) {
        // mPage advances on every success, even when the page comes back empty.
        mPage++;
        // A null list counts as empty.
        final int size = list == null ? 0 : list.size();
        // On refresh, a non-empty page replaces the adapter data and shows child 0, the list. An
        // empty page shows child 1 and leaves the adapter's items as they were.
        if (isRefresh) {
            if (size > 0) {
                mVa.setDisplayedChild(0);
                mAdapter.setNewData(list);
            } else {
                mVa.setDisplayedChild(1);
            }
        } else {
            if (size > 0) {
                // Later pages are appended; an empty later page adds nothing.
                mAdapter.addData(list);
            }
        }
        // Example: 15 rows calls loadMoreComplete, so another page can be requested; 9 rows ends
        // paging. On a later page loadMoreEnd(false) lets the no-more footer show.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Runs on the main thread. Only a type-0 event reloads, so EvenBusDetail(1) posts are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenBusDetail evenBusDetail) {
        if (evenBusDetail.getType() == 0) {
            getData(true);
        }
    }
}

/*
 * Shows a date's list of events fetched from the server, with a confirm-status badge per row and a
 * summary count row above the list. The date comes from the "OutYear" intent extra or the date
 * picker, and the type filter comes from the radio group. Swipe-to-refresh, filter or date
 * changes, and an EventBus event of type 1 all re-run getListData. Responses land on the main
 * thread. Each request is stamped with an incrementing id, so only the latest response can change
 * the screen. Rows open OutPoliceDetailActivity, and EventBus registration lasts from initView to
 * onDestroy.
 */
package com.dravevel.activity.outpolice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.outpolice.bean.EvenBusDetail;
import com.dravevel.activity.outpolice.bean.OutMap;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutPoliceListActivity extends BaseActivity {


    /**
     * Package-private view fields are written by OutPoliceListActivity_ViewBinding and nulled
     * again by its unbind.
     */
    TextView headerTitleTV;
    RecyclerView mRv;
    ViewAnimator mVa;
    RadioGroup scenicRg;

    TextView tvAll;
    TextView tvUncomplte;
    TextView tvTime;
    SwipeRefreshLayout swipeLayout;

    /**
     * The total-count row, shown only when the filter is all; mLL_top2 wraps the whole summary and
     * is hidden for empty or failed results.
     */
    LinearLayout mLL_top;
    TextView mTv_un;
    LinearLayout mLL_top2;

    /**
     * The same list instance the adapter was built on; responses clear and refill it in place so
     * notifyDataSetChanged sees the new rows.
     */
    private List<OutMap.DataBean.CountEventBean> mDatas = new ArrayList<>();
    private BaseQuickAdapter<OutMap.DataBean.CountEventBean, BaseViewHolder> mAdapter;
    /**
     * Filter sent to the server: "" for all, "0" and "1" pick which completion count the summary
     * shows.
     */
    private String type = "";
    /**
     * Numeric parts of the selected date, used to preselect the picker; eventDate is the string
     * actually sent with the request.
     */
    private int eventYear;
    private int eventMonth;
    private int eventDay;
    private String eventDate = "";
    /** Incremented for each list request; only the latest request updates the screen. */
    private int listRequestId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_police_list;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Needed for the @Subscribe handler Event to receive anything; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        headerTitleTV.setText("越界事件列表");
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListData();
            }
        });

        // Expects "year-month-day". For example "2018-05-03" gives 2018, 5 and 3, while the label
        // keeps the split strings, so it reads 2018年05月03日. A missing or malformed extra throws,
        // and the stack trace is printed; fields assigned before the throw keep their new values.
        try {
            eventDate = getIntent().getStringExtra("OutYear");
            String[] split = eventDate.split("-");
            eventYear = Integer.parseInt(split[0]);
            eventMonth = Integer.parseInt(split[1]) ;
            eventDay  = Integer.parseInt(split[2]);
            tvTime.setText(split[0]+"年"+split[1]+"月"+split[2]+"日");
        }catch (Exception e){
            e.printStackTrace();
        }

        // The adapter is wired to mDatas before the first request, so the first response has a
        // list to fill.
        initAdapter();
        getListData();

        // Each recognised button sets type and then refetches; an unlisted id changes nothing.
        scenicRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_base: {
                        type = "";
                        getListData();
                    }
                    break;
                    case R.id.rbtn_video: {
                        type = "1";
                        getListData();
                    }
                    break;
                    case R.id.rbtn_map: {
                        type = "0";
                        getListData();
                    }
                    break;
                }

            }
        });
    }

    @Override
    protected void initUIandEvent() {

    }

    private void getListData() {
        // Example: a refresh starts request 3, then a filter change starts 4. When 3 answers late,
        // 3 != 4, so it is dropped and leaves the spinner to request 4.
        final int requestId = ++listRequestId;
        swipeLayout.setRefreshing(true);
        // The network call runs on the io scheduler, and both callbacks run on the main thread
        // because they touch views.
        Api.getInstance(2).getOutList(SmartApplication.getInstance().getUser_2().getVcode(),eventDate,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutMap>() {
                    @Override
                    public void accept(OutMap outMap) throws Exception {
                        if (requestId != listRequestId) {
                            return;
                        }
                        swipeLayout.setRefreshing(false);

                        // A non-empty list shows animator child 0 (the list); an empty one shows
                        // child 1 and hides the summary.
                        if (outMap.getData().getCountEvent().size() > 0) {
                            mLL_top2.setVisibility(View.VISIBLE);
                            mVa.setDisplayedChild(0);
                            mDatas.clear();
                            mDatas.addAll(outMap.getData().getCountEvent());
                            mAdapter.notifyDataSetChanged();
                            // For "0" the summary shows the uncompleted count, for "1" the
                            // completed count, and otherwise the sum plus the uncompleted count.
                            // In the first two cases the total row is hidden.
                            if (type.equals("0")){
                                mTv_un.setText("未查看报警数:");
                                mLL_top.setVisibility(View.GONE);
                                tvUncomplte.setText(""+outMap.getData().getCompletion().getUnComplete());
                            }else if (type.equals("1")){
                                mLL_top.setVisibility(View.GONE);
                                mTv_un.setText("已查看报警数:");
                                tvUncomplte.setText(""+outMap.getData().getCompletion().getComplete());
                            }else {
                                mLL_top.setVisibility(View.VISIBLE);
                                mTv_un.setText("未查看报警数:");
                                tvAll.setText(""+outMap.getData().getCompletion().getSum());
                                tvUncomplte.setText(""+outMap.getData().getCompletion().getUnComplete());
                            }

                        } else {
                            mLL_top2.setVisibility(View.GONE);
                            mVa.setDisplayedChild(1);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The same stale check as the success path keeps an old failure from
                        // hiding a newer result.
                        if (requestId != listRequestId) {
                            return;
                        }
                        mLL_top2.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        mVa.setDisplayedChild(1);
                    }
                });
    }

    private void initAdapter() {
        // 初始化越界事件列表
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Rows use item_out_list; a confirm value of exactly "1" shows the green viewed badge, and
        // any other value shows the orange unviewed one.
        mAdapter = new BaseQuickAdapter<OutMap.DataBean.CountEventBean, BaseViewHolder>(R.layout.item_out_list, mDatas) {

            @Override
            protected void convert(BaseViewHolder helper, OutMap.DataBean.CountEventBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_time, item.getDataTime());

                if (item.getConfirm().equals("1")) {
                    helper.setBackgroundRes(R.id.tv_done, R.drawable.bg_status_green);
                    helper.setText(R.id.tv_done, "已查看");
                } else {
                    helper.setBackgroundRes(R.id.tv_done, R.drawable.bg_status_orange);
                    helper.setText(R.id.tv_done, "未查看");
                }


            }
        };
        // 越界事件点击进入详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the event id under "OutDetailId" and a fixed
                // DetailId of 1.
                OutMap.DataBean.CountEventBean item = (OutMap.DataBean.CountEventBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("OutDetailId", item.getId());
                bundle.putInt("DetailId",1);
                Intent intent = new Intent(mContext, OutPoliceDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    /**
     * Reached through the binding's debounced listeners on the back icon, the date icon and the
     * title.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.img_seclected:
                // The selectable range starts at 2017-10-14 and ends on day 15 of the current
                // month, ten years ahead. The year and month come from splitting getNowTimeString2
                // on "-", so that string must start with year then month.
                DatePicker picker = new DatePicker(this, 0);
                picker.setGravity(Gravity.BOTTOM);
                int screenWidthPixels = picker.getScreenWidthPixels();
                picker.setWidth(screenWidthPixels);
                picker.setRangeStart(2017, 10, 14);
                String nowTimeString2 = TimeUtils.getNowTimeString2();
                String[] split = nowTimeString2.split("-");
                picker.setRangeEnd(Integer.parseInt(split[0])+10,Integer.parseInt(split[1]), 15);
                picker.setSelectedItem(eventYear, eventMonth, eventDay);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year+"-"+month+"-"+day);
                        eventYear = Integer.parseInt(year);
                        eventMonth = Integer.parseInt(month);
                        eventDay =  Integer.parseInt(day);
                        eventDate = year+"-"+month+"-"+day;
                        tvTime.setText((year+"年"+month+"月"+day+"日"));
                        getListData();
                    }
                });
                picker.show();
                break;

            case R.id.headerTitleTV:
                break;
        }

    }

    /**
     * Delivered on the main thread; only type 1 triggers a reload, other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenBusDetail evenBusDetail) {
        if (evenBusDetail.getType() == 1) {
            getListData();
        }
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further EventBus deliveries to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}

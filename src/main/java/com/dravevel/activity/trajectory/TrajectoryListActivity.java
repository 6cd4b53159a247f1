/*
 * Shows one person's trajectory records between a start and an end date, a one-week window ending
 * today by default. initView fills both dates, reads the person id from the launching intent,
 * builds the list adapter and runs the first fetch. Each fetch sends the current dates to the
 * event-week endpoint and shows either the list or the empty state. Picking a new start or end
 * date in onViewClicked updates the matching fields and fetches again. Tapping a record that has
 * locations opens TrajectoryMapActivity with that record.
 */
package com.dravevel.activity.trajectory;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.TimeUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.CenterDrawableTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class TrajectoryListActivity extends BaseActivity {

    /**
     * Child 0 holds the record list; child 1 serves as the empty or error state, shown on any
     * failure.
     */
    ViewAnimator mVa;
    RecyclerView mRv;
    TextView headerTitleTV;
    CenterDrawableTextView mStartTime;
    CenterDrawableTextView mEndTime;

    private BaseQuickAdapter<TrajectBean.DataBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * The end date as sent in the request; it holds today until the end picker changes it.
     */
    private String eventDate = "";
    /**
     * The start date as sent in the request; initView sets it to seven days before today.
     */
    private String eventDateTop = "";
    /**
     * Read from the "persionid" extra, or 0 when the intent lacks it; sent as personId and passed
     * on to the map screen.
     */
    private int persionId;
    /**
     * End date split into parts so the end picker can open on the current choice; the month is
     * 1-based, like the picker's.
     */
    private int eventYear, eventMonth, eventDay;
    /**
     * Start date parts, kept for the start picker the same way as the end date parts.
     */
    private int eventYearTop, eventMonthTop, eventDayTop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory_list;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initUIandEvent() {

    }

    @Override
    public void initView() {
        Calendar cDefault = Calendar.getInstance();
        eventYear = cDefault.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to match the 1-based months the picker
        // uses.
        eventMonth = cDefault.get(Calendar.MONTH) + 1;
        eventDay = cDefault.get(Calendar.DAY_OF_MONTH);
        eventDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");

        // default start date is one week before today
        Calendar calendar = Calendar.getInstance();
        // The Calendar is lenient, so a day below 1 rolls back into the previous month: on March 3
        // the day becomes -4, which normalizes to the end of February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
        String dateTop = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        LogUtils.e("---------->" + dateTop);
        eventDateTop = dateTop;
        // The start date parts are parsed back out of the formatted "yyyy-MM-dd" string, so index
        // 0 is the year, 1 the month and 2 the day.
        String[] s = dateTop.split("-");
        eventYearTop = Integer.parseInt(s[0]);
        eventMonthTop = Integer.parseInt(s[1]);
        eventDayTop = Integer.parseInt(s[2]);
        persionId = getIntent().getIntExtra("persionid", 0);
        headerTitleTV.setText("一周轨迹列表");
        mStartTime.setText("开始时间");
        mEndTime.setText("结束时间");
        // The adapter is attached before the first fetch so the response callback always has a
        // list to fill.
        initAdapter();
        getData();

    }

    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only after a successful response calls
        // setNewData.
        mAdapter = new BaseQuickAdapter<TrajectBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_traject_list, null) {
            @Override
            protected void convert(BaseViewHolder holder, TrajectBean.DataBean.ListBean item) {
                holder.setText(R.id.ele_tv_content, item.getTaskName());
                holder.setText(R.id.ele_eventLocation, item.getRoutePointName());
                holder.setText(R.id.ele_coname, item.getPlanTime());
                // Maps status codes 0 through 6 to fixed labels; any other code falls through to
                // the last branch's fallback label.
                if (item.getStatus() == 1) {
                    holder.setText(R.id.btn_weiwei, "已取消");
                } else if (item.getStatus() == 0) {
                    holder.setText(R.id.btn_weiwei, "--");
                } else if (item.getStatus() == 2) {
                    holder.setText(R.id.btn_weiwei, "执行中");
                } else if (item.getStatus() == 3) {
                    holder.setText(R.id.btn_weiwei, "未开始");
                } else if (item.getStatus() == 4) {
                    holder.setText(R.id.btn_weiwei, "按期完成");
                } else if (item.getStatus() == 5) {
                    holder.setText(R.id.btn_weiwei, "延期完成");
                } else if (item.getStatus() == 6) {
                    holder.setText(R.id.btn_weiwei, "过期未完成");
                } else {
                    holder.setText(R.id.btn_weiwei, "未知");
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrajectBean.DataBean.ListBean item = (TrajectBean.DataBean.ListBean) adapter.getItem(position);
                try {
                    // A record opens the map only when it has at least one location. If reading
                    // the list throws, for instance because it is null, the catch below shows the
                    // same no-trajectory toast.
                    if (item.getLocationList().size() > 0) {
                        Intent intent = new Intent(TrajectoryListActivity.this, TrajectoryMapActivity.class);
                        // Putting the record in as an extra requires ListBean to be Serializable
                        // or Parcelable.
                        intent.putExtra("person1", item);
                        intent.putExtra("persionid", persionId);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast("暂无轨迹!");
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("暂无轨迹!");

                    e.printStackTrace();
                }


            }
        });

        mRv.setAdapter(mAdapter);
    }

    private void getData() {
        // Asks for page 1 with a size of 10, covering the range from eventDateTop to eventDate.
        // The vcode comes from the application's current user object.
        OkHttpUtils.get().url(Consts.getEventWeekList)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("personId", persionId + "")
                .addParams("startDate", eventDateTop)
                .addParams("endDate", eventDate)
                .addParams("page", "1")
                .addParams("size", "10")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure switches to the empty view but leaves the adapter's earlier
                // rows in place.
                mVa.setDisplayedChild(1);

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(response);
                try {
                    // A code of 0 means success. Any other code, a parse failure, or a null data
                    // or list (caught below) all lead to the empty view.
                    TrajectBean bean = JSONObject.parseObject(response, TrajectBean.class);
                    if (bean.getCode() == 0) {
                        if (bean.getData().getList().size() <= 0) {
                            mVa.setDisplayedChild(1);
                        } else {
                            mVa.setDisplayedChild(0);
                            // Replaces the adapter's rows with the new page, so results from an
                            // earlier date range do not remain.
                            mAdapter.setNewData(bean.getData().getList());

                        }
                    } else {
                        mVa.setDisplayedChild(1);

                    }
                } catch (Exception e) {
                    mVa.setDisplayedChild(1);

                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {

    }

    /**
     * Handles clicks from the start label, the end label and the back icon; the binding passes the
     * clicked view so its id picks the branch.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.advice_filter_none:
                DatePicker endPicker = new DatePicker(this, 0);
                endPicker.setGravity(Gravity.BOTTOM);
                Calendar cTwo = Calendar.getInstance();
                endPicker.setWidth(endPicker.getScreenWidthPixels());
                // The earliest date is fixed and the latest is today, again with one added to
                // Calendar's zero-based month.
                endPicker.setRangeStart(2016, 10, 14);
                endPicker.setRangeEnd(cTwo.get(Calendar.YEAR), cTwo.get(Calendar.MONTH) + 1, cTwo.get(Calendar.DAY_OF_MONTH));
                // The picker opens on the end date currently in use, not on today.
                endPicker.setSelectedItem(eventYear, eventMonth, eventDay);
                endPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        eventYear = Integer.parseInt(year);
                        eventMonth = Integer.parseInt(month);
                        eventDay = Integer.parseInt(day);
                        // The picked parts are joined with dashes to form the request's endDate,
                        // and the new range is fetched at once.
                        eventDate = year + "-" + month + "-" + day;
                        mEndTime.setText(eventDate);
                        getData();
                    }
                });
                endPicker.show();
                break;
            case R.id.headerBackIV:
                finish();
                break;
            // The start picker mirrors the end picker but reads and writes the *Top fields and the
            // start label.
            case R.id.advice_filter_time:
                DatePicker startPicker = new DatePicker(this, 0);
                startPicker.setGravity(Gravity.BOTTOM);
                Calendar cOne = Calendar.getInstance();
                startPicker.setWidth(startPicker.getScreenWidthPixels());
                startPicker.setRangeStart(2016, 10, 14);
                startPicker.setRangeEnd(cOne.get(Calendar.YEAR), cOne.get(Calendar.MONTH) + 1, cOne.get(Calendar.DAY_OF_MONTH));
                startPicker.setSelectedItem(eventYearTop, eventMonthTop, eventDayTop);
                startPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e(year + "-" + month + "-" + day);
                        eventYearTop = Integer.parseInt(year);
                        eventMonthTop = Integer.parseInt(month);
                        eventDayTop = Integer.parseInt(day);
                        // The new start date takes effect immediately through getData; the end
                        // date is kept as it was.
                        eventDateTop = year + "-" + month + "-" + day;
                        mStartTime.setText(eventDateTop);
                        getData();

                    }
                });
                startPicker.show();
                break;
        }
    }
}

/*
 * Shows a person-location history list for a date range and a chosen set of people. initViews sets
 * up the adapter over historyEntries, seeds a seven-day range ending today and calls getData.
 * getData asks RequestData for the entries of ids between startDateStr and endDateStr, then
 * switches the ViewAnimator between the list (child 0) and the empty view (child 1). Picking a
 * date through showPickerView, or returning from the member chooser opened by lookWei, updates
 * that shared range or ids and fetches again. The begin/end year, month and day strings hold the
 * picker's current selection and must stay in step with startDateStr and endDateStr.
 */
package com.dravevel.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.ChooseSignInMemberNewActivity;
import com.dravevel.activity.mine.bean.HistoryEntiy;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignMember;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史轨迹
 */

public class HistoryActivity extends BaseFragmentActivity {
    /**
     * Backs mAdapter directly; getData refills it in place, and the click listener indexes it by
     * adapter position.
     */
    private List<HistoryEntiy.DatasBean> historyEntries;
    @BindView(R.id.historyLV)
    RecyclerView historyLV;
    private BaseQuickAdapter<HistoryEntiy.DatasBean, BaseViewHolder> mAdapter;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightIV)
    ImageView headerRightIV;
    @BindView(R.id.beginTimeIV)
    ImageView beginTimeIV;
    @BindView(R.id.endTimeIV)
    ImageView endTimeIV;
    @BindView(R.id.beginTimeTV)
    TextView beginTimeTV;
    @BindView(R.id.endTimeTV)
    TextView endTimeTV;
    @BindView(R.id.headContainerLL)
    LinearLayout headContainerLL;
    @BindView(R.id.pointTV)
    TextView pointTV;
    @BindView(R.id.ac_history_va)
    ViewAnimator mVa;
    /**
     * Comma-joined person ids sent with each request; empty until the member chooser returns a
     * selection.
     */
    private String ids = "";
    /**
     * Range bounds as "yyyy-MM-dd" text, passed to the request and compared as strings in the
     * picker listener.
     */
    private String startDateStr = "";
    private String endDateStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews comes after both because it
        // dereferences the @BindView fields.
        setContentView(R.layout.activity_history);
        super.onCreate(savedInstanceState);
        initViews();


    }

    private void initViews() {
        headerTitleTV.setText("历史轨迹");

        historyEntries = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<HistoryEntiy.DatasBean, BaseViewHolder>(R.layout.history_item, historyEntries) {

            @Override
            protected void convert(BaseViewHolder helper, HistoryEntiy.DatasBean item) {
                helper.setText(R.id.nameTV, item.getName());
                helper.setText(R.id.timeIntervalTV, item.getDate());
            }
        };
        historyLV.setLayoutManager(new LinearLayoutManager(this));
        historyLV.setAdapter(mAdapter);
        // Passes the tapped entry's name, date and person id to the detail screen. The position
        // indexes historyEntries, which backs the adapter directly.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bd = new Bundle();
                bd.putString(Consts.HistoryDetailName, historyEntries.get(position).getName());
                bd.putString("date", historyEntries.get(position).getDate());
                bd.putInt("id", historyEntries.get(position).getPersonId());
                ComUtils.hrefActivity(HistoryActivity.this, new HistoryDetailActivity(), bd);
            }
        });

        Date afterDate = new Date();
        // 7*24*60*60*1000 is 604,800,000 ms, which still fits an int, so the start bound is
        // exactly seven days before now.
        Date beforeDate = new Date(afterDate.getTime()-7*24*60*60*1000);
        startDateStr = DateUtil.formatDate(beforeDate, "yyyy-MM-dd");
        endDateStr = DateUtil.formatDate(afterDate, "yyyy-MM-dd");
        // The split parts seed the picker's initial selection. They must stay digit-only so that
        // Integer.parseInt in showPickerView accepts them.
        if(EmptyUtils.isNotEmpty(startDateStr)){
            String[] sts = startDateStr.split("-");
            if(EmptyUtils.isNotEmpty(sts)&&sts.length>=3){
                beginYear = sts[0];
                beginMonth = sts[1];
                beginDay = sts[2];
            }
        }


        if(EmptyUtils.isNotEmpty(endDateStr)){
            String[] sts = endDateStr.split("-");
            if(EmptyUtils.isNotEmpty(sts)&&sts.length>=3){
                endYear = sts[0];
                endMonth = sts[1];
                endDay = sts[2];
            }
        }

        endTimeTV.setText(endDateStr);
        beginTimeTV.setText(startDateStr);

        // The first fetch uses this default range and an empty ids.
        getData();
    }

    private void getData() {
        showLoadingDialog();
        RequestData.getPersonLocationByDay(ids, startDateStr, endDateStr, new RequestData.OnDataBack() {

            @Override
            public void onSuccess(String json) {
                // Cleared before parsing, so a reply replaces the previous range's entries rather
                // than appending to them.
                historyEntries.clear();
                try {
                    HistoryEntiy tempModelEntiy = JSONObject.parseObject(json, HistoryEntiy.class);
                    // A reply whose datas list is null throws here and falls into the catch, which
                    // shows the empty view just as an empty list does.
                    if (tempModelEntiy.getDatas().size() > 0) {
                        mVa.setDisplayedChild(0);
                        historyEntries.addAll(tempModelEntiy.getDatas());
                    } else {
                        mVa.setDisplayedChild(1);
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (EmptyUtils.isNotEmpty(mVa)) {
                        mVa.setDisplayedChild(1);
                    }
                }
            }

            @Override
            public void onFail() {
                if (EmptyUtils.isNotEmpty(mVa)) {
                    mVa.setDisplayedChild(1);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }



    /**
     * Split parts of the selected start and end dates, seeded by initViews and overwritten by the
     * picker; showPickerView parses them back as the picker's initial selection.
     */
    private String beginYear = "";
    private String beginMonth = "";
    private String beginDay = "";

    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";

    /**
     * type 0 edits the start date and any other value edits the end date; year, month and days are
     * the selection to preselect, or today is preselected when year is empty.
     */
    private void showPickerView(final int type,String year,String month,String days) {
        final DatePicker picker = new DatePicker(HistoryActivity.this, DateTimePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2016, 10, 14);//日历范围起始日期
        Calendar mCalendar = Calendar.getInstance();;
        // Calendar.MONTH is zero-based, hence +1, so the latest selectable day is today.
        picker.setRangeEnd(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH)+1, mCalendar.get(Calendar.DAY_OF_MONTH));//日历范围结束日期
        //设置当前列表框选的日期
        if (EmptyUtils.isNotEmpty(year)) {
            picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(days));
        } else {
            Calendar mCalendar1 = Calendar.getInstance();
            picker.setSelectedItem(mCalendar1.get(Calendar.YEAR), mCalendar1.get(Calendar.MONTH) + 1, mCalendar1.get(Calendar.DAY_OF_MONTH));
        }

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                LogUtils.e(year + "-" + month + "-" + day);

                if(type == 0){
                    beginYear = year;
                    beginMonth = month;
                    beginDay = day;
                    startDateStr = year+"-"+month+"-"+day;
                    beginTimeTV.setText(startDateStr);
                }else {
                    endYear = year;
                    endMonth = month;
                    endDay = day;
                    endDateStr = year+"-"+month+"-"+day;
                    endTimeTV.setText(endDateStr);
                }

                // Both years are normally set by initViews, so the else branch only runs if a
                // seeded date failed to split into three parts.
                if (EmptyUtils.isNotEmpty(beginYear) && EmptyUtils.isNotEmpty(endYear)) {

                    // String comparison orders the dates only while both use the same zero-padded
                    // yyyy-MM-dd layout: month "09" sorts before "10", but an unpadded "9" would
                    // sort after it. A start after the end only shows a warning and leaves the
                    // already updated fields in place without refetching.
                    if(startDateStr.compareTo(endDateStr)>0){
                        ToastUtils.showShortToast("选择的开始日期不应晚于结束日期");
                    }else {
                        getData();
                    }

                } else {
                    if (EmptyUtils.isEmpty(beginYear)) {
                        ToastUtils.showShortToast("请选择开始日期!!");
                    } else if (EmptyUtils.isEmpty(endYear)) {
                        ToastUtils.showShortToast("请选择结束日期!!");
                    }
                }
            }
        });
        picker.show();
    }


    @OnClick(R.id.beginTimeLL)
    public void beginTimeClick() {
        showPickerView(0,beginYear,beginMonth,beginDay);
    }

    @OnClick(R.id.endTimeLL)
    public void endTimeClick() {
        showPickerView(1,endYear,endMonth,endDay);
    }


    @OnClick(R.id.headerBackIV)
    public void back(){
        onBackPressed();
    }


    /**
     * Ids of the members chosen last time, kept as strings in selection order; lookWei sends them
     * back to the chooser, and onActivityResult rebuilds both them and ids.
     */
    private ArrayList<String> personIds = new ArrayList<>();

    @OnClick(R.id.ac_ll_history)
    public void lookWei() {

        Bundle bundle = new Bundle();
        // Joins the ids with commas and no trailing separator, e.g. [3, 7] gives "3,7"; with no
        // selection the extra is an empty string.
        StringBuffer selIds = new StringBuffer("");
        if (personIds.size() > 0) {
            for (int i = 0; i < personIds.size(); i++) {
                if (i < (personIds.size() - 1)) {
                    selIds.append(personIds.get(i));
                    selIds.append(",");
                } else {
                    selIds.append(personIds.get(i));
                }
            }
        }
        bundle.putString("PersionId", selIds.toString());
        bundle.putString("isCanAll", "0");
        bundle.putString("SelectType", 0 + "");
        Intent it = new Intent(this, ChooseSignInMemberNewActivity.class);
        it.putExtras(bundle);
        // Request code 1 is the code onActivityResult matches before reading the chooser's
        // signMembers list.
        startActivityForResult(it, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A result without an Intent leaves the selection, ids and avatars untouched.
            if (data == null) {
                return;
            }
            // Cleared before reading the result; if the list comes back null or empty, personIds
            // stays empty while ids, the avatars and the list keep their previous values.
            personIds.clear();
            ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");
            if (signMembers != null && signMembers.size() != 0) {
                for (SignMember member : signMembers) {
                    personIds.add(member.getId() + "");
                }

                // Same comma join as lookWei: several ids give "3,7,9", and a single id is used as
                // is.
                if (personIds.size() > 1) {
                    StringBuffer ids = new StringBuffer("");
                    for (int i = 0; i < personIds.size(); i++) {
                        ids.append(personIds.get(i));
                        if ((personIds.size() - 1) == i) {
                            ids.append("");
                        } else {
                            ids.append(",");
                        }
                    }
                    this.ids = ids.toString();
                } else {
                    this.ids = personIds.get(0);
                }

                headContainerLL.removeAllViews();

                // At most three avatars are shown, and with more than three members pointTV
                // becomes visible; five members, for example, give three heads plus pointTV.
                if (signMembers.size() > 3) {

                    for (int i = 0; i < 3; i++) {
                        LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
                        leaderSignInCount.setHeadImg(signMembers.get(i).getHeadImg());
                        addHeadImg(leaderSignInCount);
                    }

                    pointTV.setVisibility(View.VISIBLE);
                }else{

                    // personIds has one entry per member, so its size also bounds the signMembers
                    // index here.
                    for (int i=0;i<personIds.size();i++){
                        LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
                        leaderSignInCount.setHeadImg(signMembers.get(i).getHeadImg());
                        addHeadImg(leaderSignInCount);
                    }

                    pointTV.setVisibility(View.GONE);
                }
                getData();

            }
        }
    }


    /**
     * 添加头部图片
     *
     * @param leaderSignInCount
     */
    private void addHeadImg(LeaderSignInCount leaderSignInCount) {
        // LinearLayout.LayoutParams takes pixels, so each avatar is 80x80 px with a 9 px gap
        // regardless of screen density; only getHeadImg is read from the argument.
        ImageView iv = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(80, 80);
        layoutParams.rightMargin = 9;
        iv.setLayoutParams(layoutParams);
        ImgUtils.showImageViewToCircle(this, R.mipmap.gld_head_top, leaderSignInCount.getHeadImg(), iv);
        headContainerLL.addView(iv);
    }
}

/*
 * Shows a month calendar that marks the user's duty days and, under it, the duty entries for one
 * picked day. initViews picks a header from the user type and the "type" extra, then
 * initCalendarView fetches the month's duty dates and initCalendar fills the shared data list with
 * one DutyDay per grid cell. Tapping a cell marks it selected and calls getDutyInfoByDate, which
 * refills the list under the calendar. The year-month picker only writes selectedDate;
 * saveDatepicker is what reloads the calendar with it. Both network callbacks switch to the UI
 * thread with runOnUiThread before touching views.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.DutyInfoAdapter;
import com.dravevel.entity.DutyDay;
import com.dravevel.entity.DutyInfo;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.view.CustomCalendar;
import com.dravevel.view.PickTimeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DutyActivity extends BaseFragmentActivity implements PickTimeView.onSelectedChangeListener {

    RelativeLayout headerNormalRL;
    RelativeLayout headerLeaderRL;
    TextView headerTitleTV;

    ListView dropDownLV; //顶部下拉框列表

    ListView dutyList; // 值班安排列表

    LinearLayout llDutyList;

    TextView headerTitleTV2;

    ImageView dropDownIV;

    LinearLayout calendarLL; //选择日期

    PickTimeView pickDatePV;

    CustomCalendar dutyCC;

    ImageView headerRightIV2;


    private boolean isShowList;// 是否显示下拉列表
    private boolean isShowCalLL; // 是否显示日期选择
    private Date date;
    /**
     * Replaced with a new list by initCalendarView, cleared and refilled by initCalendar, and
     * changed in place by the calendar click listener; the calendar view is handed this same list.
     */
    private List<DutyDay> data; //筛选日期下标记的数据库

    /**
     * Holds the "datas" array of the last month reply; it is written on the callback thread and
     * read inside the runOnUiThread task.
     */
    JSONArray ja = null;
    private List<DutyInfo> dutyInfoList = new ArrayList<>(); //当天值班安排数据库
    private DutyInfoAdapter adapter = null;
    private Date selectedDate;

    /**
     * Any value other than 1 gives the leader header to users who pass the user-type check;
     * picking the first dropdown item sets it back to 0.
     */
    private int type=0; // 1 时显示普通标题栏, 否则显示领导下拉标题栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.onCreate, so the bound view fields are
        // already assigned while the base class's onCreate runs.
        setContentView(R.layout.activity_duty);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // A missing extra yields 0, which means the leader header for users who pass the user-type
        // check.
        type = getIntent().getIntExtra("type",0);

        initViews();

    }


    private void initViews() {
        llDutyList.setVisibility(View.GONE); // 隐藏当天值班安排
        // Only users whose type matches this literal can see the leader dropdown; every other user
        // gets the normal header with its fixed title.
        if ("appUserType1".equals(SmartApplication.getInstance().getUser_2().getAppUserType())){
            if (1==type){
                headerNormalRL.setVisibility(View.VISIBLE);
                headerTitleTV.setText("值班安排"); //干部版的个人值班
            }else {
                headerLeaderRL.setVisibility(View.VISIBLE); //领导默认有个下拉框
                headerTitleTV2.setText("我的值班安排"); //领导版个人值班
                List<String> dropDownList = new ArrayList<>();
                dropDownList.add("我的值班安排");
                dropDownList.add("员工值班安排");
                ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_list_item, dropDownList);
                dropDownLV.setAdapter(myAdapter);
                dropDownLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 only restores the title and type and keeps the current
                        // calendar; position 1 opens EmployeeDutyActivity and finishes this
                        // screen, so Back from there does not return here.
                        switch (position){
                            case 0:
                                dropDownLV.setVisibility(View.GONE);
                                headerTitleTV2.setText("我的值班安排");
                                type = 0;
                                break;
                            case 1:
                                dropDownLV.setVisibility(View.GONE);
                                Intent intent = new Intent(DutyActivity.this,EmployeeDutyActivity.class);
                                startActivity(intent);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }else {
            headerNormalRL.setVisibility(View.VISIBLE);
            headerTitleTV.setText("我的值班安排"); //普通员工的值班
        }


        Intent intent = getIntent();
        String userName = intent.getStringExtra("name");
        String mobile = intent.getStringExtra("phone");
        String uid = intent.getStringExtra("personId");
        String date5 = intent.getStringExtra("dutyDate");

        date = new Date();
        // When both the personId and dutyDate extras are present, the calendar shows that person's
        // month, parsed from "yyyy-MM". Otherwise it shows the signed-in user's current month. The
        // date field is still today here, so the day list loaded below is for today in both cases.
        if (uid!=null&&date5!=null){
            Date dateNew = DateUtil.parse(date5, "yyyy-MM");
            initCalendarView(dateNew,uid);
        }else {
            initCalendarView(date, SmartApplication.getInstance().getUser_2().getPersonId());
        }
        // Starts as today so that pressing OK without moving the picker reloads the current month;
        // onSelected then changes this same Date object in place.
        selectedDate = new Date();
        initDatePicker();
        getDutyInfoByDate(date);
    }

    private void initDatePicker() {
        pickDatePV.setViewType(PickTimeView.TYPE_PICK_YEAR_MONTH);
        pickDatePV.setOnSelectedChangeListener(this);

        // Every cell that equals the tapped DutyDay is marked selected and all others are cleared,
        // then the grid is redrawn with the month stored in date and that day's duties are
        // requested.
        dutyCC.setOnItemClickListener(new CustomCalendar.OnItemClickListener() {

            @Override
            public void onItemClick(int postion, DutyDay dutyDay) {
                LogUtils.e("dutyDay" + dutyDay.toString());
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).equals(dutyDay)) {
                        data.get(i).setSelect(true);
                        LogUtils.e("选中" + ("----" + data.get(i).toString()));
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                dutyCC.setData(date,data);
                getDutyInfoByDate(dutyDay.getDate());
            }
        });
    }


    /**
     * Clears the cells by swapping in a new empty list at once, before the reply arrives;
     * initCalendar fills it once the month's duty dates come back.
     */
    private void initCalendarView(final Date date,final String personId) {
        data = new ArrayList<>(); //筛选日期下标记的数据库
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/dutyManager/getPersonWorksByMonth", "GET", new NetCallback() {

            @Override
            public void onResponse(JSONObject object) {
                LogUtils.i("data1===" + object);
                // Keeps the array in a field because the Runnable posted next runs later on the UI
                // thread and reads it there.
                ja = object.getJSONArray("datas");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCalendar(date, ja);
                    }
                });
            }
        }, this) {

            @Override
            public ContentValues getRequestValues() {
                // Request parameters: the signed-in user's vcode, the person whose duties are
                // wanted, and the month as yyyy-MM.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId",personId);
                values.put("date", DateUtil.formatDate(date, "yyyy-MM"));//"2017-06"
                return values;
            }
        });

    }


    /**
     * Builds a grid of day cells that starts on the Sunday on or before the 1st of the month,
     * because DAY_OF_WEEK counts Sunday as 1. Each cell is flagged on duty when its yyyy-MM-dd
     * text equals some entry's "dutyTime". The cell count comes from DateUtil.getTotalDays, given
     * the weekday of the 1st and the month length.
     */
    private void initCalendar(Date date, JSONArray ja) {
        data.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Field 5 is Calendar.DATE, so this moves to the 1st, and getActualMaximum(5) gives the
        // month length, for example 30 for June.
        calendar.set(5, 1);
        int maxDays = calendar.getActualMaximum(5);
        int rows = DateUtil.getTotalDays(calendar.get(Calendar.DAY_OF_WEEK), maxDays);
        LogUtils.i(calendar.get(Calendar.DAY_OF_WEEK) + "");
        // Steps back (weekday − 1) whole days. For example, if the 1st is a Thursday (DAY_OF_WEEK
        // 5), the grid starts 4 days earlier, on the Sunday before it.
        Date startDate = new Date(calendar.getTimeInMillis() - (calendar.get(Calendar.DAY_OF_WEEK) - 1) * 86400000L);
        LogUtils.i("dutyDays===" + ja.toJSONString());
        boolean isOnDuty = false;
        for (int i = 0; i < rows; i++) {
            DutyDay dutyDay = new DutyDay();
            dutyDay.setDate(new Date(startDate.getTime() + i * 24L * 60L * 60L * 1000L));
            // The inner loop stops at the first matching dutyTime, so repeated entries for one day
            // still give a single on-duty flag.
            for (int j = 0; j < ja.size(); j++) {
                if (DateUtil.formatDate(dutyDay.getDate(), "yyyy-MM-dd").equals(ja.getJSONObject(j).getString("dutyTime"))) {
                    isOnDuty = true;  // 遍历比较日期是否相同
                    break;
                } else {
                    isOnDuty = false;
                }
            }
            dutyDay.setOnDuty(isOnDuty);
            data.add(dutyDay);
        }
        // Stores a copy of the shown month so that later redraws from the click listener use the
        // month actually displayed.
        this.date = new Date(date.getTime());
        dutyCC.init(this.date, data);
    }


    /**
     * Requests one day's duty entries, with the date sent as yyyy-MM-dd. The list section is shown
     * with a new adapter when the reply has entries and hidden when it has none.
     */
    public void getDutyInfoByDate(final Date date) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/appcommon/getDutyInfoByDate", "GET", new NetCallback(DutyInfo.class) {
            @Override
            public void onResponse(HttpResultBean resultBean) {
                LogUtils.e(resultBean.toString());
                dutyInfoList.clear();
                // The old list is cleared first, and then the field is pointed at the list from
                // the reply, so the adapter built below always gets the new data.
                dutyInfoList = resultBean.getDatas();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dutyInfoList.size()>0){  // 是否显示个人当天的值班日程?
                            llDutyList.setVisibility(View.VISIBLE);
                            adapter = new DutyInfoAdapter(DutyActivity.this, dutyInfoList);
                            dutyList.setAdapter(adapter);
                        }else {
                            llDutyList.setVisibility(View.GONE); // 当所有数据清空后应该影藏掉控件
                        }

                    }
                });
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("date", DateUtil.formatDate(date, "yyyy-MM-dd")); //"2017-06-29"
                return values;

            }
        });
    }

    // 显示日历布局布局
    public void showOrHideDatepicker() {

        // Each call flips the flag, so the header button opens and closes the picker panel in
        // turn.
        isShowCalLL = !isShowCalLL;
        if (isShowCalLL) {
            calendarLL.setVisibility(View.VISIBLE);
        } else {
            calendarLL.setVisibility(View.GONE);
        }
    }

    //0 取消 如果取消就不改变选择的值直接将布局影藏
    public void cancelDatepicker() {
        // selectedDate is kept, so the picker's last value is still used by a later OK.
        isShowCalLL = false;
        calendarLL.setVisibility(View.GONE);
    }

    //1 确定 点击确定之后按选中的月份重新获取日历数据
    public void saveDatepicker() {
        calendarLL.setVisibility(View.GONE);
        isShowCalLL=false;
        // Reloads the calendar for the picked month, always for the signed-in user, even if
        // another person's month came in through the intent.
        initCalendarView(selectedDate,SmartApplication.getInstance().getUser_2().getPersonId());
    }

    public void back() {
        onBackPressed();
    }

    //日期改变时的回调
    @Override
    public void onSelected(PickTimeView picker, long time) {

        // Only records the picked time; nothing reloads until saveDatepicker runs.
        selectedDate.setTime(time);
    }


    /**
     * Each call flips the dropdown and swaps the arrow icon to match its open or closed state.
     */
    public void showOrHideList() {
        isShowList = !isShowList;
        if (isShowList) {
            dropDownLV.setVisibility(View.VISIBLE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala_selected); // 右侧按钮向上
        } else {
            dropDownLV.setVisibility(View.GONE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala); //右侧按钮向下
        }
    }
}

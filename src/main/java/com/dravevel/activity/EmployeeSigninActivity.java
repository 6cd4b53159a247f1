/*
 * Shows one person's sign-in records for a chosen month. initViews reads the current year-month,
 * the header title and a LeaderSignInCount from the intent, then makes the first fetch. getData
 * sends a GET carrying the user's vcode, the person's id and the month. From the reply it fills
 * the header (count, name, avatar) on the UI thread and turns each signData entry into a SignInDay
 * before replacing the list. Choosing a month in the picker updates nowYear, nowMonth and mTime
 * and runs the same fetch again. The view fields are assigned by
 * EmployeeSigninActivity_ViewBinding and must be set before initViews uses them.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.SignInListAdapter;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignIn;
import com.dravevel.entity.SignInDay;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 员工我的签到界面
 */
public class EmployeeSigninActivity extends BaseFragmentActivity {
    ImageView headIV;
    TextView nameTV, totalTV, dateTV, headerTitleTV;
    LinearLayout dateLL;
    ListView mySigninListLV;

    List<SignInDay> signInDays;
    /**
     * These starting values are replaced in initViews by the current year and month, which the
     * picker then preselects.
     */
    private int nowYear = 2018, nowMonth = 10;
    private SignInListAdapter adapter;
    private String mTime = "";
    /**
     * The person whose sign-ins are shown, taken from the intent; the request's personId and the
     * fallback name both read it, so callers must pass it.
     */
    private LeaderSignInCount ls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews runs after both, so the views it
        // touches exist by then.
        setContentView(R.layout.activity_employee_signin);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The current year-month is split on '-' into year and month; a zero-padded month such as
        // "05" parses to 5. A value without '-' would make split[1] throw.
        mTime = ComUtils.getNowYearMonth();
        String[] split = mTime.split("-");
        nowYear = Integer.parseInt(split[0]);
        nowMonth = Integer.parseInt(split[1]);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default heading.
        if (!TextUtils.isEmpty(title)) {
            headerTitleTV.setText(title);
        } else {
            headerTitleTV.setText("我的签到");
        }
        ls = getIntent().getParcelableExtra("ls");
        LogUtils.i("ls===" + ls);
        signInDays = new ArrayList<>();
        dateTV.setText(mTime);
        // The adapter wraps signInDays, the same list that later replies clear and refill.
        adapter = new SignInListAdapter(this, R.layout.signin_list_item, signInDays);
        mySigninListLV.setAdapter(adapter);
        getData(ls, ComUtils.getNowYearMonth());
    }

    /**
     * The ls parameter shadows the field; the callback and getRequestValues use this parameter.
     * Every caller passes the field.
     */
    private void getData(LeaderSignInCount ls, String month) {
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/signInfo/getSignList", "GET", new NetCallback() {
            @Override
            public void onResponse(HttpResultBean resultBean) {
                // The HttpResultBean overload only logs; the list and header are built in the
                // JSONObject overload.
                super.onResponse(resultBean);
                LogUtils.e("shuju" + resultBean);
            }

            @Override
            public void onResponse(JSONObject json) {
                LogUtils.i("signInList===" + json);
                LogUtils.i("signInListData===" + json.getJSONObject("data"));
                if (json != null) {
                    JSONObject o = json.getJSONObject("data");
                    if (o != null) {
                        // Days are parsed into this local list on the callback's thread, and only
                        // the final hand-off touches signInDays.
                        final List<SignInDay> days = new ArrayList<>();
                        // getInteger gives null when signNum is absent, and the header then shows
                        // a count of zero.
                        final Integer totalNum = o.getInteger("signNum");
                        final String name = o.getString("name");
                        final String headImg = o.getString("headImg");
                        final JSONObject signData = o.getJSONObject("signData");
                        // Header views change only inside runOnUiThread, because this callback may
                        // run off the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (totalNum != null) {
                                    totalTV.setText("本月已签到" + String.valueOf(totalNum) + "次");
                                } else {
                                    totalTV.setText("本月已签到0次");
                                }
                                if (!TextUtils.isEmpty(name)) {
                                    nameTV.setText(name);
                                } else {
                                    // With no name in the reply, the person's name from the intent
                                    // is shown.
                                    nameTV.setText("" + ls.getPersonName());
                                }
                                if (!TextUtils.isEmpty(headImg)) {
                                    ImgUtils.showImageViewToCircle(EmployeeSigninActivity.this, R.mipmap.user_signin_list_image_head_default_80, headImg, headIV);
                                } else {
                                    // With no avatar URL, an empty string is passed, so ImgUtils
                                    // gets only the default head resource to show.
                                    ImgUtils.showImageViewToCircle(EmployeeSigninActivity.this, R.mipmap.user_signin_list_image_head_default_80, "", headIV);
                                }
                            }
                        });
                        LogUtils.i("signData===" + signData);
                        // Each signData key is a date written as yyyy-MM-dd, mapped to an array of
                        // that day's sign-ins; each key becomes one SignInDay.
                        if (signData != null) {
                            Set<String> strings = signData.keySet();
                            Iterator<String> iterator = strings.iterator();
                            while (iterator.hasNext()) {
                                String next = iterator.next();
                                SignInDay signInDay = new SignInDay();
                                signInDay.setSignDate(com.dravevel.util.DateUtil.parse(next, "yyyy-MM-dd"));
                                List<SignIn> temp = new ArrayList<>();
                                JSONArray jsonArray = signData.getJSONArray(next);
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // Each element is re-serialised and bound to SignIn, so field
                                    // mapping follows the SignIn class.
                                    SignIn signIn = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(), SignIn.class);
                                    temp.add(signIn);
                                }
                                signInDay.setSignIns(temp);
                                days.add(signInDay);
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The shown list changes on the UI thread only, where the list view reads it.
                                signInDays.clear();
                                signInDays.addAll(days);
                                // Days are reversed from signData's key-set order before display.
                                Collections.reverse(signInDays);
                                LogUtils.i("signIndays === " + signInDays);
                                adapter.replaceAll(signInDays);
                            }
                        });
                    }
                }
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                // values is inherited from SuiNingAsynRequest; the vcode comes from the logged-in
                // user held by SmartApplication.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("personId", ls.getPersonId());
                // month is the year-month string passed in, either from getNowYearMonth or built
                // by the picker as year + "-" + month.
                values.put("month", month);
                return values;
            }
        });
    }

    /**
     * 日期选择器
     */
    public void showOrHidecalendarIV() {
        // The picker's end bound is the current year and month, read fresh on every open, so
        // future months can't be picked.
        String[] split = ComUtils.getNowYearMonth().split("-");
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2016, 10, 14);//开始范围
        picker.setRangeEnd(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 11);//结束范围
        // The picker opens on the last month chosen, or on the current month at first.
        picker.setSelectedItem(nowYear, nowMonth);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                nowYear = Integer.parseInt(year);
                nowMonth = Integer.parseInt(month);
                // mTime is built from the picker's strings exactly as given, and the same string
                // is sent as the request's month.
                mTime = year + "-" + month;
                dateTV.setText(mTime);
                getData(ls, mTime);
            }
        });
        picker.show();
    }

    /**
     * Wired to the header back icon by the view binding.
     */
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.
        finish();
    }
}

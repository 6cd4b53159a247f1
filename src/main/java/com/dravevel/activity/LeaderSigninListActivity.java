/*
 * Shows sign-in counts for one date, optionally limited to a chosen set of people, loaded from a
 * REST endpoint. initViews seeds the date fields from today and makes the first request. Picking a
 * date in the DatePicker, or returning from the member chooser with request code 1, updates mTime
 * or personIds and calls getData again. getData refills signIndata from the response, then on the
 * UI thread either shows the list or the no-data layout. Tapping a row opens
 * EmployeeSigninActivity with that row's entry, and the header-right text opens it for the
 * logged-in person.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.dravevel.adapter.LeaderSigninListAdapter;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignMember;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetUtil;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class LeaderSigninListActivity extends BaseFragmentActivity {

    /**
     * Rows of the latest response. It is cleared and refilled on each response, and the item click
     * listener reads it by position, so it must stay in step with the adapter built over it.
     */
    List<LeaderSignInCount> signIndata;
    /**
     * Ids picked in the member chooser, shared by getData, jumpToMoreMember and onActivityResult;
     * while empty, no personId parameter is sent.
     */
    private ArrayList<Integer> personIds = new ArrayList<>();


    @BindView(R.id.contentLL)
    LinearLayout contentLL;

    @BindView(R.id.headContainerLL)
    LinearLayout headContainerLL;

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;

    @BindView(R.id.headerRightTV)
    TextView headerRightTV;

    @BindView(R.id.timeTV)
    TextView timeTV;

    @BindView(R.id.pointTV)
    TextView pointTV;

    @BindView(R.id.signinLV)
    ListView signinLV;
    /**
     * Date preselected when the picker opens; these starting values are replaced from today in
     * initViews and then by each pick.
     */
    private int nowYear = 2018;
    private int nowMonth = 10;
    private int nowDay = 10;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Date string sent as the "date" parameter: today's getNowDays value at first, later the
     * picked year, month and day joined with dashes.
     */
    private String mTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews reads the bound views right after super.onCreate returns, so the layout must
        // be set and bound by then.
        setContentView(R.layout.activity_leader_signin_list);
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        mTime = ComUtils.getNowDays();
        // Expects three dash-separated numeric parts in year, month, day order; any other shape
        // makes the index or parseInt throw.
        String[] split = mTime.split("-");
        nowYear = Integer.parseInt(split[0]);
        nowMonth = Integer.parseInt(split[1]);
        nowDay = Integer.parseInt(split[2]);
        headerTitleTV.setText("签到列表");
        headerRightTV.setVisibility(View.VISIBLE);
        headerRightTV.setText("我的签到");
        timeTV.setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        signIndata = new ArrayList<>();
        // First load runs with personIds still empty, so the request carries no person filter.
        getData(mTime, personIds);
    }

    private void getData(final String date, final ArrayList<Integer> personIds) {
        NetUtil.getInstance().asynGet(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/signInfo/getSignListLeader",
                "GET", new NetCallback(LeaderSignInCount.class) {
            @Override
            public void onResponse(HttpResultBean rootBean) {
                LogUtils.e(rootBean.toString());
                List<LeaderSignInCount> list = rootBean.getDatas();
                // Clearing before refilling means a null or empty data list leaves signIndata
                // empty, which selects the no-data view below.
                signIndata.clear();
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        LeaderSignInCount leaderSignInCount = list.get(i);
                        signIndata.add(list.get(i));
                    }
                }
                LogUtils.i("signIndata==" + signIndata);
                // The view changes are posted to the UI thread because this callback updates
                // widgets.
                LeaderSigninListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //设置适配器
                        if (null != signIndata && signIndata.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            signinLV.setVisibility(View.VISIBLE);
                            // Each response builds a new adapter over signIndata and sets the
                            // click listener again.
                            LeaderSigninListAdapter leaderSigninListAdapter = new LeaderSigninListAdapter(LeaderSigninListActivity.this, R.layout.leader_signin_list_item, signIndata);
                            signinLV.setAdapter(leaderSigninListAdapter);
                            signinLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(LeaderSigninListActivity.this, EmployeeSigninActivity.class);
                                    intent.putExtra("title", "签到详情");
                                    // The clicked position indexes signIndata directly, since no
                                    // header views are added to this list; the entry is passed
                                    // under "ls" together with a title extra.
                                    intent.putExtra("ls", signIndata.get(i));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            signinLV.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, LeaderSigninListActivity.this) {
            // Fills the inherited values map with vcode, the requested date and the account,
            // adding personId only when people are chosen.
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("date", date);
                // Account read from the "acc" key, which LoginActivity writes on a successful
                // login.
                values.put("account", SPUtil.getString("acc"));
                if (null != personIds && personIds.size() > 0) {
                    //拼成“1384,1246,1210”的格式，供后台解析
                    Iterator iterator = personIds.iterator();
                    String personIdStr = "";
                    while (iterator.hasNext()) {
                        int id = ((Integer) iterator.next()).intValue();
                        // Each id gets a trailing comma and the last comma is cut off below, so
                        // ids 1384 and 1246 become "1384,1246"; the cut is only reached with a
                        // non-empty list.
                        personIdStr = personIdStr + id + ",";
                    }
                    //去除最后一位逗号
                    personIdStr = personIdStr.substring(0, personIdStr.length() - 1);
                    values.put("personId", personIdStr);
                }
                LogUtils.i("values==" + values);
                return values;
            }
        });
    }


    /**
     * Appends one 80 by 80 pixel circular avatar with a 9 pixel right margin to the header row. An
     * empty string is passed when there is no head image, with gld_head_top as the image resource.
     */
    private void addHeadImg(LeaderSignInCount leaderSignInCount) {
        ImageView imageView = new ImageView(LeaderSigninListActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                80, 80);
        params.rightMargin = 9;
        imageView.setLayoutParams(params);
        String icon = EmptyUtils.isNotEmpty(leaderSignInCount.getHeadImg()) ? leaderSignInCount.getHeadImg() : "";
        ImgUtils.showImageViewToCircle(LeaderSigninListActivity.this, R.mipmap.gld_head_top, icon, imageView);
        headContainerLL.addView(imageView);
    }

    @OnClick({R.id.timeTV})
    public void showOrHidecalendarIV() {
        // The range end is re-read from today each time the picker opens, so no later day can be
        // chosen; the range start is fixed by the constants below.
        String time = ComUtils.getNowDays();
        String[] split = time.split("-");

        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2016, 10, 14);
        picker.setRangeEnd(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        // Opens on the last picked date, or on today before any pick.
        picker.setSelectedItem(nowYear, nowMonth, nowDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                nowYear = Integer.parseInt(year);
                nowMonth = Integer.parseInt(month);
                nowDay = Integer.parseInt(day);
                mTime = year + "-" + month + "-" + day;
                timeTV.setText(mTime);
                // Reloads for the picked date with the current person filter kept.
                getData(mTime, personIds);
            }
        });
        picker.show();
    }

    /**
     * 去人员选择
     */
    @OnClick({R.id.moreMembersLL, R.id.ll_sign_range})
    public void jumpToMoreMember() {
        // Passes the current selection as a comma-joined string under "PersionId", so [1384, 1246,
        // 1210] becomes "1384,1246,1210" and an empty selection becomes "". The chooser's answer
        // comes back in onActivityResult with request code 1.
        Bundle bundle = new Bundle();
        //拼成“1384,1246,1210”的格式
        StringBuffer tempIds = new StringBuffer("");
        if (personIds.size() > 0) {
            for (int i = 0; i < personIds.size(); i++) {
                if (i < personIds.size() - 1) {
                    tempIds.append(personIds.get(i));
                    tempIds.append(",");
                } else {
                    tempIds.append(personIds.get(i));
                }
            }
        }
        bundle.putString("PersionId", tempIds.toString());
        bundle.putString("isCanAll", "1");
        bundle.putString("SelectType", "0");
        Intent intent = new Intent(LeaderSigninListActivity.this, ChooseSignInMemberNewActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @OnClick({R.id.headerRightTV})
    public void jumpToSignIn() {

        // Only the logged-in person's id is set on a fresh entry, and unlike a row tap no title
        // extra is added.
        Intent intent = new Intent(LeaderSigninListActivity.this, EmployeeSigninActivity.class);
        LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
        leaderSignInCount.setPersonId(SmartApplication.getInstance().getUser_2().getPersonId());
        intent.putExtra("ls", leaderSignInCount);
        startActivity(intent);
    }

    @OnClick({R.id.headerBackIV})
    public void back() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // The system back key does the same as the header back icon.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the chooser's request code is handled; resultCode is not checked, so any returned
        // data replaces the selection.
        if (requestCode == 1) {
            if (null == data) {
                return;
            }
            // personIds is cleared before the returned list is checked. When that list is null or
            // empty the method returns at the next line, leaving the avatars as they were and
            // making no new request.
            personIds.clear();
            ArrayList<SignMember> personList = data.getParcelableArrayListExtra("signMembers");
            if (personList == null || personList.size() == 0) return;
            if (null != personList && personList.size() >= 0) {
                for (SignMember signMember : personList) {
                    personIds.add(signMember.getId());
                }
                // The avatar row is rebuilt with at most three avatars, and pointTV shows when
                // more were chosen. For example, 5 people give 3 avatars with pointTV visible, and
                // 2 people give 2 avatars with it hidden.
                headContainerLL.removeAllViews();
                if (personList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
                        leaderSignInCount.setId(personIds.get(i));
                        leaderSignInCount.setHeadImg(personList.get(i).getHeadImg());
                        addHeadImg(leaderSignInCount);
                    }
                    pointTV.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < personIds.size(); i++) {
                        LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
                        leaderSignInCount.setId(personIds.get(i));
                        leaderSignInCount.setHeadImg(personList.get(i).getHeadImg());
                        addHeadImg(leaderSignInCount);
                    }

                    pointTV.setVisibility(View.GONE);
                }
                // Reloads with the new person filter and the current date.
                getData(mTime, personIds);
            }
        }
    }

}

/*
 * Shows a leader's daily list of sign-in records, filtered by date, department, sign status,
 * search text and a chosen set of people. Each filter lives in a field, and a change to one (date
 * picker, department or status popup, member chooser result, Enter key or clearing the search)
 * calls getData. getData reads the fields into the request values, fetches the list in the
 * background, then on the UI thread replaces the shown rows, rebinds the list adapter and updates
 * the total label. Status options come from two string arrays read in initData, while department
 * options are fetched again every time that chooser is asked for.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.dravevel.adapter.LeaderSigninListAdapter;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.entity.SignDepartment;
import com.dravevel.entity.SignMember;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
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
import com.dravevel.util.Utils;
import com.dravevel.view.popwindow.PopupChooseDepartment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QHLeaderSigninListActivity extends BaseFragmentActivity implements View.OnKeyListener {

    @BindView(R.id.head_container_ll)
    LinearLayout headContainerLL;
    @BindView(R.id.point_tv)
    TextView pointTV; //后边的点
    @BindView(R.id.time_tv)
    TextView timeTV;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.signin_lv)
    ListView signinLV;

    @BindView(R.id.content_ll)
    LinearLayout contentLL;

    @BindView(R.id.header_title_tv)
    TextView headerTitleTV;
    @BindView(R.id.header_right_tv)
    TextView headerRightTV;

    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Starts empty, the same id the "全部" entry in getSignDepartment carries, so picking that entry
     * puts the request back to its starting department value.
     */
    private String departmentID = "";
    private String search = "";
    /**
     * Sign status code sent as "type"; the values "1" to "6" pick the total label in getData, and
     * signStatus replaces it with an id from the sign_status_type array.
     */
    private String type = "1";
    /**
     * Ids of the members picked in the chooser; onActivityResult rebuilds it, and both
     * getRequestValues and jumpToMoreMember join it with commas.
     */
    private ArrayList<Integer> personIds = new ArrayList<>();
    private ArrayList<SignDepartment> signStatusList = new ArrayList<>();
    /**
     * Rows shown in the list; created in initViews, cleared and refilled by every response in
     * getData, and read by position in the item click handler.
     */
    List<LeaderSignInCount> signIndata;

    //时间
    private int nowYear = 2018;
    /**
     * Along with nowYear, these hold the date the picker opens on; initViews overwrites the
     * initial values with today's date.
     */
    private int nowMonth = 10;
    private int nowDay = 10;
    /**
     * Selected date as text, sent as "date" by every getData call; starts as ComUtils.getNowDays()
     * and is rebuilt by the picker as year-month-day.
     */
    private String mTime = "";
    @BindView(R.id.tv_sign_total)
    TextView tvSignTotal;
    List<SignDepartment> departmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_leader_signin_list_qh);
        super.onCreate(savedInstanceState);
        // initData runs before initViews, so the search listeners and status options are set up
        // before the first fetch.
        initData();
        initViews();
    }


    private void initViews() {

        mTime = ComUtils.getNowDays();
        // The date text is split on "-" and its first three parts parsed as year, month and day,
        // so getNowDays must yield a dash-separated numeric date or parseInt throws.
        String[] nowTime = mTime.split("-");

        nowYear = Integer.parseInt(nowTime[0]);
        nowMonth = Integer.parseInt(nowTime[1]);
        nowDay = Integer.parseInt(nowTime[2]);

        headerTitleTV.setText("签到明细");
        headerRightTV.setVisibility(View.VISIBLE);
        headerRightTV.setText("我的签到");
        etSearch.setOnKeyListener(this);
        timeTV.setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        tvTime.setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd"));

        // The list must exist before getData runs, since the response handler clears and refills
        // it.
        signIndata = new ArrayList<>();

        // The first fetch has an empty personIds, so no personId value is sent.
        getData(mTime, personIds);
    }

    public void initData(){
        String [] signStatus = getResources().getStringArray(R.array.sign_status);
        String [] signIntStatus = getResources().getStringArray(R.array.sign_status_type);
        // Names and ids are paired by index; the loop runs over the id array, so the name array
        // must be at least as long.
        if(EmptyUtils.isNotEmpty(signStatus)&&EmptyUtils.isNotEmpty(signIntStatus)){
            for(int i=0;i<signIntStatus.length;i++){
                SignDepartment sign = new SignDepartment();
                sign.setName(signStatus[i]);
                sign.setId(signIntStatus[i]);
                signStatusList.add(sign);
            }
        }

        etSearch.setOnKeyListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only when the trimmed text is non-empty, e.g. three spaces
                // keep it hidden.
                if (etSearch.getText().toString().trim().length() > 0) {
                    ivSearchClose.setVisibility(View.VISIBLE);
                } else {
                    ivSearchClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void getData(String date, ArrayList<Integer> personIds){

        // The label is set to zero for the current type before the request; a type outside "1" to
        // "6" leaves the label as it was.
        if(type.equals("1")){
            tvSignTotal.setText("签到总人数：" + 0 + "人");
        }else if(type.equals("2")){
            tvSignTotal.setText("未签到总人数：" + 0 + "人");
        }else if(type.equals("3")){
            tvSignTotal.setText("旷工总人数：" + 0 + "人");
        }else if(type.equals("4")){
            tvSignTotal.setText("迟到总人数：" + 0 + "人");
        }else if(type.equals("5")){
            tvSignTotal.setText("早退总人数：" + 0 + "人");
        }else if(type.equals("6")){
            tvSignTotal.setText("正常总人数：" + 0 + "人");
        }

        NetUtil.getInstance().asynGet(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/signInfo/getSignListLeader", "GET", new NetCallback(LeaderSignInCount.class) {
            @Override
            public void onResponse(HttpResultBean response) {
                // The callback was built with LeaderSignInCount.class and getDatas() is cast to a
                // list of that type; a null or empty list leaves the shown list empty.
                List<LeaderSignInCount> data = (List<LeaderSignInCount>) response.getDatas();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The shown list changes on the UI thread only, where the list view reads it.
                        signIndata.clear();
                        if(data!=null&&data.size()>0) {
                            for (int i = 0; i < data.size(); i++) {
                                LeaderSignInCount leaderSignInCount = data.get(i);
                                signIndata.add(data.get(i));
                            }
                        }

                        // The total is the number of rows returned for the current filters,
                        // labelled by type; e.g. type "4" with 7 rows shows the late total as 7.
                        if(type.equals("1")){
                            tvSignTotal.setText("签到总人数：" + signIndata.size() + "人");
                        }else if(type.equals("2")){
                            tvSignTotal.setText("未签到总人数：" + signIndata.size() + "人");
                        }else if(type.equals("3")){
                            tvSignTotal.setText("旷工总人数：" + signIndata.size() + "人");
                        }else if(type.equals("4")){
                            tvSignTotal.setText("迟到总人数：" + signIndata.size() + "人");
                        }else if(type.equals("5")){
                            tvSignTotal.setText("早退总人数：" + signIndata.size() + "人");
                        }else if(type.equals("6")){
                            tvSignTotal.setText("正常总人数：" + signIndata.size() + "人");
                        }

                        //绑定adapter
                        LeaderSigninListAdapter adapter = new LeaderSigninListAdapter(QHLeaderSigninListActivity.this, R.layout.leader_signin_list_item, signIndata);
                        // A new adapter is built over signIndata on every response rather than
                        // notifying the previous one.
                        signinLV.setAdapter(adapter);

                        // The handler reads signIndata at the clicked position and passes that row
                        // as the "ls" extra with a title.
                        signinLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                Intent intent = new Intent(QHLeaderSigninListActivity.this, EmployeeSigninActivity.class);
                                intent.putExtra("title", "签到详情");
                                intent.putExtra("ls", signIndata.get(i));
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        }, this){
            @Override
            public ContentValues getRequestValues() {
                // Department, type and search are read from the fields here, while date and
                // personIds come from getData's arguments.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                values.put("date",date);
                values.put("account",SPUtil.getString("acc"));
                values.put("department",departmentID);
                values.put("type",type);
                values.put("search",search);
                // Ids are joined with a trailing comma that is then cut off, e.g. [3, 7] gives
                // "3,7," and then "3,7"; with no ids the personId key is left out.
                if(personIds!=null&&personIds.size()>0) {
                    String idStr = "";
                    for (int id : personIds) {
                        idStr += id + ",";
                    }
                    idStr = idStr.substring(0, idStr.length() - 1);
                    values.put("personId", idStr);
                }

                LogUtils.i("values=="+values);
                return values;
            }
        });


    }

    private void addHeadImg(LeaderSignInCount leaderSignInCount) {
        ImageView iv = new ImageView(this);
        // The avatar is 80 by 80 with a 9 right margin, in raw pixels since
        // LinearLayout.LayoutParams takes pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80, 80);
        params.rightMargin = 9;
        iv.setLayoutParams(params);
        // A missing head image is passed as an empty string, together with
        // R.drawable.mis_default_error.
        ImgUtils.showImageViewToCircle(this, R.drawable.mis_default_error, EmptyUtils.isNotEmpty(leaderSignInCount.getHeadImg()) ? leaderSignInCount.getHeadImg() : "", iv);
        headContainerLL.addView(iv);
    }

    public void showOrHidecalendarIV() {
        // The latest selectable day is today, parsed from getNowDays the same way as in initViews,
        // and the picker opens on the date held in nowYear, nowMonth and nowDay.
        String[] nowTimes = ComUtils.getNowDays().split("-");
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        picker.setGravity(Gravity.BOTTOM);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2016, 10, 14);
        picker.setRangeEnd(Integer.parseInt(nowTimes[0]), Integer.parseInt(nowTimes[1]), Integer.parseInt(nowTimes[2]));
        picker.setSelectedItem(nowYear, nowMonth, nowDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Storing the picked values makes the next opening of the picker start on this
                // date.
                nowYear = Integer.parseInt(year);
                nowMonth = Integer.parseInt(month);
                nowDay = Integer.parseInt(day);

                mTime=year+"-"+month+"-"+day;
                timeTV.setText(mTime);
                tvTime.setText(mTime);
                getData(mTime, personIds);
            }
        });
        picker.show();
    }

    public void jumpToMoreMember() {

        Bundle bundle = new Bundle();
        StringBuffer personIdsS = new StringBuffer("");
        // Joins ids with commas and no trailing one, e.g. [3, 7, 9] gives "3,7,9"; with no ids the
        // extra is an empty string.
        if (personIds.size() > 0) {
            for (int i = 0; i < personIds.size(); i++) {

                if (i < personIds.size() - 1) {
                    personIdsS.append(personIds.get(i));
                    personIdsS.append(",");

                } else {
                    personIdsS.append(personIds.get(i));
                }
            }
        }
        bundle.putString("PersionId", personIdsS.toString());
        bundle.putString("isCanAll", "1");
        bundle.putString("SelectType", "0");
        Intent intent = new Intent(this, ChooseSignInMemberNewActivity.class);
        intent.putExtras(bundle);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);

    }


    public void jumpToSignIn() {

        Intent intent = new Intent(this, EmployeeSigninActivity.class);

        // Only the current user's personId is set on the row, and unlike the list click no "title"
        // extra is sent.
        LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
        leaderSignInCount.setPersonId(SmartApplication.getInstance().getUser_2().getPersonId());
        intent.putExtra("ls", leaderSignInCount);
        startActivity(intent);
    }

    public void back() {

        finish();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {

            // A null result returns before personIds is cleared, so leaving the chooser without a
            // result keeps the previous selection.
            if (data == null) {
                return;
            }

            personIds.clear();
            ArrayList<SignMember> signMembers = data.getParcelableArrayListExtra("signMembers");

            // A missing or empty member list clears the selection, the avatars and the dot, then
            // refetches without a personId value.
            if (signMembers == null || signMembers.size() == 0) {
                headContainerLL.removeAllViews();
                pointTV.setVisibility(View.GONE);
                getData(mTime, personIds);
                return;
            }

            for (SignMember signMember : signMembers) {
                personIds.add(signMember.getId());
            }

            headContainerLL.removeAllViews();
            // At most three avatars are drawn and more than three shows the dot; e.g. five members
            // give three avatars and a visible dot, while all five ids still go into personIds.
            if (signMembers.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
                    leaderSignInCount.setId(personIds.get(i));
                    leaderSignInCount.setHeadImg(signMembers.get(i).getHeadImg());
                    addHeadImg(leaderSignInCount);
                }
                pointTV.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < personIds.size(); i++) {
                    LeaderSignInCount leaderSignInCount = new LeaderSignInCount();
                    leaderSignInCount.setId(personIds.get(i));
                    leaderSignInCount.setHeadImg(signMembers.get(i).getHeadImg());
                    addHeadImg(leaderSignInCount);
                }
                pointTV.setVisibility(View.GONE);
            }
            getData(mTime, personIds);
        }
    }

    public void departmentChoose() {
        getSignDepartment();
    }
    public void signStatus() {
        // The popup lists the options built in initData; the chosen item's name is shown and its
        // id becomes type before the refetch.
        PopupChooseDepartment.bindEvent(QHLeaderSigninListActivity.this, llChoose, signStatusList, new PopupChooseDepartment.OnPopListener() {
            @Override
            public void setType(SignDepartment data) {
                tvStatus.setText(data.getName());
                type = data.getId();
                getData(mTime, personIds);
            }
        });
    }

    //取消搜索
    public void closeSearch() {
        // Emptying the field also makes the text watcher hide the clear icon.
        etSearch.setText("");
        search = "";
        getData(mTime, personIds);
    }

    private void getSignDepartment() {
        // The list is rebuilt on every call with a "全部" entry of empty id first, so repeated calls
        // do not pile up duplicate departments.
        departmentList.clear();
        SignDepartment departernt= new SignDepartment();
        departernt.setName("全部");
        departernt.setId("");
        departmentList.add(departernt);
        Api.getInstance(2)
                .getSignDepartment(SmartApplication.getInstance().getUser_2().getVcode(), SPUtil.getString("acc"))
                .subscribeOn(Schedulers.io())  //在io线程执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())  //在UI线程执行
                .subscribe(new Consumer<BaseResponse<SignDepartment>>(){
                    @Override
                    public void accept(BaseResponse<SignDepartment> response) throws Exception {
                        // The popup is bound only when the code is 0 and at least one department
                        // comes back; otherwise nothing opens and no message is shown.
                        if(response.getCode()==0) {
                            if(response.getDatas().size()>0){
                                departmentList.addAll(response.getDatas());
                                PopupChooseDepartment.bindEvent(QHLeaderSigninListActivity.this, llChoose, departmentList, new PopupChooseDepartment.OnPopListener() {
                                    @Override
                                    public void setType(SignDepartment data) {

                                        // Picking "全部" puts back the placeholder label and sets
                                        // departmentID to that entry's empty id.
                                        if("全部".equals(data.getName())){
                                            tvDepartment.setText("部门选择");
                                        } else {
                                            tvDepartment.setText(data.getName());
                                        }
                                        departmentID = data.getId();
                                        getData(mTime, personIds);
                                    }
                                });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i("getSignDepartment error==" + throwable);
                        Toast.makeText(QHLeaderSigninListActivity.this, "获取部门失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts once per Enter press, on key release; returning false leaves the event unconsumed
        // for other handlers.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //这里是处理搜索之后要进行的事件
            Utils.hideInputWindow();
            startSearch();
        }
        return false;
    }


    public void startSearch() {

        // search changes only here and in closeSearch, so typing alone never triggers a fetch.
        search = etSearch.getText().toString().trim().trim();
        getData(mTime, personIds);
    }
}

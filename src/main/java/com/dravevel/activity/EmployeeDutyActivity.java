/*
 * Shows staff duty arrangements, filtered by department and position, and lets the user pick a
 * date or jump to their own duty screen. On creation it requests the department list and the
 * unfiltered member list. Picking a department resets the position filter, requests that
 * department's positions and reloads members; picking a position reloads members again. Each
 * network callback builds its new list first and posts only the swap into fields and adapters to
 * runOnUiThread. The boolean flags mirror which popup is open (top menu, department list, position
 * list, calendar), and the toggle methods flip each flag together with visibility and arrow icons.
 */
package com.dravevel.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.adapter.DepartmentMemberAdapter;
import com.dravevel.entity.DepMemberList;
import com.dravevel.entity.Department;
import com.dravevel.entity.Member;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.PickTimeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 员工值班安排
 */
public class EmployeeDutyActivity extends BaseFragmentActivity implements PickTimeView.onSelectedChangeListener {

    TextView headerTitleTV;
    TextView departmentTV;
    TextView positionTV;
    View dividerView;//分割线
    ListView dropDownLV;
    ImageView dropDownIV;
    ImageView departmentIV;//“部门”右侧的向下小箭头
    ImageView positionIV;//“职位”右侧的向下箭头
    ListView departmentLV;
    ListView positionLV;
    ListView departmentMemberLV;
    LinearLayout calendarLL;
    PickTimeView pickDatePV;
    ViewAnimator viewAnimator;
    /**
     * Each flag is flipped by its own toggle method; selectDepartment and selectPosition also
     * force the other list's flag to false, so the two lists are never open together.
     */
    private boolean isShowList, isShowCalLL, isDepartmentShow, isPositionShow;//初始化状态都为隐藏
    /**
     * Index-aligned with the rows of departmentLV; entry 0 is the added "all" item whose value is
     * empty.
     */
    private List<Department> departments;
    /**
     * Index-aligned with the rows of positionLV, with the same added "all" item at entry 0.
     */
    private List<Department> positions;
    private ArrayAdapter<String> departmentAdapter;
    private ArrayAdapter<String> positionAdapter;
    /**
     * Changed in place by onSelected rather than replaced, so a reference returned by
     * getSelectedDate follows later picks.
     */
    private Date selectedDate;//选中的日期
    private List<DepMemberList> depMemberLists;
    private DepartmentMemberAdapter departmentMemberAdapter;
    /**
     * Null before any choice and empty after the "all" department; in both cases initMembers
     * leaves deptId out of the request.
     */
    private String selectedDepId;//选择部门的id
    /**
     * Null means no position filter is sent.
     */
    private String selectedPositionId;//选择职位的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate and before initViews, which dereferences
        // view fields assigned from this layout by EmployeeDutyActivity_ViewBinding; running
        // initViews before they are bound would hit null fields.
        setContentView(R.layout.activity_employee_duty);
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        headerTitleTV.setText("员工值班安排");
        //设置下拉列表
        List<String> contents = new ArrayList<>();
        // The lists start empty so they are non-null until the first responses replace them.
        depMemberLists = new ArrayList<>();
        departments = new ArrayList<>();
        positions = new ArrayList<>();
        contents.add("员工值班安排");
        contents.add("我的值班安排");

        // Two fixed entries whose order the click handler below depends on: 0 is this screen, 1 is
        // the user's own duty screen.
        ArrayAdapter<String> dropDownListAdapter = new ArrayAdapter<>(this, R.layout.dropdown_list_item, contents);
        dropDownLV.setAdapter(dropDownListAdapter);
        dropDownLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both choices hide the menu; only entry 1 leaves the screen, passing type 1 in
                // the bundle to DutyActivity.
                if (position == 0) {
                    //当前界面
                    dropDownLV.setVisibility(View.GONE);
                } else if (position == 1) {
                    //跳至{我的值班安排}
                    dropDownLV.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    ComUtils.hrefActivity(EmployeeDutyActivity.this,new DutyActivity(),bundle);
                }
            }
        });

        //初始化左侧部门内容
        initDepartments();
        // With both filters null, the first member request carries only vcode and so covers every
        // department.
        initMembers(null,null);
        // Starts at the current time; onSelected later overwrites it in place as the picker
        // changes.
        selectedDate = new Date();
        initDatePicker();
    }
    /**
     * 请求部门列表
     */
    private void initDepartments() {
        // The response handler builds the list in the callback and posts only the assignment to
        // fields and views to the UI thread.
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/appcommon/getDepartment", "GET", new NetCallback(Department.class) {
            @Override
            public void onResponse(HttpResultBean bean) {
                final List<Department> newDepartments = new ArrayList<>();
                List<Department> deps = bean.getDatas();
                // The added first row uses the choose_all label and an empty value; when picked,
                // the empty value makes initMembers omit deptId.
                Department allDep = new Department();
                allDep.setName(getResources().getString(R.string.choose_all));
                allDep.setValue("");
                newDepartments.add(allDep);
                // A null data list still yields a one-row list that holds only the "all" entry.
                if (deps != null) {
                    for (Department department : deps) {
                        newDepartments.add(department);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned on the UI thread together with the new adapter, so click
                        // positions always index the same list the rows were built from.
                        departments = newDepartments;
                        String[] depArr = new String[departments.size()];
                        for (int i = 0; i < departments.size(); i++) {
                            depArr[i] = departments.get(i).getName();
                        }
                        LogUtils.i("deps=="+ Arrays.toString(depArr));
                        departmentAdapter = new ArrayAdapter<String>(EmployeeDutyActivity.this, R.layout.dropdown_list_item, depArr);
                        departmentLV.setAdapter(departmentAdapter);
                        departmentLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The department list was open when the row was clicked, so this
                                // toggle closes it, and it also hides the position list.
                                selectDepartment();
                                // The "all" row is recognized by its label, not its value, and
                                // puts the placeholder text back in the header.
                                if(getResources().getString(R.string.choose_all).equals(departments.get(position).getName())){
                                    departmentTV.setText("部门");
                                }else{
                                    departmentTV.setText(departments.get(position).getName());
                                }
                                // Clearing the position here means the member search below filters
                                // by department alone, so a position from the previous department
                                // is never combined with the new one.
                                positionTV.setText("职位");
                                selectedPositionId = null;
                                //请求职位
                                selectedDepId = departments.get(position).getValue();
                                // Positions are requested for the chosen row, including the "all"
                                // row with its empty value.
                                initPositions(departments.get(position));
                                // Members reload at once with the new department and no position,
                                // without waiting for the positions response.
                                searchMembers();
                            }
                        });
                    }
                });
            }
        },this) {
            @Override
            public ContentValues getRequestValues() {
                // Each request adds the current user's vcode to the parameters.
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                return values;
            }
        });
    }
    /**
     * 请求职位列表
     * @param department
     */
    private void initPositions(final Department department){
        // Same shape as initDepartments: an "all" row first, then the returned positions, swapped
        // in on the UI thread.
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/appcommon/getPosition", "GET", new NetCallback(Department.class) {
            @Override
            public void onResponse(HttpResultBean bean) {
                final List<Department> newPositions = new ArrayList<>();
                List<Department> poss = bean.getDatas();
                Department allPos = new Department();
                allPos.setName(getResources().getString(R.string.choose_all));
                allPos.setValue("");
                newPositions.add(allPos);
                if (poss != null) {
                    for (Department position : poss) {
                        newPositions.add(position);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        positions = newPositions;
                        String[] posArr = new String[positions.size()];
                        for (int i = 0; i < positions.size(); i++) {
                            posArr[i] = positions.get(i).getName();
                        }
                        LogUtils.i("poss==="+Arrays.toString(posArr));
                        positionAdapter = new ArrayAdapter<String>(EmployeeDutyActivity.this, R.layout.dropdown_list_item, posArr);
                        positionLV.setAdapter(positionAdapter);
                        positionLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Toggles the open position list closed before the new filter is
                                // applied.
                                selectPosition();
                                // Unlike the department header, the "all" row's label is shown as
                                // it is.
                                positionTV.setText(positions.get(position).getName());
                                selectedPositionId = positions.get(position).getValue();
                                searchMembers();
                            }
                        });
                    }
                });
            }
        },this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                // deptId is sent even when it is the empty value of the "all" department.
                values.put("deptId", department.getValue());
                return values;
            }
        });
    }
    /**
     * 初始化右侧成员内容
     */
    private void initMembers(final String deptId,final String positionId) {
        // This callback takes a raw JSONObject, since the member data comes as a map rather than a
        // typed list.
        NetModel.getInstance().asyncRequestData(new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/dutyArrange/getDutyInfoByCondition", "GET", new NetCallback() {
            @Override
            public void onResponse(JSONObject bean) {
                LogUtils.i("datadddd==="+bean);
                // "data" maps each department name to an array of members; for example
                // {"A":[m1,m2],"B":[m3]} becomes two DepMemberList entries, A with two members and
                // B with one, in the key order of data.
                JSONObject data = bean.getJSONObject("data");
                final List<DepMemberList> newMemberLists = new ArrayList<>();
                if (data != null) {
                    for (String depName : data.keySet()) {
                        List<Member> members = JSON.parseArray(data.getJSONArray(depName).toJSONString(), Member.class);
                        if (members != null) {
                            newMemberLists.add(new DepMemberList(depName, members));
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        depMemberLists = newMemberLists;
                        // An empty result switches the animator to child 1 instead of the list;
                        // the adapter is rebuilt only when there are rows.
                        if (depMemberLists.size() <= 0) {
                            viewAnimator.setDisplayedChild(1);
                        } else {
                            departmentMemberAdapter = new DepartmentMemberAdapter(EmployeeDutyActivity.this, R.layout.department_view_item, depMemberLists);
                            departmentMemberLV.setAdapter(departmentMemberAdapter);
                            viewAnimator.setDisplayedChild(0);
                        }
                    }
                });
            }
        },this) {
            @Override
            public ContentValues getRequestValues() {
                values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                // Empty or null filters are left out, so for "all" the server receives no deptId
                // or positionId at all.
                if(!TextUtils.isEmpty(deptId)){
                    values.put("deptId",deptId);
                }
                if(!TextUtils.isEmpty(positionId)){
                    values.put("positionId",positionId);
                }
                return values;
            }
        });
    }

    /**
     * 初始化datepicker
     */
    private void initDatePicker() {
        // Restricts the picker to dates; each change is reported to onSelected on this activity.
        pickDatePV.setViewType(PickTimeView.TYPE_PICK_DATE);
        pickDatePV.setOnSelectedChangeListener(this);
    }

    /**
     * 显示/隐藏datepicker弹出框
     */
    public void showOrHideDatepicker() {
        // The flag and the visibility change together; cancelDatepicker and saveDatepicker both
        // force the flag to false so the next toggle opens the panel again.
        isShowCalLL = !isShowCalLL;
        if (isShowCalLL) {
            calendarLL.setVisibility(View.VISIBLE);
        } else {
            calendarLL.setVisibility(View.GONE);
        }
    }

    /**
     * datepicker控件隐藏
     */
    public void cancelDatepicker() {
        isShowCalLL = false;
        calendarLL.setVisibility(View.GONE);
    }

    /**
     * 使用datepicker选中的日期
     */
    public void saveDatepicker() {
        // Keeps whatever onSelected last stored; the only use of the date here is the formatted
        // text passed to LogUtils.t.
        calendarLL.setVisibility(View.GONE);
        isShowCalLL = false;
        LogUtils.t(this, DateUtil.formatDate(selectedDate, "yyyy年MM月dd日"));
    }

    /**
     * 显示/隐藏最上方弹出的下拉列表
     */
    public void showOrHideList() {
        // Also swaps the arrow icon between its selected and plain images to match the menu state.
        isShowList = !isShowList;
        if (isShowList) {
            dropDownLV.setVisibility(View.VISIBLE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala_selected);
        } else {
            dropDownLV.setVisibility(View.GONE);
            dropDownIV.setImageResource(R.mipmap.user_zhiban_leader_bt_icon_xiala);
        }
    }

    /**
     * 选择部门
     */
    public void selectDepartment() {
        // Opening or closing the department list always closes the position list first, so at most
        // one of the two is visible.
        positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        positionLV.setVisibility(View.GONE);
        isPositionShow = false;

        isDepartmentShow = !isDepartmentShow;
        if (isDepartmentShow) {
            dividerView.setVisibility(View.VISIBLE);
            departmentLV.setVisibility(View.VISIBLE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala_selected);
        } else {
            dividerView.setVisibility(View.GONE);
            departmentLV.setVisibility(View.GONE);
            departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        }
    }

    /**
     * 选择职位
     */
    public void selectPosition() {
        // Positions depend on a department, so without a department id the lists are left as they
        // are and only a toast appears.
        if(EmptyUtils.isEmpty(selectedDepId)){
            ToastUtils.showLongToast("请先选择部门");
            return;
        }
        // Mirror of selectDepartment: closes the department list before toggling this one.
        departmentLV.setVisibility(View.GONE);
        departmentIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        isDepartmentShow = false;

        isPositionShow = !isPositionShow;
        if (isPositionShow) {
            dividerView.setVisibility(View.VISIBLE);
            positionLV.setVisibility(View.VISIBLE);
            positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala_selected);
        } else {
            dividerView.setVisibility(View.GONE);
            positionLV.setVisibility(View.GONE);
            positionIV.setImageResource(R.mipmap.user_zhiban_leader_icon_xiala);
        }
    }

    /**
     * 搜索相关部门的值班人员
     */
    private void searchMembers(){
        // Reads the current filter fields, so callers set selectedDepId and selectedPositionId
        // before calling it.
        initMembers(selectedDepId,selectedPositionId);
    }
    /**
     * 返回上一页
     */
    public void back() {
        finish();
    }

    @Override
    public void onSelected(PickTimeView view, long date) {
        // Writes into the existing Date instead of replacing it, keeping references from
        // getSelectedDate current.
        selectedDate.setTime(date);
    }

    /**
     * Returns the live, mutable instance, not a copy.
     */
    public Date getSelectedDate() {
        return selectedDate;
    }
}

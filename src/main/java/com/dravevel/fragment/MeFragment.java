/*
 * Shows the signed-in user's profile page and routes to related screens. initView labels the task
 * entry by user type and app id, requests personal info, and shows the task row only when a "top"
 * permission code contains "dzxg". getData sends an asynchronous GET with the user's personId,
 * keeps the returned "data" object in infoJo, and fills the name, department, duty and avatar on
 * the UI thread. infoJo is shared: setPhone edits it, jumpToUserInfo passes it out with request
 * code 1, and a result for code 1 refetches it.
 */
package com.dravevel.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.SettingActivity;
import com.dravevel.activity.SigninActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.UserInfoActivity;
import com.dravevel.activity.ele.ElectronicPatrolActivity;
import com.dravevel.activity.mine.HistoryActivity;
import com.dravevel.activity.mine.TaskActivity;
import com.dravevel.android.Config;
import com.dravevel.entity.RolePermission;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.view.webfile.BaseWebFileActivity;

import java.util.List;
import java.util.Map;

public class MeFragment extends BaseV4Fragment {
    /**
     * initView and the response callback use these views directly, so they must be set before
     * initView runs.
     */
    TextView nameTV;
    TextView departmentTV;
    ImageView headIV;
    ImageView headerBackIV;
    TextView headerTitleTV;
    /**
     * Set in initView and read again by jumpToTask, so jumpToTask relies on initView having run.
     */
    private String userType;
    TextView typeTV;
    LinearLayout mLL_task;
    ImageView mImgTask;
    TextView mTvTask;
    TextView tvOnDuty;
    View line;
    LinearLayout ll_locus;
    LinearLayout ll_report;
    /**
     * Only ever set to true, in initMenu; it starts false each time the fragment object is
     * created.
     */
    private boolean isDzxg = false;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.me_fragment_layout, null);
    }

    @Override
    public void initView(View v) {

        // equals is called on the user type, so a null type throws here; a guide user gets the
        // trail icon and label, any other the task icon and label.
        userType=SmartApplication.getInstance().getUser_2().getAppUserType();
        if(userType.equals(Consts.GuidType)){
            mImgTask.setImageResource(R.mipmap.icon_task_ji);
            mTvTask.setText("巡检轨迹");
        }else{
            mImgTask.setImageResource(R.drawable.task);
            mTvTask.setText("今日任务");
        }
        headerTitleTV.setText("我的");
        headerBackIV.setVisibility(View.INVISIBLE);
        // Runs after the defaults above, so for app id "25549" these texts replace "我的" and the
        // task label, and the divider and trail row become visible.
        if(Config.VERSIONAPPID.equals("25549")){
            headerTitleTV.setText("个人中心");
            tvOnDuty.setText("值班情况");
            mTvTask.setText("任务情况");
            line.setVisibility(View.VISIBLE);
            ll_locus.setVisibility(View.VISIBLE);


        }
        // An empty object exists before any response arrives, so setPhone and jumpToUserInfo work
        // even if the request has not finished.
        infoJo = new JSONObject();
        getData();

        initMenu();
    }

    private void initMenu() {

        // Scans every permission under "top"; a code such as "dzxg_edit" matches by substring, so
        // codes ["map", "dzxg_edit"] set isDzxg and show the task row.
        Map<String, List<RolePermission>> m=SmartApplication.getInstance().getRoleMap();
        if(m.containsKey("top")){
            List<RolePermission> l=m.get("top");
            for(int i=0;i<l.size();i++){
                if(l.get(i).getCode().contains("dzxg")){
                    isDzxg=true;
                }
            }
        }

        if(isDzxg){
            mLL_task.setVisibility(View.VISIBLE);
        }else{
            mLL_task.setVisibility(View.GONE);
        }


    }

    private JSONObject infoJo;
    private void getData() {

        // The request is an anonymous subclass that overrides getRequestValues to add the current
        // user's personId to the inherited values.
        NetModel.getInstance().asyncRequestData(
                new SuiNingAsynRequest("http://203.0.113.10:10098/api/rest/personalInfo/getPersonalInfo", "GET", new NetCallback() {
                    @Override
                    public void onResponse(JSONObject obj) {
                        // Replaces infoJo with the server's data object, so an earlier setPhone
                        // edit is lost when a new response arrives.
                        infoJo = obj.getJSONObject("data");
                        LogUtils.i(infoJo.toJSONString());
                        String headPortrait = infoJo.getString("headPortrait");
                        final String department = infoJo.getString("department");
                        String duty = infoJo.getString("duty");
                        final String name = infoJo.getString("name");
                        final Activity activity = getActivity();
                        // A detached fragment has no activity; the UI update is skipped, though
                        // infoJo has already been replaced.
                        if (activity == null) return;
                        // View updates are posted to the UI thread because the callback is not
                        // assumed to run there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(!TextUtils.isEmpty(department)) departmentTV.setText(department);
                                // An empty duty falls back to the signed-in user's stored
                                // position.
                                if(!TextUtils.isEmpty(duty)){
                                    typeTV.setText(duty);
                                }else{
                                    typeTV.setText(SmartApplication.getInstance().getUser_2().getPosition());
                                }
                                if(!TextUtils.isEmpty(name)) nameTV.setText(name);
                                // Without a portrait URL the head image keeps whatever the layout
                                // set; otherwise it is loaded as a circle with the default head as
                                // placeholder.
                                if(!TextUtils.isEmpty(headPortrait)){
                                    ImgUtils.showImageViewToCircle(activity, R.mipmap.user_signin_list_image_head_default_120, headPortrait, headIV);
                                }
                            }
                        });
                    }
                },getActivity()) {
                    @Override
                    public ContentValues getRequestValues() {
                        values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                        return values;
                    }
                }
        );


    }

    public void jumpToSignin(){
        Intent i = new Intent(getActivity(), SigninActivity.class);
        startActivity(i);
    }

    /**
     * 今日任务的跳转
     */
    public void jumpToTask() {
        // Mirrors initView: guide users, labelled with the trail text, open HistoryActivity;
        // others open TaskActivity with today's date under "taskdate".
        if(userType.equals(Consts.GuidType)){
            Intent i = new Intent(getActivity(), HistoryActivity.class);
            startActivity(i);
        }else{
            Bundle b = new Bundle();
            b.putString("taskdate", ComUtils.getTodayDate());
            ComUtils.hrefActivity(getActivity(), new TaskActivity(), b);
        }

    }

    /**
     * 值班情况的跳转
     */
    public void jumpToDuty(){
        Intent i = new Intent(getActivity(),DutyActivity.class);
        startActivity(i);
    }


    public void jumpToReport(){
        // The web page and its title travel in the extras as "urlKey" and "title"; jumpToReportCha
        // differs only in those two values.
        Intent it = new Intent(getActivity(), BaseWebFileActivity.class);
        Bundle budel = new Bundle();
        budel.putString("urlKey", "http://reports.example/emer/event.html");
        budel.putString("title", "应急上报");
        it.putExtras(budel);
        startActivity(it);
    }

    public void jumpToReportCha(){
        Intent it = new Intent(getActivity(), BaseWebFileActivity.class);
        Bundle budel = new Bundle();
        budel.putString("urlKey", "http://reports.example/emer/event_query.html");
        budel.putString("title", "应急查询");
        it.putExtras(budel);
        startActivity(it);

    }

    //巡检
    public void jumpToLocus(){
        Intent it = new Intent(getActivity(), ElectronicPatrolActivity.class);
        Bundle budel = new Bundle();
        // Passes position 1 in the extras to ElectronicPatrolActivity.
        budel.putInt("position",1);
        it.putExtras(budel);
        startActivity(it);
    }

    /**
     * 设置电话号码
     * @param phone
     */
    public void setPhone(String phone){
        // Edits infoJo in place, so the next jumpToUserInfo passes the new phone until getData
        // replaces the object.
        infoJo.put("phone", phone);
    }

    public void jumpToUserInfo() {
        Intent it = new Intent(getActivity(), UserInfoActivity.class);
        it.putExtra("infoJo", infoJo);
        // Request code 1 is what onActivityResult checks to reload the profile after this screen
        // closes.
        startActivityForResult(it, 1);

    }

    public void jumpToSetting(){
        Intent it = new Intent(getActivity(), SettingActivity.class);
        startActivity(it);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches for request code 1 whatever the result code, so even a cancelled edit triggers
        // a new request.
        if(requestCode == 1){
            getData();
        }
    }
}

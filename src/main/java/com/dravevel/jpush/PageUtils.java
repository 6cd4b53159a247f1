/*
 * Turns push-notification payloads and environmental-check task details into screen navigation.
 * MainToPage parses the JSON message and picks one or more activities from the push type in
 * "extend" and from the process type in "data". For task details it calls environmentDetail, which
 * fetches the task on an IO thread and passes it to startPage on the main thread; startPage then
 * chooses a screen by task status and the stored person role. The methods share state through
 * SPUtil's "personId" and "environmentPersonType" strings. isForeground separately reports whether
 * a named activity is on top of the running task.
 */
package com.dravevel.jpush;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.DetailDraftActivity;
import com.dravevel.activity.DetailOverActivity;
import com.dravevel.activity.DetailProcessing2Activity;
import com.dravevel.activity.DetailProcessingActivity;
import com.dravevel.activity.DetailReviewActivity;
import com.dravevel.activity.EnvironmentMissionActivity;
import com.dravevel.activity.EnvironmentalMonitoringActivity;
import com.dravevel.activity.NotifyDetailActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.entity.Message;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.internetreview.InternetDetailCloseActivity;
import com.dravevel.internetreview.InternetDetailDqrActivity;
import com.dravevel.internetreview.InternetDetailHaveActivity;
import com.dravevel.internetreview.InternetDetailingActivity;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PageUtils {

    public static void environmentDetail(Context context, Integer taskId) {
        // Api.getInstance(2) is used as is. A stored "personId" that is not numeric makes
        // Integer.parseInt throw before any request is sent. Navigation happens later, when the
        // response arrives, not when this method returns.
        Api.getInstance(2).environmentDetail(Integer.parseInt(SPUtil.getString("personId")), taskId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnvironmentDetailBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<EnvironmentDetailBean> baseResponse) {
                        // Only the success path navigates. Whatever the response carries as data
                        // goes straight into startPage, which dereferences it without a check.
                        startPage(context, baseResponse.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    public static void startPage(Context context, EnvironmentDetailBean environmentDetailBean) {
        Intent intent;
        Bundle bundle;
        EnvironmentDetailBean bean = environmentDetailBean;
        // Status 0 opens the draft screen, 1 a processing screen, 2 the review screen and 3 the
        // finished screen. Any other status matches no case and starts nothing.
        switch (bean.getType().getTaskStatus()) {
            case 0://草稿详情
                intent = new Intent(context, DetailDraftActivity.class);
                bundle = new Bundle();
                bundle.putInt("taskId", bean.getTask().getTaskId());
                // Only the draft screen gets a "type" extra, fixed at 0 here.
                bundle.putInt("type", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case 1://处理中列表
                // Role "0" is environmental staff and "1" is disposal staff. Any other stored role
                // starts nothing for an in-process task.
                String environmentPersonType = SPUtil.getString("environmentPersonType");
                if (environmentPersonType.equals("0")) {//环保人员
                    // The check is a string comparison of ids. A patrolPersonId of 17 and a stored
                    // "17" match and open DetailProcessingActivity. A stored "017" would not
                    // match, so that user gets DetailProcessing2Activity.
                    if (bean.getTask().getPatrolPersonId().toString().equals(SPUtil.getString("personId"))) {//填报人
                        intent = new Intent(context, DetailProcessingActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("taskId", bean.getTask().getTaskId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {//非填报人
                        intent = new Intent(context, DetailProcessing2Activity.class);
                        bundle = new Bundle();
                        bundle.putInt("taskId", bean.getTask().getTaskId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } else if (environmentPersonType.equals("1")) {//处置人员
                    intent = new Intent(context, DetailProcessingActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("taskId", bean.getTask().getTaskId());
                    // Disposal staff open the same activity as the reporter, but with an extra
                    // "dealStatus". The screen can use it to tell the two cases apart.
                    bundle.putInt("dealStatus", bean.getTask().getDealStatus());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            case 2://审核中
                intent = new Intent(context, DetailReviewActivity.class);
                bundle = new Bundle();
                bundle.putInt("taskId", bean.getTask().getTaskId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case 3://已完成
                intent = new Intent(context, DetailOverActivity.class);
                bundle = new Bundle();
                bundle.putInt("taskId", bean.getTask().getTaskId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }

    public static void MainToPage(Context ctx, String message) {
        Intent intent;
        // fastjson's getJSONObject returns null for a missing key. A payload without "data" or
        // "extend" therefore throws on the getString calls that follow.
        com.alibaba.fastjson.JSONObject supplierPush = com.alibaba.fastjson.JSONObject.parseObject(message);
        com.alibaba.fastjson.JSONObject data = supplierPush.getJSONObject("data");
        //推送类型
        String pushType = supplierPush.getJSONObject("extend").getString("type");
        String name = data.getString("processType");

        //网评部分
        String commentId = data.getString("commentId");//网评id
        // getIntValue yields 0 when the key is absent, so a missing personType, processStatus or
        // taskId arrives downstream as 0.
        int personType = data.getIntValue("personType");
        int processStatus = data.getIntValue("processStatus");

        //环保检查部分
        int taskId = data.getIntValue("taskId");
        String stationType = data.getString("stationType");//点位类型
        String stationId = data.getString("stationId");//点位id

        Bundle mBundle;
        // The two branches on pushType and on processType are not exclusive. An "info" push whose
        // data also carries a recognised processType starts two activities, one after the other.
        if (!pushType.equals("comment") && !pushType.equals("environment")) {//网评、环保检查以外的推送
            if (pushType.equals("eventList")) {//内网事件处理流程列表
                String str = SmartApplication.getInstance().getUser_2().getAppUserType();
                // Users whose app type is neither Consts.GuidType nor Consts.USER_TYPE2 go to the
                // police list. The two listed types go to the electronic management list.
                if (!str.equals(Consts.GuidType) && !str.equals(Consts.USER_TYPE2)) {
                    intent = new Intent(ctx, PoliceListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                    ctx.startActivity(intent);
                } else {
                    intent = new Intent(ctx, ElectronManageListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                    ctx.startActivity(intent);
                }
            } else if (pushType.equals("info")) {//资讯详情
                intent = new Intent(ctx, NotifyDetailActivity.class);
                Message msg = new Message();
                msg.setId(data.getIntValue("id"));
                msg.setContent(data.getString("content"));
                msg.setTitle(data.getString("title"));
                msg.setPublishTime(data.getString("publishTime"));
                msg.setAuthor(data.getString("autho"));
                msg.setInfoType(data.getString("infoType"));
                // NotifyDetailActivity reads the fields as string extras, as NotifyAdapter hands them.
                intent.putExtra("id", msg.getId() + "");
                intent.putExtra("time", msg.getPublishTime());
                intent.putExtra("title", msg.getTitle());
                intent.putExtra("author", msg.getAuthor());
                intent.putExtra("content", msg.getContent());
                ctx.startActivity(intent);
            }
        }
        // The check skips this dispatch when processType is null or empty. An unrecognised
        // non-empty value also starts nothing.
        if (EmptyUtils.isNotEmpty(name)) {//按流程类型跳转到具体详情中
            if (name.equals("wpgldzp")) {//待认领详情
                intent = new Intent(ctx, InternetDetailDqrActivity.class);
                mBundle = new Bundle();
                mBundle.putString("commentId", commentId);
                intent.putExtras(mBundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                ctx.startActivity(intent);
            } else if (name.equals("wpglzxz")) {//执行中详情
                intent = new Intent(ctx, InternetDetailingActivity.class);
                mBundle = new Bundle();
                mBundle.putString("commentId", commentId);
                mBundle.putInt("personType", personType);
                // The same processStatus value is sent under the key "pageType", not
                // "processStatus". Any screen reading it must use that key.
                mBundle.putInt("pageType", processStatus);
                intent.putExtras(mBundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                ctx.startActivity(intent);
            } else if (name.equals("wpgldsp")) {//已审批
                intent = new Intent(ctx, InternetDetailHaveActivity.class);
                mBundle = new Bundle();
                mBundle.putString("commentId", commentId);
                mBundle.putInt("personType", personType);
                intent.putExtras(mBundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                ctx.startActivity(intent);
            } else if (name.equals("wpglyjs")) {//已结束
                intent = new Intent(ctx, InternetDetailCloseActivity.class);
                mBundle = new Bundle();
                mBundle.putString("commentId", commentId);
                // The closed-comment screen receives no personType, only the commentId and the
                // status as "pageType".
                mBundle.putInt("pageType", processStatus);
                intent.putExtras(mBundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//以新任务栈启动，并清除目标Activity之上的页面
                ctx.startActivity(intent);
            } else if (name.equals("hjjc_bj")) {//环保检查，报警信息
                // Environmental staff see the alarming station by its type and id. Disposal staff
                // get the mission list without any station extras. Other roles start nothing.
                if (SPUtil.getString("environmentPersonType").equals("0")) {//环保人员
                    intent = new Intent(ctx, EnvironmentalMonitoringActivity.class);
                    intent.putExtra("stationType", stationType);
                    intent.putExtra("stationId", stationId);
                    ctx.startActivity(intent);
                } else if (SPUtil.getString("environmentPersonType").equals("1")) {//处置人员
                    intent = new Intent(ctx, EnvironmentMissionActivity.class);
                    ctx.startActivity(intent);
                }
            } else if (name.equals("hjjc_xq")) {//环保检查，任务详情
                // Task details are not in the push payload and are fetched by taskId. A missing
                // taskId goes out as 0.
                environmentDetail(ctx, taskId);
            }
        }
    }

    /**
     * 判断一个Activity 是否在栈顶
     *
     * @param context
     * @param className 要判断 是否在任务栈顶的className
     * @return true: 在栈顶
     */
    public static boolean isForeground(Context context, String className) {
        // The method returns false early, without touching ActivityManager, when there is no
        // context or no class name.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested. On newer Android versions getRunningTasks is limited
        // to the caller's own tasks, so this mainly reflects this app's own stack.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // The comparison uses the fully qualified class name. Passing
            // "com.dravevel.activity.NotifyDetailActivity" can return true, but the simple name
            // "NotifyDetailActivity" never matches.
            return (className.equals(cpn.getClassName()));
        }
        return false;
    }

}

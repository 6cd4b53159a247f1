/*
 * Receives JPush broadcasts, logs each one with its extras, and acts on the notification
 * broadcasts. When a notification arrives while Utils.isAppForeground reports true, its extra JSON
 * is read by its type field and becomes an EventBus event for the command-centre or stream screen
 * when ComUtils.isActivityTop reports that screen on top, a meeting dialog, or a stored and posted
 * message. When a notification is opened, the extra is routed to an activity start, with the same
 * handling in foreground and background. Registration, custom-message, rich-push and connection
 * broadcasts are only logged, and any exception is caught and logged.
 */
package com.dravevel.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.CommandCentreActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.entity.Message;
import com.dravevel.util.ComUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    private static final int PUSH_NOTIFICATION_ID = 0x1;
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the intent has no extras, printBundle throws on the null bundle and the outer
            // catch only logs the message.
            Bundle bundle = intent.getExtras();
            LogUtils.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtils.e(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification id is read only for logging.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String msg = bundle.getString("cn.jpush.android.EXTRA");
                // Nothing beyond logging happens for a received notification when the app is not
                // in the foreground.
                if(Utils.isAppForeground()){
                    // 前台
                    try {
                        // A missing type field makes the equals calls below throw, and this
                        // block's catch turns that into a failure toast.
                        JSONObject jsonObject = JSONObject.parseObject(msg);
                        if(jsonObject.getString("type").equals("commandCenter")){//调取指挥中心
                           // The event is posted only when CommandCentreActivity is on top;
                           // otherwise this push is dropped.
                           if(ComUtils.isActivityTop(CommandCentreActivity.class, SmartApplication.getInstance())){
                               EventBus.getDefault().post(new MessageEvent(jsonObject.getString("eventId"),jsonObject.getString("rtmpUrl")));
                           }
                        }else if(jsonObject.getString("type").equals("rtmpUrl")){//开启/关闭 推流
                            if(ComUtils.isActivityTop(RtmpLiveActivity.class, SmartApplication.getInstance())){
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setEventid(jsonObject.getString("eventId"));
                                messageEvent.setRtmpUrl(jsonObject.getString("rtmpUrl"));
                                messageEvent.setStatus(jsonObject.getString("onoff"));
                                // An onoff of "1" builds the text asking to stop streaming, and
                                // any other value builds the text asking to start; the raw value
                                // also travels as the event status.
                                if(jsonObject.getString("onoff").equals("1")){
                                    messageEvent.setStatusStr("领导发来消息,请求关闭推流功能!");
                                }else {
                                    messageEvent.setStatusStr("领导发来消息,请求开启推流功能!");
                                }
                                EventBus.getDefault().post(messageEvent);
                            }

                        }else if (jsonObject.getString("type").equals("meetingReminder")){
                            // Calls SmartApplication.showDialog without passing any field from the
                            // JSON.
                            SmartApplication.showDialog();
                        }else if(jsonObject.getString("type").equals("messageNotification")){
                            Message message = new Message();
                            message.setContent(jsonObject.getString("message"));
                            message.setTitle("来自客户端的消息");
                            // Every client message gets the fixed id -11 and starts unread before
                            // it is passed to SmartApplication.setmMsgList and posted on EventBus.
                            message.setId(-11);
                            message.setRead(false);
                            message.setInfoType("通知");
                            SmartApplication.setmMsgList(message);
                            EventBus.getDefault().post(message);
                        }
                    }catch (Exception e){
                        ToastUtils.showShortToast("获取消息失败!");
                        e.printStackTrace();
                    }



                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.e(TAG, "[MyReceiver] 用户点击打开了通知");
                String msg = bundle.getString("cn.jpush.android.EXTRA");
                // Pushes of the {data, extend} form are routed by PageUtils from the screen on top;
                // the others by their top-level type below.
                if (JSONObject.parseObject(msg).containsKey("extend")) PageUtils.MainToPage(SmartApplication.getInstance().activity, msg);
                else if (Utils.isAppForeground()){
                    // This branch and the background branch below start the same activities for
                    // the same types.
                    LogUtils.e("前台");
                    try{
                        JSONObject jsonObject = JSONObject.parseObject(msg);
                        if(jsonObject.getString("type").equals("commandCenter")){//调取指挥中心
                            // The receiver's context is not an activity, so starting an activity
                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                            Intent i = new Intent(context, CommandCentreActivity.class);
                            Bundle bd = new Bundle();
                            // Extras are stored under the key eventid, while the push names that
                            // field eventId.
                            bd.putString("eventid",jsonObject.getString("eventId"));
                            bd.putString("rtmpUrl",jsonObject.getString("rtmpUrl"));
                            i.putExtras(bd);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }else if (jsonObject.getString("type").equals("eventList")){//调取事件列表
                            Intent i = new Intent(context, PoliceListActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                            // PoliceListActivity in the task.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        }else if(jsonObject.getString("type").equals("rtmpUrl")){//开启/关闭 推流
                            Intent i = new Intent(context, RtmpLiveActivity.class);
                            Bundle bd = new Bundle();
                            bd.putString("rtmpUrl",jsonObject.getString("rtmpUrl"));
                            bd.putString("eventid",jsonObject.getString("eventId"));
                            // The raw onoff value is passed on as status; unlike the received
                            // branch, no message text is built here.
                            bd.putString("status",jsonObject.getString("onoff"));
                            i.putExtras(bd);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);

                        }else if (jsonObject.getString("type").equals("meetingReminder")){
                        }

                    }catch (Exception e){
                        // Failures here are only printed; no toast is shown, unlike the received
                        // branch.
                        e.printStackTrace();
                    }

                }else {
                    LogUtils.e("后台");
                    try{
                        JSONObject jsonObject = JSONObject.parseObject(msg);
                        if(jsonObject.getString("type").equals("commandCenter")){//调取指挥中心
                            Intent i = new Intent(context, CommandCentreActivity.class);
                            Bundle bd = new Bundle();
                            bd.putString("eventid",jsonObject.getString("eventId"));
                            bd.putString("rtmpUrl",jsonObject.getString("rtmpUrl"));
                            i.putExtras(bd);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }else if (jsonObject.getString("type").equals("eventList")){//调取事件列表
                            Intent i = new Intent(context, PoliceListActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        }else if(jsonObject.getString("type").equals("rtmpUrl")){//开启/关闭 推流
                            Intent i = new Intent(context, RtmpLiveActivity.class);
                            Bundle bd = new Bundle();
                            bd.putString("rtmpUrl",jsonObject.getString("rtmpUrl"));
                            bd.putString("eventid",jsonObject.getString("eventId"));
                            bd.putString("status",jsonObject.getString("onoff"));
                            i.putExtras(bd);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);

                        }else if (jsonObject.getString("type").equals("meetingReminder")){
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                LogUtils.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }catch (Exception e){
            // Only the exception message is logged; the broadcast is otherwise ignored.
            LogUtils.e(e.getMessage());
        }



    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. The notification id and the connection flag are read with
        // their typed getters, and a JSON EXTRA is expanded into one line per top-level key; for
        // example, {"type":"rtmpUrl","onoff":"1"} gives lines such as key:cn.jpush.android.EXTRA,
        // value: [type - rtmpUrl].
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.e(TAG, "This message has no Extra data");
                    // An empty EXTRA adds nothing to the output, only a log entry.
                    continue;
                }

                try {
                    org.json.JSONObject json = new org.json.JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // An EXTRA that fails to parse as JSON adds no lines to the output.
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other extra is appended through string concatenation, so a null value
                // prints as null.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}

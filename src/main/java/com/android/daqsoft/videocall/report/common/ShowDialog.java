/*
 * Builds the app's loading, meeting-entry and exit dialogs, and runs the two-step request chain
 * that leads into a live meeting. EnterMeetingDialog copies the meeting's id, name, type and
 * operation into instance fields and shows the meeting card. Its enter button calls getChannelKey.
 * That request's success stores channelKey and calls getSignKey, whose success stores token and
 * appId and posts message 1 to handler, which opens LiveActivity from those fields. The static
 * dialog and window fields are shared by every dialog shown here, so each new dialog replaces the
 * reference that hideDialog and the click listeners dismiss.
 */
package com.android.daqsoft.videocall.report.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.android.daqsoft.videocall.report.http.RequestData;
import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.android.daqsoft.videocall.report.view.AlwaysMarqueeTextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class ShowDialog {
    /**
     * Set by every show method and reset to null only by hideDialog, so a dialog closed from its
     * own buttons leaves this reference still pointing at it.
     */
    public static AlertDialog dialog;
    public static Window window;
    /**
     * Set by EnterMeetingDialog and read later by handler as the context for starting
     * LiveActivity, so handler must not receive message 1 before that call has run on this
     * instance.
     */
    private Activity mActivity;
    /**
     * These four start empty and are filled from the Meeting in EnterMeetingDialog; handler copies
     * them into the LiveActivity intent.
     */
    private String meetingId = "";
    private String meetingName = "";
    private String agoraType = "";
    private String operation = "";

    // 显示加载框
    public static void showDialog(Context context, String content) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(true);
        // The window is read and given its layout only after show(), once the dialog's window
        // exists, so the custom layout replaces the default AlertDialog content.
        window = dialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        // A null content keeps whatever text dialog_loading declares.
        if (content != null) {
            ((TextView) window.findViewById(R.id.dialog_content)).setText(content);
        }
    }

    // 隐藏加载框
    public static void hideDialog() {
        // A second call, or a call before any showDialog, does nothing because dialog is already
        // null.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            window = null;
        }
    }

    // 进入会议
    public void EnterMeetingDialog(final Activity mActivity, Meeting meeting) {
        // 定义全局变量，方便传值
        this.mActivity = mActivity;
        this.meetingId = meeting.getId();
        this.meetingName = meeting.getName();
        this.agoraType = meeting.getAgoraType();
        this.operation = meeting.getOperation();

        dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        dialog.setCancelable(true);
        window = dialog.getWindow();
        window.setContentView(R.layout.dialog_meeting);

        AlwaysMarqueeTextView mTitle = (AlwaysMarqueeTextView) window.findViewById(R.id.tv_dialog_meeting_title);
        TextView mHost = (TextView) window.findViewById(R.id.tv_dialog_meeting_host);
        TextView mStartTime = (TextView) window.findViewById(R.id.tv_dialog_meeting_start_time);
        TextView mEndTime = (TextView) window.findViewById(R.id.tv_dialog_meeting_end_time);
        Button mEnterMeeting = (Button) window.findViewById(R.id.btn_dialog_enter_meeting);
        ImageView mCancel = (ImageView) window.findViewById(R.id.iv_dialog_meeting_cancel);

        mTitle.setText(meeting.getName());
        mHost.setText("会议发起者：" + meeting.getHostName());
        mStartTime.setText("会议开始时间：" + meeting.getBeginTime());
        // Begin and end times are shown exactly as Meeting returns them, with no formatting.
        mEndTime.setText("会议结束时间：" + meeting.getLastTime());

        mEnterMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The person id stored under "id" must pass Utils.isnotNull, so an unset id
                    // (SpFile returns "") or the text "null" shows the toast instead of sending a
                    // request.
                    if (Utils.isnotNull(SpFile.getString("id"))) {
                        getChannelKey(meetingId, SpFile.getString("id"));
                        // The dialog is dismissed as soon as the request thread starts, before any
                        // reply, so a failed request leaves the user on the current screen with
                        // only a toast.
                        dialog.dismiss();
                    } else {
                        Common.showToast("请配置人员id！");
                    }
                } catch (Exception e) {
                    Common.showToast("请配置人员id！");
                    e.printStackTrace();
                }
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取视频频道码
     *
     * @param channelName 频道名称
     * @param userId      人员ID
     */
    public void getChannelKey(String channelName, String userId) {
        // Each call starts a new thread that only issues RequestData.channel; the callback methods
        // decide the next step.
        new Thread() {
            @Override
            public void run() {
                // The id sent here is read from SpFile again rather than taken from userId; userId
                // is passed on only to getSignKey.
                RequestData.channel(channelName, SpFile.getString("id"), new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        // Returning false tells xUtils not to accept a cached result.
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("会议相关信息----");
                        try {
                            JSONObject json = new JSONObject(result);
                            // Passes only when the numeric code is 0 and data is an object. A
                            // missing code or data throws JSONException, which is caught below
                            // with the same toast. For example, {"code":0,"data":{"mediaKey":"k"}}
                            // stores "k" as channelKey and then requests the sign key.
                            if (json.getInt("code") == 0 && Utils.isnotNull(json.getJSONObject("data"))) {
                                SpFile.putString("channelKey", json.getJSONObject("data").getString("mediaKey"));
                                // The sign-key request starts only after channelKey has been
                                // written, so channelKey is always stored before token and appId.
                                getSignKey(channelName, userId);
                            } else {
                                Common.showToast("数据获取失败，请稍后重试！");
                            }
                        } catch (JSONException e) {
                            Common.showToast("数据获取失败，请稍后重试！");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Common.showToast("数据获取失败，请稍后重试！");
                        LogUtil.e("error" + ex.toString());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }.start();
    }

    /**
     * 获取签名和appId
     */
    private void getSignKey(String channelName, String userId) {
        new Thread() {
            @Override
            public void run() {
                RequestData.signKey(channelName, SpFile.getString("id"), new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("信令----" + ">");
                        // A result rejected by Common.isNotNull ends the chain without any toast.
                        if (Common.isNotNull(result)) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // Here code is compared as text; org.json's getString converts a
                                // numeric 0 to "0", so both forms pass.
                                if ("0".equals(json.getString("code"))) {
                                    JSONObject data = json.getJSONObject("data");
                                    SpFile.putString("token", data.getString("token"));
                                    // The server field is lower-case appid; it is stored under the
                                    // key appId.
                                    SpFile.putString("appId", data.getString("appid"));
                                    // The launch is handed to handler instead of being done here,
                                    // so it runs on the looper handler was built on.
                                    handler.sendEmptyMessage(1);
                                } else {
                                    Common.showToast("数据获取失败，请稍后重试！");
                                }
                            } catch (JSONException e) {
                                Common.showToast("数据获取失败，请稍后重试！");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Common.showToast("数据获取失败，请稍后重试！");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }.start();
    }

    // 退出会议
    public static void ExitMeetingDialog(Activity activity, String exitWords, final int type) {
        // This method is static, so it sets only the shared dialog fields and never touches
        // mActivity or the meeting fields.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCancelable(true);
        window = dialog.getWindow();
        window.setContentView(R.layout.dialog_meeting_exit);

        TextView mContent = (TextView) window.findViewById(R.id.tv_dialog_content);
        TextView mCancel = (TextView) window.findViewById(R.id.btn_dialog_exit_cancel);
        TextView mExit = (TextView) window.findViewById(R.id.btn_dialog_exit_exit);
        mContent.setText(exitWords);
        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 also logs the user out: it clears password, resets uid to 0 and opens
                // MeetMainActivity before the current activity finishes. Any other type just
                // closes the dialog and finishes the activity.
                if (type == 2) {
                    SpFile.putString("password", "");
                    SpFile.putInt("uid", 0);
                    Utils.goToOtherClass(activity, MeetMainActivity.class);
                }
                dialog.dismiss();
                activity.finish();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that constructs this ShowDialog; only what == 1 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Uses the fields stored by the latest EnterMeetingDialog call on this instance;
                // the meeting id goes out under ecHANEL and the name under title.
                Intent intent = new Intent(mActivity, LiveActivity.class);
                intent.putExtra("title", meetingName);
                intent.putExtra("agoraType", agoraType);
                intent.putExtra("operation", operation);
                intent.putExtra("ecHANEL", meetingId);
                intent.putExtra("xdL_encr_key_", "");
                intent.putExtra("tOK_edsx_Mode", "AES-128-XTS");
                mActivity.startActivity(intent);
            }
        }
    };
}

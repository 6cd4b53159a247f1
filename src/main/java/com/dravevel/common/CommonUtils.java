package com.dravevel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.activity.ChooseSignInMemberNewActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.activity.video.VideoPlayerActivity;
import com.dravevel.complaint.ComplaintManagementActivity;
import com.dravevel.entity.RolePermission;
import com.dravevel.internetreview.InternetDetailBackActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.PhoneUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.dialog.BaseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared navigation (complaint management, member chooser, picture viewer, video player, rework
 * records), the phone / complaint / handling dialogs, and the labels, colours and filters of the
 * complaint and internet review lists.
 */
public class CommonUtils {

    /** Code of the complaint permission that makes a user a complaint manager. */
    private static final String CODE_TO_CONFIRM = "dqr";
    private static final String CODE_PROCESSING = "clz";
    private static final String CODE_FINISHED = "ywc";

    /** Page type of the complaint screens for managers and for handling staff. */
    public static final String COMPLAINT_PAGE_MANAGER = "1";
    public static final String COMPLAINT_PAGE_OPERATOR = "2";

    /**
     * Callback of the complaint and handling dialogs with the text entered or chosen.
     */
    public interface OnComplaintQueryListener {
        void query(String content);
    }

    // ------------------------------------------------------------------ navigation

    /**
     * Opens complaint management (投诉管理). Users whose "ykts" permissions hold "dqr" (待确认)
     * see it as managers, everyone else as handling staff (page type "2").
     */
    public static void goTsglActivity(Activity activity) {
        String pageType = COMPLAINT_PAGE_OPERATOR;
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        if (roleMap != null && roleMap.get("ykts") != null) {
            for (RolePermission permission : roleMap.get("ykts")) {
                if (permission != null && CODE_TO_CONFIRM.equals(permission.getCode())) {
                    pageType = COMPLAINT_PAGE_MANAGER;
                    break;
                }
            }
        }
        Intent intent = new Intent(activity, ComplaintManagementActivity.class);
        intent.putExtra("mPageType", pageType);
        activity.startActivity(intent);
    }

    /**
     * Opens the member chooser for picking one handler. The choice comes back to onActivityResult
     * with request code 1 and result code 1, as "signMembers".
     *
     * @param selectType the member type sent with the member list request
     * @param personId   id of the member picked last time, shown as selected
     * @param pageType   0 for the intranet member list, 1 for the extranet one
     */
    public static void goChooseMember(Activity activity, String selectType, String personId, int pageType) {
        Intent intent = new Intent(activity, ChooseSignInMemberNewActivity.class);
        intent.putExtra("SelectType", selectType);
        intent.putExtra("PersionId", personId == null ? "" : personId);
        intent.putExtra("isCanAll", "0");
        intent.putExtra("isSelectedOne", 1);
        intent.putExtra("mPageType", pageType);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Opens the full-screen picture viewer on the picture at the position.
     */
    public static void gotoBigimgPage(Context context, int position, List<String> imgList) {
        if (imgList == null || imgList.isEmpty()) {
            ToastUtils.showShortToast("暂无图片");
            return;
        }
        Intent intent = new Intent(context, BigImgActivity.class);
        intent.putStringArrayListExtra(BigImgActivity.EXTRA_IMG_LIST, new ArrayList<String>(imgList));
        intent.putExtra(BigImgActivity.EXTRA_POSITION, position);
        start(context, intent);
    }

    /**
     * Opens the video player.
     *
     * @param url    web address or local path of the video
     * @param isLive true for live camera streams, which get no seek bar
     * @param title  title shown above the video
     */
    public static void goToVideoPlayer(Context context, String url, boolean isLive, String title) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("视频地址为空");
            return;
        }
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.EXTRA_URL, url);
        intent.putExtra(VideoPlayerActivity.EXTRA_IS_LIVE, isLive);
        intent.putExtra(VideoPlayerActivity.EXTRA_TITLE, title);
        start(context, intent);
    }

    /**
     * Opens the rework records (返工记录) of an internet review.
     */
    public static void goToBackAc(Activity activity, String commentId) {
        Intent intent = new Intent(activity, InternetDetailBackActivity.class);
        intent.putExtra("commentId", commentId);
        activity.startActivity(intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ dialogs

    /**
     * A dialog asking whether to call the number; confirming opens the dialer. Without a number
     * it only says so.
     */
    public static Dialog getPhoneDialog(Context context, final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (TextUtils.isEmpty(phone)) {
            builder.setTitle("提示").setMessage("暂无电话!").setPositiveButton("确定", null);
            return builder.create();
        }
        builder.setTitle("拨打电话")
                .setMessage("是否要拨打 " + phone + " ?")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUtils.dial(phone);
                    }
                });
        return builder.create();
    }

    /**
     * A centred dialog with a text box and confirm / cancel.
     *
     * @param type    1 reason for an unsatisfied feedback, 2 a satisfied feedback, 3 an urge
     *                (催办) message
     * @param content text put in the box at first; may be null
     */
    public static BaseDialog getComplaintDialog(Activity activity, int type, String content,
                                                final OnComplaintQueryListener listener) {
        final BaseDialog dialog = new BaseDialog(activity);
        dialog.contentView(R.layout.dialog_common_complaint_input);
        dialog.layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.gravity(Gravity.CENTER);
        dialog.animType(BaseDialog.AnimInType.CENTER);
        dialog.canceledOnTouchOutside(true);

        TextView titleView = (TextView) dialog.findViewById(R.id.complaint_dialog_title);
        final EditText editText = (EditText) dialog.findViewById(R.id.complaint_dialog_content);
        switch (type) {
            case 1:
                titleView.setText("不满意");
                editText.setHint("请输入不满意的原因");
                break;
            case 2:
                titleView.setText("满意");
                editText.setHint("请输入评价内容");
                break;
            default:
                titleView.setText("催办");
                editText.setHint("请输入催办内容");
                break;
        }
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(content.length());
        }
        dialog.findViewById(R.id.complaint_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.complaint_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                dialog.dismiss();
                if (listener != null) {
                    listener.query(text);
                }
            }
        });
        return dialog;
    }

    /**
     * A list of handling choices; the chosen label goes to the listener.
     *
     * @param type 0 assign or close (指派 / 关闭), 1 handled or cannot solve (已处理 / 不能解决),
     *             2 agree or send back (同意 / 退回)
     */
    public static Dialog getInternetHandleStyleDialog(Activity activity, int type, final OnComplaintQueryListener listener) {
        final String[] items;
        String title;
        switch (type) {
            case 0:
                items = new String[]{"指派", "关闭"};
                title = "处理方式";
                break;
            case 1:
                items = new String[]{"已处理", "不能解决"};
                title = "处理结果";
                break;
            default:
                items = new String[]{"同意", "退回"};
                title = "审批结果";
                break;
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.query(items[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    // ------------------------------------------------------------------ time

    /**
     * Time passed from start to end ("yyyy-MM-dd HH:mm:ss"), e.g. "已用时1天2小时5分钟". An
     * unreadable time gives "".
     */
    public static String getTimeChange(String start, String end) {
        Date from = parseTime(start);
        Date to = parseTime(end);
        if (from == null || to == null) {
            return "";
        }
        long minutes = Math.max(0, (to.getTime() - from.getTime()) / 60000L);
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder("已用时");
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(mins).append("分钟");
        return sb.toString();
    }

    /**
     * Milliseconds from the second time to the first ("yyyy-MM-dd HH:mm:ss"): negative when the
     * first time has already passed the second. 0 when either cannot be read.
     */
    public static long getTimeChange2(String first, String second) {
        Date d1 = parseTime(first);
        Date d2 = parseTime(second);
        if (d1 == null || d2 == null) {
            return 0;
        }
        return d1.getTime() - d2.getTime();
    }

    private static Date parseTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ resources and media lists

    public static String getResourceString(Context context, int stringRes) {
        return context.getResources().getString(stringRes);
    }

    /**
     * Whether a picked media list holds a video.
     */
    public static boolean isHaveVideo(List<String> paths) {
        return getVideoPath(paths) != null;
    }

    /**
     * The first video in a picked media list, or null.
     */
    public static String getVideoPath(List<String> paths) {
        if (paths == null) {
            return null;
        }
        for (String path : paths) {
            if (isVideo(path)) {
                return path;
            }
        }
        return null;
    }

    /**
     * The pictures of a picked media list, videos left out, in their order.
     */
    public static List<String> getImgList(List<String> paths) {
        List<String> images = new ArrayList<>();
        if (paths == null) {
            return images;
        }
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && !isVideo(path)) {
                images.add(path);
            }
        }
        return images;
    }

    private static boolean isVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov")
                || lower.endsWith(".avi") || lower.endsWith(".mkv");
    }

    // ------------------------------------------------------------------ complaint lists

    /**
     * Whether a complaint tab has its own status tabs: the to-confirm tab of managers (split by
     * complaint type) and the finished tab (split into solved / sent back).
     */
    public static boolean isShowComplainStatus(String contentStatus, String pageType) {
        if (CODE_TO_CONFIRM.equals(contentStatus)) {
            return !COMPLAINT_PAGE_OPERATOR.equals(pageType);
        }
        return CODE_FINISHED.equals(contentStatus);
    }

    /**
     * The processing statuses a complaint tab lists, as the digits sent in processingStatus:
     * "1" to confirm, "234" in progress (to handle, done, fed back), "56" finished (verified,
     * sent back).
     */
    public static String getComplainStatus(String contentStatus, String pageType) {
        if (CODE_TO_CONFIRM.equals(contentStatus)) {
            return "1";
        } else if (CODE_PROCESSING.equals(contentStatus)) {
            return "234";
        } else if (CODE_FINISHED.equals(contentStatus)) {
            return "56";
        }
        return "";
    }

    /**
     * Status label of the rows of a complaint tab.
     */
    public static String getComplainStatusStr(String contentStatus) {
        if (CODE_TO_CONFIRM.equals(contentStatus)) {
            return "待确认";
        } else if (CODE_PROCESSING.equals(contentStatus)) {
            return "处理中";
        } else if (CODE_FINISHED.equals(contentStatus)) {
            return "已完成";
        }
        return "";
    }

    /**
     * Background of the status label of a complaint tab.
     */
    public static int getComplainStatusBgRes(String contentStatus) {
        if (CODE_TO_CONFIRM.equals(contentStatus)) {
            return R.drawable.bg_status_complaint_orange;
        } else if (CODE_FINISHED.equals(contentStatus)) {
            return R.drawable.bg_status_complaint_blue;
        }
        return R.drawable.bg_status_complaint_green;
    }

    /**
     * Label of the confirm type a manager gave: 1 urgent, 2 reasonable, 3 unreasonable.
     */
    public static String getConfirmType(String confirmType) {
        if ("1".equals(confirmType)) {
            return "紧急投诉";
        } else if ("2".equals(confirmType)) {
            return "合理投诉";
        } else if ("3".equals(confirmType)) {
            return "不合理投诉";
        }
        return "";
    }

    /**
     * Label of a complaint type: 1 service, 2 environment, 3 staff.
     */
    public static String getComplaintype(int complaintType) {
        switch (complaintType) {
            case 1:
                return "服务投诉";
            case 2:
                return "环境投诉";
            case 3:
                return "人员投诉";
            default:
                return "其他投诉";
        }
    }

    /**
     * Text colour resource of a complaint type label.
     */
    public static int getComplainColor(int complaintType) {
        switch (complaintType) {
            case 1:
                return R.color.color_2AAFFF;
            case 2:
                return R.color.green;
            case 3:
                return R.color.orange;
            default:
                return R.color.textGray;
        }
    }

    /**
     * Label of where a complaint came from; 0 is a complaint taken by phone.
     */
    public static String getComplaintSource(int complaintSource) {
        switch (complaintSource) {
            case 0:
                return "电话投诉";
            case 1:
                return "微信";
            case 2:
                return "官网";
            case 3:
                return "APP";
            default:
                return "其他";
        }
    }

    // ------------------------------------------------------------------ internet review list

    /**
     * Background of the status label of an internet review row, by list and execution status:
     * to receive orange, in progress green (rework orange), to approve blue, ended blue when
     * completed and red when closed.
     */
    public static int getInternetStatusBgRes(String pageType, int executionStatus) {
        if ("wpgldzp".equals(pageType)) {
            return R.drawable.bg_status_complaint_orange;
        } else if ("wpglzxz".equals(pageType)) {
            return executionStatus == 1 ? R.drawable.bg_status_complaint_green : R.drawable.bg_status_complaint_orange;
        } else if ("wpgldsp".equals(pageType)) {
            return R.drawable.bg_status_complaint_blue;
        } else if ("wpglyjs".equals(pageType)) {
            return executionStatus == 1 ? R.drawable.bg_status_red : R.drawable.bg_status_complaint_blue;
        }
        return R.drawable.bg_status_complaint_green;
    }
}

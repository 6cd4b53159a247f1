/*
 * Static helpers shared across the app: pixel and screen sizes, readable distance and time text,
 * hiding the keyboard, launching other apps or activities, fitting an AMap camera around markers,
 * a one-column option picker, and video thumbnails. Most of the class is a set of paired lookup
 * switches. They turn the Chinese status or event labels shown in filters into the codes sent or
 * stored, and turn codes back into labels, images, colors or backgrounds. Several of those lookups
 * read the logged-in user's type from SmartApplication for status 0, so they need getUser_2() to
 * return a user. The date helpers all parse the string from TimeUtils.getNowTimeString by
 * splitting it on spaces and dashes.
 */
package com.dravevel.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import cn.qqtheme.framework.picker.OptionPicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.dravevel.activity.SmartApplication;
import com.dravevel.scenic.qhls.R;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds only static members; its only fields are the two unit suffix constants used by
 * getFriendlyLength.
 */
public class ComUtils {
    /**
     * Suffix appended by getFriendlyLength to results given in meters.
     */
    public final static String Meter = "米";
    /**
     * Suffix appended by getFriendlyLength to results given in kilometers.
     */
    public final static String Kilometer = "公里";

    /**
     * 判断activity是不是在栈顶
     *
     * @param cls     页面的字节码文件
     * @param context 上下文
     * @return true表示在栈顶 false表示不在栈顶
     */
    public static boolean isActivityTop(Class cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads only the most recent running task and compares its top activity's fully qualified
        // class name with cls.getName(), so an activity lower in the stack or in another task
        // gives false.
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        String cmpNameTemp = runningTaskInfo.topActivity.getClassName();
        if (cmpNameTemp.equals(cls.getName())) {
            return true;
        }
        return false;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before the int cast: with density 3.0, 10.2 dp
        // gives 30.6 + 0.5 = 31.1, returned as 31.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenHeight = outMetrics.heightPixels;
        // Looks up the platform status bar dimension by name; when it is not found the id is 0,
        // nothing is subtracted, and the full display height is returned.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = 0;
        if (id > 0) {
            statusHeight = activity.getResources().getDimensionPixelSize(id);
        }
        return screenHeight - statusHeight;

    }

    private static Intent getLaunchAppIntent(String pkgName, boolean isNewTask) {
        Intent intent = Utils.getContext().getPackageManager().getLaunchIntentForPackage(pkgName);
        // Null when the package is not installed or has no launcher activity, so callers must
        // check the result before use.
        if (intent == null) {
            return null;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, which is why launchApp asks for it.
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

    private static Intent getLaunchAppIntent(String pkgName) {
        // Same lookup without the new-task flag.
        return getLaunchAppIntent(pkgName, false);
    }

    private static boolean isSpace(final String s) {
        // Null, empty and whitespace-only strings all count as blank; the loop returns false at
        // the first non-whitespace character.
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void launchApp(String pkgName) {
        // Blank package names and packages without a launch intent are ignored silently, so the
        // caller never learns whether anything started.
        if (isSpace(pkgName)) {
            return;
        }
        Intent intent = getLaunchAppIntent(pkgName, true);
        if (intent == null) {
            return;
        }
        Utils.getContext().startActivity(intent);
    }


    //让所有的覆盖物都在指定的视野中
    public static void mapToCenter(AMap mAMap, List<Marker> list, LatLng latLng) {
        //LatLngBounds表示经纬度构成的矩形
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Each marker position widens the bounds; the list must not be null.
        for (int i = 0; i < list.size(); i++) {
            builder.include(list.get(i).getPosition());
        }
        // The extra point is included only when EmptyUtils reports it present, so the camera
        // frames it together with the markers.
        if (EmptyUtils.isNotEmpty(latLng))
            builder.include(latLng);
        LatLngBounds latLngBounds = builder.build();
        //参数1：构成视野的矩形，参数2：矩形的padding值，单位px
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
    }


    /**
     * 先隐藏键盘
     */
    public static void hideWindow(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static String getFriendlyLength(int lenMeter) {
        // Four tiers picked by strict greater-than: above 10000 m it shows whole kilometers
        // truncated (12345 gives 12公里), above 1000 m one decimal (1500 gives 1.5公里, exactly 10000
        // gives 10.0公里), above 100 m a multiple of 50, otherwise a multiple of 10.
        if (lenMeter > 10000)
        // 10 km
        {
            int dis = lenMeter / 1000;
            return dis + Kilometer;
        }
        if (lenMeter > 1000) {
            float dis = (float) lenMeter / 1000;
            // The pattern always prints one decimal and at least one integer digit; DecimalFormat
            // rounds half-even by default, so 1250 m prints as 1.2.
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis);
            return dstr + Kilometer;
        }
        if (lenMeter > 100) {
            // Integer division then multiplication floors to a multiple of 50: 237 gives 200米, and
            // exactly 1000 lands here as 1000米.
            int dis = lenMeter / 50 * 50;
            return dis + Meter;
        }
        int dis = lenMeter / 10 * 10;
        // Values under 10 would print as 0米, so they are shown as 10米: 5 gives 10米, while 87 gives
        // 80米.
        if (dis == 0) {
            dis = 10;
        }
        return dis + Meter;

    }

    public static String getFriendlyTime(int second) {
        // Strictly over an hour shows hours and leftover minutes and drops the seconds: 3725 gives
        // 1小时2分钟, while exactly 3600 falls to the minutes branch as 60分钟; below 60 the raw seconds
        // are shown.
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }
        return second + "秒";
    }


    /**
     * 详情:获取当前年月 如：2017-02
     */
    public static String getNowYearMonth() {
        String nowTime = TimeUtils.getNowTimeString();
        // Keeps the first two dash-separated pieces, so it expects the time string to begin with
        // year-month-; a string with fewer than two pieces throws ArrayIndexOutOfBoundsException.
        String arrs[] = nowTime.split("-");
        StringBuffer sBuffer = new StringBuffer("");
        sBuffer.append(arrs[0]).append("-").append(arrs[1]);
        return sBuffer.toString();
    }

    /**
     * 详情:获取系统当前年月日 如：2017-02-23
     */
    public static String getNowDays() {
        String nowTime = TimeUtils.getNowTimeString();
        // Drops everything after the first space, then rebuilds the first three dash pieces, so
        // any time-of-day part is discarded.
        String nowTimes[] = nowTime.split(" ");
        String arrs[] = nowTimes[0].split("-");
        StringBuffer sBuffer = new StringBuffer("");
        sBuffer.append(arrs[0]).append("-").append(arrs[1]).append("-").append(arrs[2]);
        return sBuffer.toString();
    }

    /**
     * 详情:获取状态类型
     */
    public static String getStatusStr(String status) {
        String text = "";
        // Both the unassigned and the reported label map to 0, the reverse of getStatusType, which
        // picks one of those two labels for 0 by user type. Unknown labels give an empty string,
        // and a null status throws NullPointerException, as it does in every String switch here.
        switch (status) {
            case "未分配":
                text = "0";
                break;
            case "":
            case "全部":
                text = "";
                break;
            case "未处理":
                text = "-1";
                break;
            case "已处理":
                text = "1";
                break;
            case "已上报":
                text = "0";
                break;
        }
        return text;
    }

    public static String getStatusAdviceStr(String status) {
        String text = "";
        // Reverse of getStatusTypeAdvice; unlike getStatusStr, the untreated label maps to 0 here,
        // not -1.
        switch (status) {
            case "未处理":
                text = "0";
                break;
            case "已处理":
                text = "1";
                break;
            case "":
            case "全部":
                text = "";
                break;
        }
        return text;
    }

    public static String getStatusAdviceStrR(String status) {
        String text = "";
        // Reverse of getStatusTypeAdviceRight; the all label, the empty string and any unknown
        // label leave the result empty.
        switch (status){
            case "全部":
            case "":
                break;
            case "景区环境":
                text =  "incidentType_1";
                break;
            case "硬件设施":
                text =  "incidentType_2";
                break;
            case "服务产品":
                text =  "incidentType_3";
                break;
            case "安全措施":
                text =  "incidentType_4";
                break;
            case "服务人员":
                text =  "incidentType_5";
                break;
            case "未知":
                text =  "incidentType_0";
                break;
        }

        return text;
    }

    /**
     * 详情:获取状态类型
     */
    public static String getStatusType(int status_2) {
        String text = "";
        // Status 0 reads the current user's type from SmartApplication; codes other than -1, 0 and
        // 1 give an empty string.
        switch (status_2) {
            case -1:
                text = "未处理";
                break;
            case 0:
                //如果是导游
                if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType))
                    text = "未分配";
                else
                    text = "已上报";
                break;
            case 1:
                text = "已处理";
                break;
        }
        return text;
    }

    public static int getStatusImg(int status_2) {
        // Defaults to the untreated icon, so unknown codes show as untreated; for 0 the icon
        // follows the same user-type rule as getStatusType.
        int img = R.mipmap.icon_weichuli;
        switch (status_2) {
            case -1:
                img = R.mipmap.icon_weichuli;
                break;
            case 0:
                //如果是导游
                if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType))
                    img = R.mipmap.icon_weichuli;
                else
                    img = R.mipmap.yichuli;
                break;
            case 1:
                img = R.mipmap.yichuli;
                break;
        }
        return img;
    }

    public static int getStatusImage(String status) {
        // Keys are the plain codes getEventStr gives for its four alarm-style events; any other
        // key returns 0, which is not a valid resource id.
        int img = 0;
        switch (status) {
            case "report":
                img = R.mipmap.rw_xgsj;
                break;
            case "passenger":
                img = R.mipmap.rw_klgj;
                break;
            case "alarm":
                img = R.mipmap.rw_yjbj;
                break;
            case "cross":
                img = R.mipmap.rw_yjgj;
                break;
        }
        return img;
    }

    /**
     * 详情:处理状态名称转为状态码
     */
    public static String getStatusStr2(String status) {
        // Reverse of getStatusType2(int), covering the codes 0 to 4; unknown labels give an empty
        // string.
        String text = "";
        switch (status) {
            case "未处理":
                text = "0";
                break;
            case "待确认":
                text = "1";
                break;
            case "处理中":
                text = "2";
                break;
            case "重新处理":
                text = "3";
                break;
            case "已办结":
                text = "4";
                break;
        }
        return text;
    }

    public static int getStatusTextColor(Context context, int status_2) {
        // Green is the default, so unknown codes get the handled color; red comes from the
        // com.dravevel.netutildemo R class while green comes from this app's R.
        int color = context.getResources().getColor(R.color.green);
        switch (status_2) {
            case -1:
                color = context.getResources().getColor(com.dravevel.netutildemo.R.color.red);
                break;
            case 0:
                //如果是导游
                if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType))
                    color = context.getResources().getColor(com.dravevel.netutildemo.R.color.red);
                else
                    color = context.getResources().getColor(R.color.green);
                break;
            case 1:
                color = context.getResources().getColor(R.color.green);
                break;
        }
        return color;
    }

    /**
     * 详情:事件类型
     */
    public static String getEventStr(String eventStr) {
        String text = "";
        // Two overload labels both map to protalEvent_5, while getEventStr2 maps that code back to
        // only the second one. The last four events map to plain keys that getStatusImage and
        // getEventStr3 also use. The empty string matches no case and still returns empty.
        switch (eventStr) {
            case "全部":
                text = "";
                break;
            case "公共设施":
                text = "protalEvent_1";
                break;
            case "基础资源":
                text = "protalEvent_2";
                break;
            case "物品遗失":
                text = "protalEvent_3";
                break;
            case "游客走失":
                text = "protalEvent_4";
                break;
            case "游客密度过载":
            case "游客超载":
                text = "protalEvent_5";
                break;
            case "其他":
                text = "protalEvent_6";
                break;
            case "溺水事故":
                text = "protalEvent_7";
                break;
            case "动物伤害":
                text = "protalEvent_8";
                break;
            case "高处坠落":
                text = "protalEvent_9";
                break;
            case "发生火灾":
                text = "protalEvent_10";
                break;
            case "自然灾害":
                text = "protalEvent_11";
                break;
            case "交通事故":
                text = "protalEvent_12";
                break;
            case "打架斗殴":
                text = "protalEvent_13";
                break;
            case "乱丢垃圾":
                text = "protalEvent_14";
                break;
            case "设备故障":
                text = "protalEvent_15";
                break;
            case "一键报警":
                text = "alarm";
                break;
            case "越界告警":
                text = "cross";
                break;
            case "客流监测":
                text = "passenger";
                break;
            case "巡更上报":
                text = "report";
                break;
        }
        return text;
    }


    /**
     * 详情:事件类型
     */
    public static String getEventStr3(String eventStr) {
        String text = "";
        // Covers only the four plain event keys; every protalEvent code returns an empty string
        // here, unlike getEventStr2.
        switch (eventStr) {
            case "alarm":
                text = "一键报警";
                break;
            case "cross":
                text = "越界告警";
                break;
            case "passenger":
                text = "客流监测";
                break;
            case "report":
                text = "巡更上报";
                break;
        }
        return text;
    }

    /**
     * 详情:事件类型
     */
    public static String getEventStr2(String eventStr) {
        String text = "";
        // Reverse of getEventStr, with the empty code shown as the all label.
        switch (eventStr) {
            case "":
                text = "全部";
                break;
            case "protalEvent_1":
                text = "公共设施";
                break;
            case "protalEvent_2":
                text = "基础资源";
                break;
            case "protalEvent_3":
                text = "物品遗失";
                break;
            case "protalEvent_4":
                text = "游客走失";
                break;
            case "protalEvent_5":
                text = "游客超载";
                break;
            case "protalEvent_6":
                text = "其他";
                break;
            case "protalEvent_7":
                text = "溺水事故";
                break;
            case "protalEvent_8":
                text = "动物伤害";
                break;
            case "protalEvent_9":
                text = "高处坠落";
                break;
            case "protalEvent_10":
                text = "发生火灾";
                break;
            case "protalEvent_11":
                text = "自然灾害";
                break;
            case "protalEvent_12":
                text = "交通事故";
                break;
            case "protalEvent_13":
                text = "打架斗殴";
                break;
            case "protalEvent_14":
                text = "乱丢垃圾";
                break;
            case "protalEvent_15":
                text = "设备故障";
                break;
            case "alarm":
                text = "一键报警";
                break;
            case "cross":
                text = "越界告警";
                break;
            case "passenger":
                text = "客流监测";
                break;
            case "report":
                text = "巡更上报";
                break;
        }
        return text;
    }

    /**
     * 详情:获取当前系统日期 如：2016-12-20
     */
    public static String getTodayDate() {
        String nowTime = TimeUtils.getNowTimeString();
        // Returns the part before the first space as is, so unlike getNowDays it keeps whatever
        // separators the time string uses.
        String nowTimes[] = nowTime.split(" ");
        return nowTimes[0];
    }

    //获取当前年份
    public static int getNowYear() {
        String nowTime = getNowYearMonth();
        String nums[] = nowTime.split("-");
        // Parses the year piece of getNowYearMonth; a non-numeric piece throws
        // NumberFormatException.
        return Integer.parseInt(nums[0]);
    }

    //获取当前月份
    public static int getNowMonth() {
        String nowTime = getNowYearMonth();
        String nums[] = nowTime.split("-");
        // A two-character piece with a leading zero is parsed from its second character only, so
        // 07 gives 7.
        if (nums[1].length() > 1 && nums[1].startsWith("0")) {
            return Integer.parseInt(nums[1].substring(1));
        }
        return Integer.parseInt(nums[1]);
    }

    //获取当前日期
    public static int getNowDay() {
        String nowTime = getNowDays();
        String nums[] = nowTime.split("-");
        // Same leading-zero handling as getNowMonth, applied to the third dash piece of
        // getNowDays.
        if (nums[2].length() > 1 && nums[2].startsWith("0")) {
            return Integer.parseInt(nums[2].substring(1));
        }
        return Integer.parseInt(nums[2]);
    }

    /**
     * 详情:项目中跳转的统一方法
     */
    public static void hrefActivity(Context context, Activity activity, Bundle bundle) {
        // Only the class of the passed Activity instance is used to build the intent; the bundle's
        // entries become the intent extras.
        Intent intent = new Intent(context, activity.getClass());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void hrefActivity(Context context, Activity activity) {
        // Same as the bundle overload but starts the target with no extras.
        Intent intent = new Intent(context, activity.getClass());
        context.startActivity(intent);
    }

    /**
     * Callback for showPicker that receives the picked index and its text.
     */
    public interface onBackListener {
        public void getItem(int position, String content);
    }

    /**
     * 弹出选项选择器
     *
     * @param mActivity 当前页面
     * @param data      可选项
     * @param nowTag    当前选中的项
     * @param listener  选中后的回调
     */
    public static void showPicker(Activity mActivity, String[] data, String nowTag, final onBackListener listener) {
        OptionPicker picker = new OptionPicker(mActivity, data);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(mActivity.getResources().getColor(com.dravevel.netutildemo.R.color.main), 40);
        // Index 1 is preselected when nowTag is empty or matches nothing; when it matches, the
        // loop does not stop, so with duplicate entries the last match wins.
        picker.setSelectedIndex(1);
        if (EmptyUtils.isNotEmpty(nowTag)) {
            for (int i = 0; i < data.length; i++) {
                String arry = data[i];
                if (arry.equals(nowTag))
                    picker.setSelectedIndex(i);
            }
        }
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                // The pick is forwarded unchanged; the listener is dereferenced only here, so a
                // null listener fails when an option is picked rather than when the picker is
                // built.
                listener.getItem(i, s);
            }
        });
        picker.show();
    }

    /**
     * 这里为获取视频的缩略图的方法
     *
     * @param filePath 视频文件路径的字符串
     * @param kind     缩略图的类型
     * @return 返回一个已经绘制好的图片
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //网络视频与本地视频分别设置数据源
            if (filePath.startsWith("http://") || filePath.startsWith("https://") || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            // A negative time lets the retriever choose a representative frame instead of one at a
            // given position.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Release runs on every path, including failures, and its own errors are only
                // logged so they cannot hide a frame already read.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any failure above leaves bitmap null, so callers get null rather than an exception.
        if (bitmap == null) return null;
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            // MINI_KIND scales the longer side down to 512 while keeping the aspect ratio:
            // 1920x1080 gives scale 0.2667, so 512x288; frames already within 512 are returned
            // unscaled.
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // MICRO_KIND crops and scales to a 96x96 square and recycles the full frame; any other
            // kind returns the frame unscaled.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    public static int getStatusBtnBg(int status_2) {
        // Only status 1 gets the bg_textview background; -1, 0 and any unknown code use the red
        // one.
        int img = R.drawable.bg_status_red;
        switch (status_2) {
            case -1:
                img = R.drawable.bg_status_red;
                break;
            case 0:
                img = R.drawable.bg_status_red;
                break;
            case 1:
                img = R.drawable.bg_textview;
                break;
        }
        return img;
    }

    public static int getStatusImg2(int status_2) {
        // Only code 4, the closed state in getStatusType2(int), shows the handled icon; every
        // other code shows untreated.
        int img = R.mipmap.icon_weichuli;
        switch (status_2) {
            case 4:
                img = R.mipmap.yichuli;
                break;
            default:
                img = R.mipmap.icon_weichuli;
                break;
        }
        return img;
    }

    public static String getStatusType2(int status_2) {
        String text = "";
        // Labels for the five workflow codes 0 to 4 that getStatusStr2 produces; any other code
        // gives an empty string.
        switch (status_2) {
            case 0://未处理
                text = "未处理";
                break;
            case 1://待确认
                text = "待确认";
                break;
            case 2://处理中
                text = "处理中";
                break;
            case 3://重新处理
                text = "重新处理";
                break;
            case 4://已办结
                text = "已办结";
                break;
        }
        return text;
    }

    /**
     * 详情:获取状态类型
     */
    public static String getStatusType2(String status_2) {
        String text = "";
        // String-coded counterpart of getStatusType, with the empty code shown as the all label; 0
        // again depends on the current user's type.
        switch (status_2) {
            case "":
                text = "全部";
                break;
            case "-1":
                text = "未处理";
                break;
            case "1":
                text = "已处理";
                break;
            case "0":
                //如果是导游
                if (SmartApplication.getInstance().getUser_2().getAppUserType().equals(Consts.GuidType))
                    text = "未分配";
                else
                    text = "已上报";
                break;
        }
        return text;
    }

    /**
     * 详情:获取状态类型
     */
    public static String getStatusTypeAdvice(String status_2) {
        String text = "";
        // Reverse of getStatusAdviceStr; unknown codes give an empty string.
        switch (status_2) {
            case "":
                text = "全部";
                break;
            case "0":
                text = "未处理";
                break;
            case "1":
                text = "已处理";
                break;
        }
        return text;
    }

    /**
     * 详情:获取状态类型
     */
    public static String getStatusTypeAdviceRight(String status_2) {
        String text = "";
        // Reverse of getStatusAdviceStrR, with the empty code shown as the all label.
        switch (status_2){
            case "":
                text =  "全部";
                break;
            case "incidentType_1":
                text =  "景区环境";
                break;
            case "incidentType_2":
                text =  "硬件设施";
                break;
            case "incidentType_3":
                text =  "服务产品";
                break;
            case "incidentType_4":
                text =  "安全措施";
                break;
            case "incidentType_5":
                text =  "服务人员";
                break;
            case "incidentType_0":
                text =  "未知";
                break;
        }
        return text;
    }

    /**
     * 详情:状态
     */
    public static String matchTourState(int i) {
        String text = "";
        // Codes 1 and 2 become their digit strings; 0 and any other value give an empty string.
        switch (i) {
            case 0:
                text = "";
                break;
            case 1:
                text = "1";
                break;
            case 2:
                text = "2";
                break;
        }
        return text;
    }

}

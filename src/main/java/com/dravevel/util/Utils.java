/*
 * Static helpers for an Android app: a saved application Context, file and app-info lookups,
 * conversion between two map coordinate systems, foreground and keyboard checks, dp/px math,
 * dialing, HTML stripping and a signed OkHttp request. init must run before getContext, and
 * isAppForeground calls getContext, so it depends on that order too. The signing path runs
 * getQuery to cut the query out of the URL and getUrlParams to split it into a map; achieveSign
 * then adds its own fields, sorts, hashes and appends the signature. hideInputWindow and justCall
 * use the activity held by SmartApplication, not a passed Context.
 */
package com.dravevel.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.dravevel.activity.SmartApplication;
import com.dravevel.coordinate.CoordinateTool;
import com.dravevel.coordinate.vo.Coordinate;
import com.dravevel.coordinate.vo.CoordinateGCJ;
import com.dravevel.coordinate.vo.CoordinateGDS;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.apache.commons.codec.digest.DigestUtils;

public class Utils {

    /**
     * Throwing here stops instantiation even through reflection; every member is static.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Context context;

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Stores the application Context rather than the one passed, so holding it in a static
        // field does not keep an Activity alive.
        Utils.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Throws until init has run at least once.
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean hasFile(String path) {
        // Null and empty paths both return false without touching the filesystem.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        int labelRes = context.getApplicationInfo().labelRes;
        return context.getString(labelRes);
    }

    /**
     * 高德坐标转天地图坐标
     */
    public static Coordinate GaoToTian(double lat, double lng) {
        // The coordinate classes take longitude first, so the (lat, lng) arguments are swapped
        // here; keep that order when adding callers.
        CoordinateGCJ par = new CoordinateGCJ(lng, lat);
        //调用工具类进行坐标的转换
        return CoordinateTool.gcjToGDS(par);
    }

    /**
     * 天地图坐标转高德坐标
     */
    public static Coordinate TianToGao(double lat, double lng) {
        // Same longitude-first swap as GaoToTian, converting in the opposite direction.
        CoordinateGDS par = new CoordinateGDS(lng, lat);
        //调用工具类进行坐标的转换
        return CoordinateTool.gdsToGCJ(par);
    }

    /**
     * 判断应用是否处于前台
     *
     * @return true 处于前台 false 处于后台
     */
    public static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        if (procInfos == null || procInfos.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
            // Returns at the first process marked IMPORTANCE_FOREGROUND: true only if that
            // process's name equals the package name, so a foreground process with any other name
            // counts as background.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return appProcess.processName.equals(getContext().getPackageName());
            }
        }
        return false;
    }


    /***
     * 隐藏系统键盘
     */
    public static void hideInputWindow() {
        // Relies on SmartApplication's activity field being set; the decor view's window token
        // tells the manager which window's keyboard to hide.
        InputMethodManager imm = (InputMethodManager) SmartApplication.getInstance().activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(SmartApplication.getInstance().activity.getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 100px at density 2.75 gives 36.36 + 0.5, truncated to 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /***
     * 点击拨打电话
     * @param phone 电话号码
     */
    public static void justCall(String phone) {
        if (!EmptyUtils.isEmpty(phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            SmartApplication.getInstance().activity.startActivity(intent);
        } else
            ToastUtils.showLongToast("暂无联系电话");
    }


    /**
     * Builds a request whose URL carries a signature over the query parameters plus clientId and
     * timestamp. Example: query b=2&a=1, key K, timestamp T sorts to a, b, clientId, timestamp and
     * gives a1b2clientIdKtimestampT followed by secretkey; the platform-default bytes of that
     * string go through EncodeUtils.base64Encode2String, and the result is SHA-1 hashed and
     * written as 40 uppercase hex digits.
     */
    public static Request achieveSign(String url, String key, String secretkey) throws
            IOException {

        Map<String, String> params = getUrlParams(getQuery(url));
        // 时间戳
        long timeStamp = System.currentTimeMillis() / 1000;
        // put overwrites any clientId or timestamp already in the query, so the signed values
        // match the ones appended to the URL.
        params.put("clientId", key);
        params.put("timestamp", String.valueOf(timeStamp));

        String[] keyArray = params.keySet().toArray(new String[]{});
        // Keys sort in natural String order, which is case-sensitive: uppercase keys come before
        // lowercase ones.
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (String k : keyArray) {
            sb.append(k).append(params.get(k));
        }
        String test = sb.append(secretkey).toString();
        byte[] sha1 = DigestUtils.sha1(EncodeUtils.base64Encode2String(test.getBytes()));
        StringBuilder sb2 = new StringBuilder();
        for (byte b : sha1) {
            // Masking gives the value 0 to 255, so each of the 20 hash bytes prints as exactly two
            // hex digits.
            sb2.append(String.format("%02X", b & 0xff));
        }
        String sign = sb2.toString();
        // The original query stays in the URL; sign, clientId and timestamp follow it, joined with
        // & when a ? is already present.
        String audioUrl = url + (url.contains("?") ? "&" : "?") + "sign=" + sign + "&clientId=" + key + "&timestamp=" + timeStamp;
        LogUtils.e(audioUrl);
        return new Request.Builder()
                .url(audioUrl)
                .header("Accept", "application/json")
                .build();
    }

    /**
     * Splits on & and then on =; only pieces with exactly one key and one value are kept, so a, a=
     * and a=b=c are dropped. Values are not URL-decoded, and a repeated key keeps its last value.
     */
    private static Map<String, String> getUrlParams(String query) {
        Map<String, String> paramsMap = new HashMap<>(10);
        if (query == null || "".equals(query)) {
            return paramsMap;
        } else {
            String[] args = query.split("&");
            for (String arg : args) {
                String[] paras = arg.split("=");
                if (paras.length == 2) {
                    paramsMap.put(paras[0], paras[1]);
                }
            }
            return paramsMap;
        }
    }


    private static String getQuery(String url) {
        String query = null;
        if (url != null && url.length() != 0) {
            int startIndex = url.indexOf("//");
            // Skips past // only when it is the scheme separator, meaning no / comes before it;
            // otherwise scanning starts at 0.
            if (startIndex >= 0 && url.lastIndexOf("/", startIndex - 1) < 0) {
                startIndex += 2;
            } else {
                startIndex = 0;
            }

            startIndex = url.indexOf("/", startIndex);
            int endIndex = url.length();
            startIndex = url.indexOf("?", startIndex);
            if (startIndex >= 0) {
                ++startIndex;
                if (url.lastIndexOf("#") > startIndex) {
                    endIndex = url.lastIndexOf("#");
                }

                // A ? that ends the URL gives an empty range and leaves the result null.
                if (startIndex >= 0 && startIndex != endIndex) {
                    query = url.substring(startIndex, endIndex);
                }
            }
        }
        return query;
    }


    /***
     * 获取应用版本名
     *
     * @param context Context对象
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Null when the package lookup fails.
            return null;
        }
    }


    public static String subSequence(String s, int start, int end) {
        String r = s;
        try {
            // Any failure, such as indices out of range, returns the input unchanged: ("abc", 0,
            // 5) gives "abc".
            r = s.substring(start, end);
        } catch (Exception e) {
        }
        return r;
    }

    public static String getHTMLStr(String str) {
        Pattern p_html;
        Matcher m_html;
        // Only the exact form <br/> (any case) becomes a newline; <br> and <br /> are removed by
        // the tag strip instead. This step must come first or the strip would delete it.
        String regEx_html = "<br/>";
        p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(str);
        str = m_html.replaceAll("\n");


        regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式
        p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(str);
        // Entities such as &amp; are left as they are.
        str = m_html.replaceAll(""); // 过滤html标签
        return str;
    }

}

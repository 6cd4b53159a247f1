/*
 * Static device queries: MAC address, device id, locale, keyboard state and Wi-Fi connection.
 * getMac first reads the wlan0 address through a cat process. If that gives nothing, it reads the
 * eth0 address file through loadFileAsString, which delegates to loadReaderAsString. The keyboard
 * helpers get their InputMethodManager from the SmartApplication instance.
 */
package com.dravevel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravevel.activity.SmartApplication;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.util.Locale;

public class zPhoneBaseInfo {
    /***
     * 获取手机MAC地址
     *
     * @return MAC地址
     */
    public static String getMac() {
        String mac = "";
        Process p = null;
        try {
            p = Runtime
                    .getRuntime()
                    .exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Only the first line of the command's output is used.
            String line = input.readLine();
            input.close();
            if (line != null) {
                mac = line.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                // The cat process is destroyed whether or not reading succeeded.
                p.destroy();
            }
        }

        // Fallback runs only when wlan0 gave nothing. The eth0 text is uppercased and cut to 17
        // characters, the length of aa:bb:cc:dd:ee:ff, which also drops a trailing newline. Any
        // failure leaves mac empty. A wlan0 value is not uppercased.
        if (mac == null || "".equals(mac)) {
            try {
                mac = loadFileAsString("/sys/class/net/eth0/address")
                        .toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mac;
    }

    public static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }


    /**
     * Reads 4096-char chunks until read returns -1; closing the reader is left to the caller.
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    /**
     * 获取手机IMEI地址
     *
     * @return device id
     */
    public static String getDeviceID() {
        String deviceId;
        TelephonyManager phoneMgr = (TelephonyManager) SmartApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (phoneMgr != null) {
            deviceId = phoneMgr.getDeviceId();
        } else {
            // Empty string, not null, when no TelephonyManager is available.
            deviceId = "";
        }
        return deviceId;
    }

    /***
     * 判断系统语言
     *
     * @return 是否为繁体中文（台湾）
     */
    public static boolean isFanti_zi() {
        Locale ln = Locale.getDefault();
        if (ln != null) {
            // Only language zh with country TW counts; zh-HK and zh-CN return false.
            if (ln.getLanguage().equals("zh")
                    && ln.getCountry().equals("TW")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示与隐藏键盘
     */
    public static void showOrHideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) SmartApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than setting a fixed one.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 是否显示键盘
     *
     * @return 是否显示
     */
    public static boolean isShowInputMethod() {
        InputMethodManager imm = (InputMethodManager) SmartApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports whether some view is the input method's current target, which is not
        // the same as the keyboard being visible.
        return imm.isActive();
    }

    /***
     * 显示键盘
     * @param view 目标视图
     */
    public static void showInputMethod(View view) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) SmartApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /***
     * 关闭键盘
     * @param view 目标视图
     */
    public static void hideInputMethod(View view) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) SmartApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queries the Wi-Fi network directly, so this returns true when Wi-Fi is connected even if
        // it is not the active network.
        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            return true;  // 有网络
        }
        return false;
    }


    public static void uploadErrorLog() {

    }

}

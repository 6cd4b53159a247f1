package com.dravevel.util;

import android.content.Context;
import android.util.Log;

import com.dravevel.net_module.ShowToast;

/**
 * Log helpers under one tag; t() shows a short toast.
 */
public class LogUtils {
    private static final String TAG = "scenic";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** Callable from any thread (the network callbacks call it off the main thread). */
    public static void t(Context context, String msg) {
        ShowToast.showText(context, msg);
    }
}

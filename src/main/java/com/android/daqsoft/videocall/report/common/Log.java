package com.android.daqsoft.videocall.report.common;

/**
 * The module's log helper, tagged with the module name.
 */
public class Log {
    private static final String TAG = "videocall";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }
}

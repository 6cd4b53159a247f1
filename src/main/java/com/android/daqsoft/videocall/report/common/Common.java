/*
 * Shows short toasts from any thread by posting them to the main looper, and passes the
 * empty-value check on to Utils.isnotNull.
 */
package com.android.daqsoft.videocall.report.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.daqsoft.videocall.openvcall.AGApplication;

/**
 * Toasts (from any thread) and the module's empty-value check.
 */
public class Common {

    public static void showToast(final String text) {
        // The toast is built on the main thread and uses the activity that last resumed (set in
        // BaseActivity.onResume). If no activity has resumed yet, the text is dropped without a
        // toast.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AGApplication.activity != null) {
                    Toast.makeText(AGApplication.activity, text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static boolean isNotNull(String s) {
        return Utils.isnotNull(s);
    }
}

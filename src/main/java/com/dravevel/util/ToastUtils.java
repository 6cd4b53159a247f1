package com.dravevel.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context. With init(true) one toast is reused, so a new text
 * replaces the one on screen instead of queueing behind it.
 */
public class ToastUtils {
    private static boolean isReuse;
    private static Toast toast;

    public static void init(boolean reuse) {
        isReuse = reuse;
    }

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Callable from any thread: off the main thread the toast is posted to it. */
    private static void show(final String text, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
            return;
        }
        if (isReuse && toast != null) {
            toast.setText(text);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(Utils.getContext(), text, duration);
        }
        toast.show();
    }
}

package com.dravevel.util;

import android.util.Log;

/**
 * Uncaught-exception handler of the main thread: logs the crash, then hands it to the
 * handler that was there before.
 */
public class ErrorLog implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("ErrorLog", "crash in " + t.getName(), e);
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}

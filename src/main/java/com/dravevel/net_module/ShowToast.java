/*
 * Both entry points differ only in the duration they hand to show, so the null check, the context
 * choice and the thread hop live in one place.
 */
package com.dravevel.net_module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short and long toasts that may be shown from any thread; off the main thread they are posted
 * to it.
 */
public class ShowToast {

    public static void showText(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final String text, final int duration) {
        // A null context shows nothing and throws nothing.
        if (context == null) {
            return;
        }
        // The application context is preferred, so a toast posted for later holds no reference to
        // a screen that may be finishing; the given context is the fallback when it has none.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // On the main thread the toast is shown at once; elsewhere a Handler on the main looper
        // runs it later, as a toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, text, duration).show();
                }
            });
        }
    }
}

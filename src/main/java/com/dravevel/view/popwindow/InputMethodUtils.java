/*
 * Raises the soft keyboard in three ways: showSoftInput for a given view, a toggle through a
 * context, or a view-based request posted after a delay.
 */
package com.dravevel.view.popwindow;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {
    public static void showInputMethod(View view) {

        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, the call does nothing.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }




    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard instead of showing it for a view, so calling it while the
        // keyboard is up can hide it.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Posting to the view delays the request by delay milliseconds on its message queue. A null
     * view is ignored.
     */
    public static void showInputMethod(final View view, long delay) {
        if (view == null) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod(view);
            }
        }, delay);
    }

}

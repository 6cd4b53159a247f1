package com.dravevel.util.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Keyboard and picker helpers for forms: the soft keyboard is put away before a picker opens,
 * so the picker is not covered.
 */
public class UIHelperUtils {

    /**
     * Hides the soft keyboard opened for the view's window.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity and shows the picker, unless the activity is closing.
     */
    public static void show(Activity activity, BasePickerView pickerView) {
        if (activity == null || pickerView == null || activity.isFinishing()) {
            return;
        }
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
        pickerView.show();
    }
}

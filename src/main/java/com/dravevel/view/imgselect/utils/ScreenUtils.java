package com.dravevel.view.imgselect.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion helpers.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

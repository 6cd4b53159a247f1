package com.dravevel.activity.video;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures of the video views: screen width and dp to pixels.
 */
public class Utils {
    private final DisplayMetrics metrics;

    private Utils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static Utils getInstance(Context context) {
        return new Utils(context);
    }

    public int getWidthPixels() {
        return metrics.widthPixels;
    }

    public int dp2px(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }
}

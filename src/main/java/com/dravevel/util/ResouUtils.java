/*
 * Looks up colours, pixel dimensions and drawables by resource id through the application context
 * from Utils, so callers need no Context of their own.
 */
package com.dravevel.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Reads app resources through the application context.
 */
public class ResouUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getContext(), colorRes);
    }

    /**
     * A dimension in whole pixels.
     */
    public static int getDimension(int dimenRes) {
        // getDimensionPixelSize rounds to whole pixels and keeps a non-zero size at least 1 pixel.
        return Utils.getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(Utils.getContext(), drawableRes);
    }
}

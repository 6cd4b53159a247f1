package com.dravevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.util.img.GlideCircleTransform;

/**
 * Loads pictures (web addresses or local paths) into ImageViews through Glide, with one drawable
 * used both while loading and on failure.
 */
public class ImgUtils {

    /**
     * Loads the picture as it is. An empty url shows the default drawable.
     */
    public static void showImageView(Context context, int defaultRes, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || !canLoad(context)) {
            showDefault(defaultRes, imageView);
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(imageView);
    }

    /**
     * Loads the picture cropped to a circle, as used for avatars. An empty url shows the default
     * drawable as it is.
     */
    public static void showImageViewToCircle(Context context, int defaultRes, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || !canLoad(context)) {
            showDefault(defaultRes, imageView);
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .transform(new GlideCircleTransform(context))
                .dontAnimate()
                .into(imageView);
    }

    private static void showDefault(int defaultRes, ImageView imageView) {
        // A load still pending for this view would otherwise replace the default later.
        Glide.clear(imageView);
        imageView.setImageResource(defaultRes);
    }

    /**
     * Glide refuses to start a load for a destroyed activity; such a view is left with the
     * default drawable.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}

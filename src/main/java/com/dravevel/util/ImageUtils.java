package com.dravevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

/**
 * Screen width and square thumbnails of local pictures for the upload grids.
 */
public class ImageUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A thumbnail of the picture at the path, cropped to width x height. The file is decoded at a
     * reduced sample size first, so large photos do not load at full size. Null when the file
     * cannot be decoded.
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        if (imagePath == null || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int beWidth = options.outWidth / width;
        int beHeight = options.outHeight / height;
        int be = Math.min(beWidth, beHeight);
        if (be <= 0) {
            be = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}

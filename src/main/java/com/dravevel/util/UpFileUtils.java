package com.dravevel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares a picture for upload: large photos are scaled down and saved as a JPEG copy, so the
 * upload stays small.
 */
public class UpFileUtils {

    /** Longest side of an uploaded picture, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * The file to upload for the picture at the path: a scaled JPEG copy in the app's cache, or
     * the original file when it cannot be decoded or written (e.g. it is not a picture).
     */
    public static File getFileformpathandsave(String path) {
        File source = new File(path);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return source;
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return source;
            }
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longest > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longest;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File dir = new File(Utils.getContext().getCacheDir(), "upload");
            if (!dir.exists() && !dir.mkdirs()) {
                return source;
            }
            File target = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + source.getName().hashCode() + ".jpg");
            FileOutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
                out.flush();
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target.length() > 0 ? target : source;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return source;
        }
    }
}

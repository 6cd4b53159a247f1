/*
 * Compresses a video on the application's fixed thread pool into a folder under DCIM. It then
 * returns, through VideoListener, a thumbnail taken from the source video together with the path
 * of the compressed copy.
 */
package com.dravevel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.dravevel.activity.SmartApplication;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.net.URISyntaxException;

public class VideoUtils {
    //默认视频最长时间
    public static final int EXTRA_DURATION_LIMIT = 60;
    /**
     * Bitrate passed to SiliCompressor for every compression.
     */
    private static final int BITRATE = 1800000;


    /**
     * The listener runs on the pool thread, not the main thread, so UI work in it must be posted
     * back. Only URISyntaxException is caught; it is logged and the listener is not called.
     */
    public static void CompressorVideo(final Activity context, final String path, final VideoListener listener) {
        SmartApplication.getInstance().fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unmounted external storage only shows a toast; the work still continues.
                    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        ToastUtils.showShortToast("请检查SDCard！");
                    }
                    // Output goes to a MyCameraApp folder under the public DCIM directory, which
                    // is created when absent.
                    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyCameraApp");
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    //压缩之后的视频本地地址
                    String outPath = SiliCompressor.with(context).compressVideo(path, mediaStorageDir.getPath() + File.separator, 0, 0, BITRATE);

                    //缩略图
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    Bitmap bitmap;
                    try {
                        media.setDataSource(path);
                        // The thumbnail comes from the original path, not the compressed file: the
                        // sync frame nearest to time 0.
                        bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    } finally {
                        try {
                            // release sits in finally, so the retriever is freed even if reading
                            // the frame throws.
                            media.release();
                        } catch (Exception ignored) {
                        }
                    }
                    if (listener != null) {
                        listener.listener(bitmap, outPath);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    public interface VideoListener {
        public void listener(Bitmap bitmap, String path);
    }
}

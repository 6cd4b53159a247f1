// Stand-in for SiliCompressor (not served by Maven Central): only the members this app calls.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stand-in does not re-encode: compressVideo copies the video into the destination folder
 * unchanged and returns the copy's path.
 */
public class SiliCompressor {

    private static final String TAG = "SiliCompressor";
    private static volatile SiliCompressor singleton;

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        if (singleton == null) {
            synchronized (SiliCompressor.class) {
                if (singleton == null) {
                    singleton = new SiliCompressor(context.getApplicationContext());
                }
            }
        }
        return singleton;
    }

    /**
     * @param videoFilePath   a file path, or a "file:" URI
     * @param destinationDir  folder for the result; created if missing
     * @return path of VIDEO_yyyyMMdd_HHmmss.mp4 in destinationDir (the file is missing if the
     *         copy failed; the error is logged)
     * @throws URISyntaxException if videoFilePath is a malformed "file:" URI
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight,
                                int bitrate) throws URISyntaxException {
        File source = videoFilePath.startsWith("file:") ? new File(new URI(videoFilePath)) : new File(videoFilePath);
        File dir = new File(destinationDir);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
        }
        String name = "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        File dest = new File(dir, name);
        try {
            copy(source, dest);
        } catch (IOException e) {
            Log.e(TAG, "copying " + source + " failed", e);
        }
        return dest.getAbsolutePath();
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}

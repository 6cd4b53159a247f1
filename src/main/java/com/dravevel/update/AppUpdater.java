/*
 * Downloads one update package and hands it to the system installer. start() checks the url, sets
 * the shared downloading flag and enqueues an OkHttp call. On OkHttp's worker thread the body is
 * streamed into a file while progress is posted. Finish and error results go to the UpdateCallback
 * through a main-looper Handler. Every path that ends a call clears the flag, so a later start()
 * can run again.
 */
package com.dravevel.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the APK at the UpdateConfig's url with OkHttp, reports progress to the
 * UpdateCallback on the main thread and, once saved, opens the system installer for it. Only one
 * download runs at a time; a second start reports onDownloading(true).
 */
public class AppUpdater {

    private static final String TAG = "AppUpdater";
    /**
     * The flag is static, so it blocks a second download even from a different AppUpdater
     * instance. volatile lets the OkHttp thread's reset be seen by start() on the main thread.
     */
    private static volatile boolean downloading;

    private final Context context;
    private final UpdateConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;

    public AppUpdater(Context context, UpdateConfig config) {
        // The application context outlives the download without keeping an Activity alive. The
        // passed context is used only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        final String url = config == null ? null : config.getUrl();
        // This answer to a second start is given at once on the caller's thread, not posted
        // through the handler.
        if (downloading) {
            if (callback != null) {
                callback.onDownloading(true);
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            postError(new IllegalArgumentException("no download url"));
            return;
        }
        final Request request;
        try {
            // OkHttp throws IllegalArgumentException for a url it cannot parse, for example one
            // without an http or https scheme. That error is reported like any other failure.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            postError(e);
            return;
        }
        // The flag is set only after every early return, so a rejected url never leaves the
        // updater blocked.
        downloading = true;
        if (callback != null) {
            callback.onStart(url);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // The enqueue callbacks run on an OkHttp background thread, which is why every result is
        // posted to the main looper.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloading = false;
                postError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status such as 404 becomes an IOException, so it goes through the
                    // same error path as a network failure.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = save(response.body(), fileName(url));
                    downloading = false;
                    postFinish(file);
                } catch (IOException e) {
                    downloading = false;
                    postError(e);
                } finally {
                    // Closing the response in finally frees the connection even when save throws.
                    response.close();
                }
            }
        });
    }

    private File save(ResponseBody body, String name) throws IOException {
        // getExternalFilesDir returns null when shared storage is not available, and the app cache
        // dir is then used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        // contentLength is -1 when the server sends no length.
        long total = body.contentLength();
        long received = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                received += len;
                // With a total of 20000 bytes, the first 8192-byte chunk gives 8192*100/20000 = 40
                // percent. An unknown total gives -1.
                int percent = total > 0 ? (int) (received * 100 / total) : -1;
                boolean changed = percent != lastPercent && total > 0;
                lastPercent = percent;
                // With a known size, progress is posted only when the whole percent changes, at
                // most 101 times. With an unknown size it is posted after every chunk, with
                // changed false and total -1.
                if (changed || total <= 0) {
                    postProgress((int) received, (int) total, changed);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    /**
     * For example ".../files/app-release" gives "app-release.apk", while a url with no path gives
     * "update.apk". A file of the same name is overwritten.
     */
    private static String fileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            return "update.apk";
        }
        return path.endsWith(".apk") ? path : path + ".apk";
    }

    private void install(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the chosen dir. Otherwise getUriForFile throws and only a log line results.
            Uri apk = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(apk, "application/vnd.android.package-archive");
            // NEW_TASK is required because the activity is started from a non-Activity context.
            // The read grant lets the installer open the content uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "cannot open the installer for " + file, e);
        }
    }

    private void postProgress(final int progress, final int total, final boolean changed) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(progress, total, changed);
                }
            }
        });
    }

    private void postFinish(final File file) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish(file);
                }
                // The installer is opened after onFinish, so the callback sees the file first.
                install(file);
            }
        });
    }

    private void postError(final Exception e) {
        // The error is logged on the calling thread, and only the callback is posted.
        Log.e(TAG, "download failed", e);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}

/*
 * Copies the given paths and uploads them in order on a new thread. Each file goes as a multipart
 * POST through a single lazily built OkHttpClient, and the "fileUrl" of each JSON reply is
 * collected. The first failure stops the loop. The outcome is then posted to the main looper, so
 * the callback runs on the UI thread.
 */
package com.dravevel.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.util.SPUtil;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a list of local images one after another to the file server (the same multipart
 * "/upload" endpoint as RequestData.upImg) and reports, on the main thread, the returned URLs
 * joined with "," or "-1" if any upload failed.
 */
public class FileUpload {

    private static final String TAG = "FileUpload";
    private static final String UPLOAD_URL = "http://files.example/upload";
    /**
     * Sent as the "path" form field of every upload.
     */
    private static final String UPLOAD_PATH = "SmartScenicmana";
    /** The value result receives when an upload fails. */
    public static final String FAILED = "-1";

    /**
     * Built on first use by getClient and shared by every upload thread.
     */
    private static OkHttpClient client;

    /**
     * Results of uploadFile: result gets the joined URLs or "-1"; resultList gets the URLs of a
     * successful upload.
     */
    public interface UploadFileBack {
        void result(String paths);

        void resultList(List<String> paths);
    }

    public static void uploadFile(Context context, final List<String> files, final UploadFileBack back) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Copying means the caller changing its list after the call does not alter what is
        // uploaded. A null or empty list uploads nothing: ok is true (0 == 0), so resultList gets
        // an empty list and result gets "".
        final List<String> paths = files == null ? new ArrayList<String>() : new ArrayList<>(files);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                for (String path : paths) {
                    String url = uploadOne(path);
                    // Clearing the list on a failure keeps the size check below false. For
                    // example, with 3 paths where the second fails, the size is 0 against 3, so
                    // result gets FAILED.
                    if (url == null) {
                        urls.clear();
                        break;
                    }
                    urls.add(url);
                }
                final boolean ok = urls.size() == paths.size();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check happens only after all uploads, so the files are uploaded
                        // even without a callback.
                        if (back == null) {
                            return;
                        }
                        // On success resultList is called before result, both with the same URL
                        // list.
                        if (ok) {
                            back.resultList(urls);
                            back.result(TextUtils.join(",", urls));
                        } else {
                            back.result(FAILED);
                        }
                    }
                });
            }
        }, "FileUpload").start();
    }

    /**
     * Uploads one file and returns its fileUrl, or null on any failure.
     */
    private static String uploadOne(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            Log.e(TAG, "no such file: " + path);
            return null;
        }
        // The content type is guessed from the file extension, and unknown extensions fall back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        // The stored "ossKey" value is sent as the "key" field. A missing value is sent as an
        // empty string.
        String key = SPUtil.getString("ossKey");
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Filedata", file.getName(), RequestBody.create(mediaType, file))
                .addFormDataPart("path", UPLOAD_PATH)
                .addFormDataPart("key", key == null ? "" : key)
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        // try-with-resources closes the response on every path. Any exception, including a JSON
        // parse error or a missing file body, is caught below and turned into null.
        try (Response response = getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "upload failed: HTTP " + response.code());
                return null;
            }
            JSONObject jo = JSON.parseObject(response.body().string());
            String url = jo == null ? null : jo.getString("fileUrl");
            // A reply without a non-empty fileUrl counts as a failure, just like an HTTP error.
            return TextUtils.isEmpty(url) ? null : url;
        } catch (Exception e) {
            Log.e(TAG, "upload failed: " + path, e);
            return null;
        }
    }

    /**
     * synchronized ensures that upload threads starting at the same time build only one client.
     * Its connect, read and write timeouts are each 60 seconds.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}

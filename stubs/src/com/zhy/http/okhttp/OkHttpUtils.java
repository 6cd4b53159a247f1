// Stand-in for okhttputils 2.6 (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point: builds GET and POST requests, runs them on OkHttp's dispatcher and delivers the
 * callbacks on the Android main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mOkHttpClient = client != null ? client : new OkHttpClient();
    }

    /**
     * Each call replaces the shared instance and its client in this stub, while okhttputils
     * creates the instance only on its first call and keeps it.
     */
    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            sInstance = new OkHttpUtils(client);
        }
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(null);
                }
            }
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Enqueues the request. onBefore, then onResponse or onError, then onAfter are posted to the
     * main thread. A response outside 2xx is reported through onError.
     */
    public void execute(RequestCall requestCall, Callback callback) {
        final Callback cb = callback != null ? callback : Callback.CALLBACK_DEFAULT;
        final int id = requestCall.getId();
        final Request request = requestCall.getRequest();
        // This stub posts onBefore to the main thread, while okhttputils calls it directly on the
        // caller's thread from RequestCall.execute before enqueuing.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                cb.onBefore(request, id);
            }
        });
        if (request == null) {
            sendFail(null, requestCall.getBuildError(), cb, id);
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), cb, id);
                    } else if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , response's code is : "
                                + response.code()), cb, id);
                    } else {
                        sendSuccess(cb.parseNetworkResponse(response, id), cb, id);
                    }
                } catch (Exception e) {
                    sendFail(call, e, cb, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final Callback callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Object result, final Callback callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }
}

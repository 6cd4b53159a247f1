package com.dravevel.http;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit instance for one base URL: OkHttp with 60 s timeouts and a logging
 * interceptor, RxJava 2 call adapter, scalars (for Observable&lt;String&gt;) before Gson.
 */
public class BaseApiImpl {

    private static final int TIMEOUT = 60;

    private final Retrofit retrofit;

    public BaseApiImpl(String baseURL) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(buildClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Logs each request line and the status and time of its response.
     */
    static class LogInterceptor implements Interceptor {

        private static final String TAG = "Api";

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            Response response = chain.proceed(request);
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + " ms)");
            return response;
        }
    }
}

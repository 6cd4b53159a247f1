/*
 * Holds one Retrofit, built in the constructor with its own OkHttpClient. Callers get it from
 * getRetrofit to create service interfaces.
 */
package com.dravevel.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit instance for one base URL: OkHttp with 60 s timeouts, RxJava 2 call
 * adapter, scalars (for Observable&lt;String&gt;) before Gson.
 */
public class BaseApiImpl {

    private static final int TIMEOUT = 60;

    private final Retrofit retrofit;

    public BaseApiImpl(String baseURL) {
        // A base URL that has a path must end in a slash, or Retrofit throws
        // IllegalArgumentException.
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
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}

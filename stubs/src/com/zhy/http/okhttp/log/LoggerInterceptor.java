// Stand-in for okhttputils 2.6 (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Logs each request and its response (text bodies up to 64 KB) under the given tag. */
public class LoggerInterceptor implements Interceptor {

    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "---> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(tag, "<--- " + response.code() + " " + response.request().url());
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        if (type != null && isText(type)) {
            Log.d(tag, response.peekBody(MAX_LOGGED_BODY).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}

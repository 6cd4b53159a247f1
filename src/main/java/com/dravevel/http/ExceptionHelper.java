/*
 * Maps a request error to a short Chinese message by testing its type in a fixed order, so the
 * first matching branch wins. A null error or an unlisted type gets the generic "request failed"
 * text.
 */
package com.dravevel.http;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request error into a short message for a toast.
 */
public class ExceptionHelper {

    public static String handleException(Throwable e) {
        if (e == null) {
            return "请求失败";
        }
        // SocketTimeoutException is a subclass of InterruptedIOException, so any interrupted I/O
        // is reported as a timeout.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后再试";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException || e instanceof com.alibaba.fastjson.JSONException) {
            return "数据解析错误";
        }
        // Shows the cause's message, or the generic text when there is no cause or it has no
        // message.
        if (e instanceof ApiException) {
            Throwable cause = e.getCause();
            return cause != null && cause.getMessage() != null ? cause.getMessage() : "请求失败";
        }
        return "请求失败";
    }
}

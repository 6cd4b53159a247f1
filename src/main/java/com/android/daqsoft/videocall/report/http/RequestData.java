package com.android.daqsoft.videocall.report.http;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Requests of the video-call module: the channel's media key, then the signalling token and
 * app id. Both answer {code, data}.
 */
public class RequestData {
    private static final String URL = "http://203.0.113.10:10098/api/rest/meeting/";

    public static void channel(String channelName, String userId, Callback.CacheCallback<String> callback) {
        RequestParams params = new RequestParams(URL + "getChannelKey");
        params.addQueryStringParameter("channelName", channelName);
        params.addQueryStringParameter("userId", userId);
        x.http().get(params, callback);
    }

    public static void signKey(String channelName, String userId, Callback.CacheCallback<String> callback) {
        RequestParams params = new RequestParams(URL + "getSignKey");
        params.addQueryStringParameter("channelName", channelName);
        params.addQueryStringParameter("userId", userId);
        x.http().get(params, callback);
    }
}

// Stand-in for okhttputils 2.6 (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Shared part of the request builders: the URL and the string parameters, in order. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** A null value is sent as an empty string. */
    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        params.put(key, val == null ? "" : val);
        return (T) this;
    }

    public RequestCall build() {
        try {
            return new RequestCall(generateRequest(), null, id);
        } catch (RuntimeException e) {
            // A null or malformed URL: reported later through Callback.onError.
            return new RequestCall(null, e, id);
        }
    }

    protected abstract Request generateRequest();
}

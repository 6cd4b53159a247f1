// Stand-in for okhttputils 2.6 (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/** Delivers the response body as a String. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}

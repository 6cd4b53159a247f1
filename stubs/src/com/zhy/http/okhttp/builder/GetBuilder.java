// Stand-in for okhttputils 2.6 (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request; the parameters are appended to the URL as an encoded query. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request generateRequest() {
        HttpUrl base = HttpUrl.get(url);
        HttpUrl.Builder builder = base.newBuilder();
        if ("".equals(base.encodedQuery())) {
            builder.query(null); // "path?" plus parameters gives "path?a=b", not "path?&a=b"
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}

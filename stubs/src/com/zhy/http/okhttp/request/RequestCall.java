// Stand-in for okhttputils 2.6 (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

/**
 * A built request, ready to run. If the builder could not make a request (a malformed URL, for
 * example), execute reports the error through Callback.onError.
 */
public class RequestCall {

    private final Request mRequest;
    private final Exception mBuildError;
    private final int mId;

    public RequestCall(Request request, Exception buildError, int id) {
        mRequest = request;
        mBuildError = buildError;
        mId = id;
    }

    /** Runs the request asynchronously; the callback methods are called on the main thread. */
    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Request getRequest() {
        return mRequest;
    }

    public Exception getBuildError() {
        return mBuildError;
    }

    public int getId() {
        return mId;
    }
}

/*
 * Abstract base for asynchronous requests that gives subclasses a shared ContentValues to fill
 * with parameters and forwards every constructor unchanged to NetAsynRequest. Subclasses must
 * implement getRequestValues. NetAsynRequest.getRequestBody returns that result, and NetUtil's
 * asynGet and asynPost turn it into query parameters or form fields.
 */
package com.dravevel.net;

import android.content.ContentValues;
import android.content.Context;

import com.dravevel.net_module.NetAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;

public abstract class SuiNingAsynRequest extends NetAsynRequest{

    /**
     * Parameter map that subclasses can fill and return from getRequestValues; for GET, NetUtil
     * sends a null value as the text null.
     */
    protected ContentValues values = new ContentValues();

    private Context context;

    /**
     * The Context goes up to NetAsynRequest, which uses it to show the loading dialog in start;
     * with a null Context no dialog appears.
     */
    public SuiNingAsynRequest(String url, String method, NetCallback netCallback, Context context) {
        super(url, method, netCallback, context);
    }

    public SuiNingAsynRequest(String url, String method, NetCallback netCallback, NetErrorHandle netErrorHandle, Context context) {
        super(url, method, netCallback, netErrorHandle, context);
    }

    public SuiNingAsynRequest(String url, String method, Class clazz, NetCallback netCallback, Context context) {
        super(url, method, clazz, netCallback, context);
    }

    public SuiNingAsynRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle, Context context) {
        super(url, method, clazz, netErrorHandle, context);
    }

    public SuiNingAsynRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle, NetCallback netCallback, Context context) {
        super(url, method, clazz, netErrorHandle, netCallback, context);
    }

    /**
     * 设置http请求参数
     * @return ContentValues
     */
    @Override
    public abstract ContentValues getRequestValues();
}

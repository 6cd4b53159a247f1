package com.dravevel.net_module;

import android.content.ContentValues;

/**
 * Describes one synchronous call for NetUtil.get and NetUtil.post: url, method, result type and
 * an optional error handler. Parameters are put into the body returned by getRequestBody.
 */
public abstract class NetRequest {

    private String url;
    private String method;
    private Class clazz;
    private NetErrorHandle netErrorHandle;
    private ContentValues requestBody = new ContentValues();
    private boolean readingValues;

    public NetRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public NetRequest(String url, String method, NetErrorHandle netErrorHandle) {
        this.url = url;
        this.method = method;
        this.netErrorHandle = netErrorHandle;
    }

    public NetRequest(String url, String method, Class clazz) {
        this.url = url;
        this.method = method;
        this.clazz = clazz;
    }

    public NetRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle) {
        this.url = url;
        this.method = method;
        this.clazz = clazz;
        this.netErrorHandle = netErrorHandle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public NetErrorHandle getNetErrorHandle() {
        return netErrorHandle;
    }

    public void setNetErrorHandle(NetErrorHandle netErrorHandle) {
        this.netErrorHandle = netErrorHandle;
    }

    /**
     * The parameters NetUtil sends: those of getRequestValues, or the stored body when that
     * returns null or itself asks for the body (as SuiNingNetRequest's default does). Never null.
     */
    public ContentValues getRequestBody() {
        if (readingValues) {
            return requestBody;
        }
        readingValues = true;
        try {
            ContentValues values = getRequestValues();
            return values != null ? values : requestBody;
        } finally {
            readingValues = false;
        }
    }

    public void setRequestBody(ContentValues requestBody) {
        this.requestBody = requestBody == null ? new ContentValues() : requestBody;
    }

    public abstract ContentValues getRequestValues();

    /**
     * Each hook forwards only when a handler is set.
     */
    public void onRequestTimeout(String responseMessage) {
        if (netErrorHandle != null) {
            netErrorHandle.onRequestTimeout(responseMessage);
        }
    }

    public void onBadDataFormat(String responseMessage) {
        if (netErrorHandle != null) {
            netErrorHandle.onBadDataFormat(responseMessage);
        }
    }

    public void onFailed(String responseMessage) {
        if (netErrorHandle != null) {
            netErrorHandle.onFailed(responseMessage);
        }
    }

    public void onUnlogin(String responseMessage) {
        if (netErrorHandle != null) {
            netErrorHandle.onUnlogin(responseMessage);
        }
    }
}

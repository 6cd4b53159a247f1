/*
 * Wraps a reply of NetUtil. It holds the code, message and response time, with data and page kept
 * as raw fastjson JSONObjects, and datas holding elements already converted to the callback's
 * class.
 */
package com.dravevel.net_module;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A code-0 reply of NetUtil with "datas" already parsed into the class the NetCallback was built
 * with.
 */
public class HttpResultBean {

    private int code;
    private String message;
    private long responseTime;
    /**
     * Left as JSONObject rather than mapped to a type, so readers pull fields by key.
     */
    private JSONObject data;
    private JSONObject page;
    /**
     * A raw List, so each element's type depends on the callback's class and callers must cast.
     */
    private List datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getPage() {
        return page;
    }

    public void setPage(JSONObject page) {
        this.page = page;
    }

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    /**
     * Prints every field, including the JSON objects and list, which makes it usable for logging
     * whole replies.
     */
    @Override
    public String toString() {
        return "HttpResultBean{code=" + code + ", message='" + message + "', data=" + data
                + ", page=" + page + ", datas=" + datas + "}";
    }
}

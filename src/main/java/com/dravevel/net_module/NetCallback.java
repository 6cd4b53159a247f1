package com.dravevel.net_module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Result callback of a NetAsynRequest. NetUtil calls onSuccess for code 0, which hands the
 * envelope to onResponse(JSONObject) and, when built with a class, also to
 * onResponse(HttpResultBean) with "datas" parsed into that class. Transport errors go to
 * onFailure. Codes 1 and 2 go to the request's NetErrorHandle (onFailed / onUnlogin), a bad body
 * to its onBadDataFormat. Every hook runs on OkHttp's thread and does nothing by default.
 */
public class NetCallback {

    private Class clazz;

    public NetCallback() {
    }

    /**
     * @param clazz the type of each element of "datas" handed to onResponse(HttpResultBean)
     */
    public NetCallback(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    /**
     * Called by NetUtil with the envelope of a code-0 reply (code, message, responseTime and,
     * when present, data, page and datas).
     */
    public void onSuccess(JSONObject json) {
        onResponse(json);
        if (clazz != null) {
            onResponse(toResultBean(json));
        }
    }

    public void onResponse(JSONObject json) {
    }

    public void onResponse(HttpResultBean resultBean) {
    }

    public void onFailure(Call call, IOException e) {
    }

    @SuppressWarnings("unchecked")
    private HttpResultBean toResultBean(JSONObject json) {
        HttpResultBean bean = new HttpResultBean();
        bean.setCode(json.getIntValue("code"));
        bean.setMessage(json.getString("message"));
        bean.setResponseTime(json.getLongValue("responseTime"));
        bean.setData(json.getJSONObject("data"));
        bean.setPage(json.getJSONObject("page"));
        JSONArray datas = json.getJSONArray("datas");
        List list = new ArrayList();
        if (datas != null) {
            if (clazz == JSONObject.class) {
                for (int i = 0; i < datas.size(); i++) {
                    list.add(datas.getJSONObject(i));
                }
            } else {
                list.addAll(JSON.parseArray(datas.toJSONString(), clazz));
            }
        }
        bean.setDatas(list);
        return bean;
    }
}

/*
 * Describes one asynchronous request for NetUtil: the target URL, the HTTP method, an optional
 * result class, an optional NetCallback for success and transport failure, and an optional
 * NetErrorHandle for server-reported errors. NetUtil calls start before sending and getRequestBody
 * to build parameters. It calls the on* methods on errors and onfinish after each callback. A
 * Context given at construction therefore gets a modal loading dialog that opens in start and
 * closes in onfinish. Subclasses supply the parameters through getRequestValues.
 */
package com.dravevel.net_module;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;

public abstract class NetAsynRequest {

    private String url;         //请求的url
    private String method;      //请求方式
    private Class clazz;        //返回结果的泛型类型
    private NetErrorHandle netErrorHandle;
    private NetCallback netCallback;
    private Context context;

    /**
     * Created by start and dismissed by onfinish; stays null when no Context was given.
     */
    private AlertDialog alertDialog = null;

    public NetAsynRequest(String url, String method, NetCallback netCallback,Context context) {
        this.url = url;
        this.context = context;
        this.method = method;
        this.netCallback = netCallback;
    }

    public NetAsynRequest(String url, String method, NetCallback netCallback, NetErrorHandle netErrorHandle,Context context) {
        this.url = url;
        this.method = method;
        this.netErrorHandle = netErrorHandle;
        this.netCallback = netCallback;
        this.context = context;
    }

    /**
     * 构造方法
     * @param url 请求url
     * @param method 请求方式
     * @param clazz 返回结果的泛型类型
     */
    public NetAsynRequest(String url, String method, Class clazz, NetCallback netCallback,Context context){
        this.url = url;
        this.method = method;
        this.clazz = clazz;
        this.netCallback = netCallback;
        this.context = context;
    }

    /**
     * This overload sets no NetCallback, so NetUtil skips the success and transport-failure
     * callbacks for such a request.
     */
    public NetAsynRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle,Context context){
        this.url = url;
        this.method = method;
        this.clazz = clazz;
        this.netErrorHandle = netErrorHandle;
        this.context = context;
    }

    public NetAsynRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle, NetCallback netCallback,Context context) {
        this.url = url;
        this.method = method;
        this.clazz = clazz;
        this.netErrorHandle = netErrorHandle;
        this.netCallback = netCallback;
        this.context = context;
    }

    /**
     * 请求url
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置请求的url
     * @param url 请求的url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 请求方式
     * @return 请求方式
     */
    public String getMethod() {
        return method;
    }

    /**
     * 设置请求方式
     * @param method 请求方式
     */
    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * 返回结果的泛型类型
     * @return 泛型类型
     */
    public Class getClazz() {
        return clazz;
    }

    /**
     * 设置返回结果的泛型类型
     * @param clazz 泛型类型
     */
    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public NetErrorHandle getNetErrorHandle() {
        return netErrorHandle;
    }

    public void setNetErrorHandle(NetErrorHandle netErrorHandle) {
        this.netErrorHandle = netErrorHandle;
    }

    public NetCallback getNetCallback() {
        return netCallback;
    }

    public void setNetCallback(NetCallback netCallback) {
        this.netCallback = netCallback;
    }

    /**
     * The four on* methods forward to the error handler and do nothing when none was set.
     */
    public void onRequestTimeout(String responseMessage){
        if (netErrorHandle != null) {
            netErrorHandle.onRequestTimeout(responseMessage);
        }
    }

    public void onBadDataFormat(String responseMessage){
        if (netErrorHandle != null) {
            netErrorHandle.onBadDataFormat(responseMessage);
        }
    }

    public void onFailed(String responseMessage){
        if (netErrorHandle != null) {
            netErrorHandle.onFailed(responseMessage);
        }
    }

    public void onUnlogin(String responseMessage){
        if(netErrorHandle != null){
            netErrorHandle.onUnlogin(responseMessage);
        }
    }

    public abstract ContentValues getRequestValues();

    /**
     * NetUtil reads parameters only through this method, so the subclass's getRequestValues runs
     * once per send.
     */
    public ContentValues getRequestBody() {
        return getRequestValues();
    }

    /**
     * Builds and shows a non-cancelable dialog from ShowDialog. NetUtil calls this on the caller's
     * thread before queueing, so that thread must be able to show a dialog.
     */
    public void start() {
        if(context != null) {
            alertDialog = ShowDialog.getDialog(context,"数据加载中").create();
            alertDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is still showing, so a repeated call has no further effect.
     */
    public void onfinish() {
        if (context == null) {
            return;
        }
        if(alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}

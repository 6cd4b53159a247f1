/*
 * Base error handler whose methods all do nothing, so callers override only the cases they need.
 */
package com.dravevel.net_module;

public class NetErrorHandle{

    /**
     * NetUtil compares the server's code only with BAD_DATA_FORMAT and FAILED.
     */
    public static final int REQUEST_TIMEOUT = 0;    //请求超时
    public static final int BAD_DATA_FORMAT = 1;    //数据格式错误
    public static final int FAILED = 2;             //请求失败
    public static final int UNLOGIN = 3;            //用户登录过期
    /**
     * 默认错误回调处理
     * @param msg 异常信息
     */
    public void commonHandler(String msg,int code){}
    public void onBadDataFormat(String msg){}
    public void onRequestTimeout(String msg){}
    public void onFailed(String msg){}
    public void onUnlogin(String msg){}
}

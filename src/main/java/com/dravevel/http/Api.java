/*
 * Builds Retrofit service proxies for one of several fixed base URLs. Each call creates a fresh
 * Api, and so a fresh Retrofit, before creating the RetrofitService.
 */
package com.dravevel.http;

public class Api extends BaseApiImpl {

    public Api(String baseURL) {
        super(baseURL);
    }

    /**
     * Kinds 0 to 3 each pick their own base URL. Any other value, e.g. -1 or 7, gets the same base
     * URL as kind 1, and nothing is cached between calls.
     */
    public static RetrofitService getInstance(int kind){
        switch (kind){
            case 0:
                return new Api("http://203.0.113.10:81/webux/").getRetrofit().create(RetrofitService.class);
            case 1:
                return new Api("http://files.example/").getRetrofit().create(RetrofitService.class);
            case 2:
                return new Api("http://203.0.113.20:10098/api/").getRetrofit().create(RetrofitService.class);
            case 3:
                return new Api("http://192.168.2.38:20188/").getRetrofit().create(RetrofitService.class);
            default:
                return new Api("http://files.example/").getRetrofit().create(RetrofitService.class);
        }
    }


}

/*
 * Wraps one shared OkHttpClient to send GET and POST requests, either blocking (get and post with
 * a NetRequest) or queued (asynGet and asynPost with a NetAsynRequest), plus a streamed file
 * download and a multipart upload. Each JSON call parses the response body as an object with code,
 * message and responseTime. When code is 0, it also copies data, page and datas into a new result
 * object. Code 1 or 2 goes to the request's error methods, parse failures to onBadDataFormat, and
 * I/O failures to onRequestTimeout or the NetCallback. The async paths call start before sending
 * and onfinish after each callback.
 */
package com.dravevel.net_module;

import android.content.ContentValues;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetUtil{

    /**
     * GET请求方式
     */
    public static final String GET = "GET";
    /**
     * POST请求方式
     */
    public static final String POST = "POST";

    /**
     * 请求超时时间
     */
    private final int TIMEOUT = 60;
    /**
     * 普通的http请求
     */
    private OkHttpClient okHttpClient;
    /**
     * 单例实例
     */
    private static NetUtil netUtil;

    /**
     * Runs once through getInstance. It sets a 60 s limit for each phase and a disk cache in the
     * system download cache directory, capped at 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private NetUtil(){
        // 设置缓存目录
        File file = Environment.getDownloadCacheDirectory();
        // 设置请求参数  超时信息和缓存信息
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT,TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .cache(new Cache(file.getAbsoluteFile(), 10 * 1024 * 1024));

        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        okHttpClient = builder.build();
    }

    /**
     * Synchronized so that two threads arriving first at the same time cannot build two clients
     * with two caches on the same directory.
     */
    public synchronized static NetUtil getInstance(){
        if(netUtil == null){
            netUtil = new NetUtil();
        }
        return netUtil;
    }

    /** The url with each value added as a query parameter, encoded. */
    private static HttpUrl queryUrl(String url, ContentValues values) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL; query parameters already in the URL are kept and new ones are appended.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String key : values.keySet()) {
            // Each key is encoded separately, so a value of a&b for key q arrives as one parameter
            // q with value a&b; String.valueOf turns a null value into the text null.
            builder.addQueryParameter(key, String.valueOf(values.get(key)));
        }
        return builder.build();
    }

    /**
     * 一般的Get请求
     * @param netRequest 请求本包装类
     * @return 请求的结果
     */
    public JSONObject get(NetRequest netRequest){
        // Returns null only for a null request. Otherwise it returns a JSONObject, which is empty
        // when the call fails and may be partly filled when parsing fails midway.
        if(netRequest == null) {
            Log.e("NetError", "NetRequest can not be null!");
            return null;
        }
        String json = null;
        JSONObject resultJu = new JSONObject();
        Request.Builder builder = new Request.Builder();
        // Each value becomes an encoded query parameter, so a space, '&' or '=' stays in its value.
        builder.url(queryUrl(netRequest.getUrl(), netRequest.getRequestBody()));
        // GET is sent with a null body; OkHttp rejects a body for GET.
        builder.method(GET,null);
        Request request = builder.build();
        Call call = okHttpClient.newCall(request);
        try {
            // Blocks the calling thread until the response arrives or a 60 s phase limit is hit;
            // on Android this cannot run on the main thread.
            Response response = call.execute();
            try{
                // string() reads the whole body and closes it, so the body can be read only once.
                json = response.body().string();
                JSONObject dataJu = null;
                dataJu = JSON.parseObject(json);
                // getInteger returns null when code is missing, and unboxing that null throws,
                // which the catch below reports as bad data format.
                int code = dataJu.getInteger("code");
                resultJu.put("message", dataJu.getString("message"));
                resultJu.put("responseTime",dataJu.getLongValue("responseTime"));
                resultJu.put("code",code);
                // On code 0, only data, page and datas are copied. For example,
                // {code:0,message:"ok",data:{...},extra:1} yields message "ok", responseTime 0,
                // code 0 and data, and drops extra.
                if(code == 0) {     //请求成功
                    if(dataJu.containsKey("data")) {
                        JSONObject contentJu = dataJu.getJSONObject("data");
                        resultJu.put("data",contentJu);
                    }
                    if(dataJu.containsKey("page")) {
                        JSONObject pageJu = dataJu.getJSONObject("page");
                        resultJu.put("page",pageJu);
                    }
                    if(dataJu.containsKey("datas")) {
                        JSONArray bannerJa = dataJu.getJSONArray("datas");
                        resultJu.put("datas", bannerJa);
                    }
                }else{
                    // Only codes 1 and 2 reach a handler: 1 calls onFailed and 2 calls onUnlogin.
                    // Code 3 and any other nonzero code just return the message and code.
                    if(NetErrorHandle.BAD_DATA_FORMAT == code) {
                        netRequest.onFailed(resultJu.getString("message"));
                    }else if(NetErrorHandle.FAILED == code){
                        netRequest.onUnlogin(resultJu.getString("message"));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                // Any parse or field failure passes the raw text, which is still null if reading
                // the body itself failed.
                netRequest.onBadDataFormat(json);
            }
        } catch (IOException e1) {
            // Any I/O failure lands here, including a refused connection, not only a timeout.
            netRequest.onRequestTimeout(e1.getMessage());
            e1.printStackTrace();
        }
        return resultJu;
    }

    /**
     * 一般的Post请求
     * @param netRequest 请求本包装类
     * @return 通用返回结果
     */
    public JSONObject post(NetRequest netRequest){
        if(netRequest == null) {
            Log.e("NetError", "NetRequest can not be null!");
            return null;
        }
        JSONObject resultJu = new JSONObject();
        Request.Builder builder = new Request.Builder();
        builder.url(netRequest.getUrl());
        ContentValues values = netRequest.getRequestBody();
        FormBody.Builder params = new FormBody.Builder();
        for(String key : values.keySet()) {
            // Each value's toString is sent, so every value must be non-null.
            params.add(key, values.get(key).toString());
        }
        // FormBody sends application/x-www-form-urlencoded; an empty map sends an empty form.
        builder.method(POST,params.build());
        Request request = builder.build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            String json = null;
            try{
                json = response.body().string();
                JSONObject dataJu = null;
                dataJu = JSON.parseObject(json);
                int code = dataJu.getInteger("code");
                resultJu.put("message", dataJu.getString("message"));
                resultJu.put("responseTime",dataJu.getLongValue("responseTime"));
                resultJu.put("code",code);
                if(code == 0) {     //请求成功
                    if(dataJu.containsKey("data")) {
                        JSONObject contentJu = dataJu.getJSONObject("data");
                        resultJu.put("data",contentJu);
                    }
                    if(dataJu.containsKey("page")) {
                        JSONObject pageJu = dataJu.getJSONObject("page");
                        resultJu.put("page",pageJu);
                    }
                    if(dataJu.containsKey("datas")) {
                        JSONArray bannerJa = dataJu.getJSONArray("datas");
                        resultJu.put("datas", bannerJa);
                    }
                }else{
                    if(NetErrorHandle.BAD_DATA_FORMAT == code) {
                        netRequest.onFailed(resultJu.getString("message"));
                    }else if(NetErrorHandle.FAILED == code){
                        netRequest.onUnlogin(resultJu.getString("message"));
                    }
                }
            }catch (Exception e1){
                netRequest.onBadDataFormat(json);
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            netRequest.onRequestTimeout(e.getMessage());
        }
        return resultJu;
    }

    /**
     * 异步的get网络请求
     * @param netRequest 封装的异步Get请求
     */
    public void asynGet(final NetAsynRequest netRequest){
        if(netRequest == null) {
            Log.e("NetError", "NetAsynRequest can not be null!");
            return;
        }
        // Shows the loading dialog before queueing; the onfinish calls in both callbacks below are
        // what close it.
        netRequest.start();
        Request.Builder builder = new Request.Builder();
        builder.url(queryUrl(netRequest.getUrl(), netRequest.getRequestBody()));
        builder.method(GET,null);
        Request request = builder.build();
        // Read once here, so replacing the request's callback after this call does not affect this
        // call.
        final NetCallback netCallback = netRequest.getNetCallback();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, not on the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures go only to the NetCallback and never to the error handler.
                if (netCallback != null) {
                    netCallback.onFailure(call, e);
                }
                if (netRequest != null) {
                    netRequest.onfinish();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody responseBody = response.body();
                String json = null;
                try{
                    json = responseBody.string();
                    // Feature.OrderedField and JSONObject(true) below keep fields in the server's
                    // order, which asynPost does not do.
                    JSONObject dataJu = JSON.parseObject(json,Feature.OrderedField);
                    int code = dataJu.getInteger("code");
                    JSONObject resultJu = new JSONObject(true);
                    resultJu.put("message",dataJu.getString("message"));
                    resultJu.put("responseTime",dataJu.getLongValue("responseTime"));
                    resultJu.put("code",code);
                    if(code == 0) {     //请求成功
                        if(dataJu.containsKey("data")){
                            JSONObject contentJu = dataJu.getJSONObject("data");
                            resultJu.put("data",contentJu);
                        }
                        if(dataJu.containsKey("page")){
                            JSONObject pageJu = dataJu.getJSONObject("page");
                            resultJu.put("page",pageJu);
                        }
                        if(dataJu.containsKey("datas")){
                            JSONArray bannerJa = dataJu.getJSONArray("datas");
                            resultJu.put("datas",bannerJa);
                        }
                        // Success is delivered only for code 0; nonzero codes go to the error
                        // methods instead, so a request with only a NetCallback never hears of
                        // them.
                        if (netCallback != null) {
                            netCallback.onSuccess(resultJu);
                        }
                    }else{
                        if(NetErrorHandle.BAD_DATA_FORMAT == code) {
                            netRequest.onFailed(resultJu.getString("message"));
                        }else if(NetErrorHandle.FAILED == code){
                            netRequest.onUnlogin(resultJu.getString("message"));
                        }
                    }
                }catch (IOException e1) {
                    // An IOException here comes from reading the body after the headers arrived,
                    // and it is still reported as a timeout.
                    netRequest.onRequestTimeout(e1.getMessage());
                    e1.printStackTrace();
                }catch (Exception e2){
                    // Any other exception, including a missing code or a throw from the
                    // NetCallback's onSuccess, is reported as bad data format.
                    netRequest.onBadDataFormat(json);
                }finally {
                    // Closes the dialog on every path through onResponse.
                    netRequest.onfinish();
                }
            }
        });

    }

    /**
     * 异步的post请求
     * @param netRequest 封装的异步post请求
     */
    public void asynPost(final NetAsynRequest netRequest){
        if(netRequest == null) {
            Log.e("NetError", "NetAsynRequest can not be null!");
            return;
        }
        netRequest.start();
        Request.Builder builder = new Request.Builder();
        builder.url(netRequest.getUrl());
        ContentValues values = netRequest.getRequestBody();
        FormBody.Builder params = new FormBody.Builder();
        for(String key : values.keySet()) {
            // As in post, every value must be non-null because toString is called on it.
            params.add(key, values.get(key).toString());
        }
        builder.method(POST,params.build());
        Request request = builder.build();
        Call call = okHttpClient.newCall(request);
        final NetCallback netCallback = netRequest.getNetCallback();
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (netCallback != null) {
                    netCallback.onFailure(call, e);
                }
                if (netRequest != null) {
                    netRequest.onfinish();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody responseBody = response.body();
                String json = null;
                try {
                    json = responseBody.string();
                    // Logs the whole response body at error level for every response.
                    Log.e("结果",json);
                    JSONObject dataJu = JSON.parseObject(json);
                    int code = dataJu.getInteger("code");
                    JSONObject resultJu = new JSONObject();
                    resultJu.put("message",dataJu.getString("message"));
                    resultJu.put("responseTime",dataJu.getLongValue("responseTime"));
                    resultJu.put("code",code);
                    if(code == 0) {     //请求成功
                        if (dataJu.containsKey("data")){
                            JSONObject contentJu = dataJu.getJSONObject("data");
                            resultJu.put("data",contentJu);
                        }
                        if(dataJu.containsKey("page")){
                            JSONObject pageJu = dataJu.getJSONObject("page");
                            resultJu.put("page",pageJu);
                        }
                        if(dataJu.containsKey("datas")){
                            JSONArray bannerJa = dataJu.getJSONArray("datas");
                            resultJu.put("datas",bannerJa);
                        }
                        if (netCallback != null) {
                            netCallback.onSuccess(resultJu);
                        }
                    }else{
                        if(NetErrorHandle.BAD_DATA_FORMAT == code) {
                            netRequest.onFailed(resultJu.getString("message"));
                        }else if(NetErrorHandle.FAILED == code){
                            netRequest.onUnlogin(resultJu.getString("message"));
                        }
                    }
                } catch (IOException e) {
                    netRequest.onRequestTimeout(e.getMessage());
                    e.printStackTrace();
                }catch (Exception e){
                    netRequest.onBadDataFormat(json);
                }finally {
                    netRequest.onfinish();
                }
            }
        });
    }

    /**
     * 文件下载
     * @param url 文件下载地址
     * @param distPath 文件存储路径
     * @param downloadListener 文件下载进程监听
     */
    public void downloadFile(String url, final String distPath, final String fileName, final DownloadListener downloadListener){
        // Streams the body straight to a file and bypasses the JSON handling above.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures reach onFail; a response with an HTTP error status still
                // goes through onResponse and its body is saved as the file.
                downloadListener.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream input = response.body().byteStream();
                long total = response.body().contentLength();             //获取文件的大小, -1 when unknown
                // total is -1 when the server sends no length, so a listener that divides by it
                // needs to check for that.
                downloadListener.onStart(total);
                File dir = new File(distPath);
                if(!dir.exists()){
                    dir.mkdirs();
                }
                // distPath and fileName are joined by plain concatenation, so distPath needs a
                // trailing separator: /data/dl with a.apk gives /data/dla.apk.
                File dist = new File(distPath + fileName);
                // createNewFile does nothing if the file exists; the stream below then truncates
                // that file.
                dist.createNewFile();
                FileOutputStream output = new FileOutputStream(dist);
                // sum is an int, so progress beyond 2,147,483,647 bytes wraps to a negative
                // number.
                int sum = 0;
                byte[] bs = new byte[1024];
                int len = 0;
                // Reads up to 1024 bytes per pass and reports the running total after each write;
                // a 2500-byte body read in full buffers reports 1024, 2048, then 2500.
                while((len = input.read(bs)) != -1){
                    output.write(bs,0,len);
                    sum += len;
                    downloadListener.onDownloading(sum);
                }
                // onComplete is called before the streams are flushed and closed.
                downloadListener.onComplete();
                output.flush();
                input.close();
                output.close();
            }
        });
    }

    /**
     * 文件上传
     * @param url 链接
     * @param data 数据
     * @param picKey 图像文件对应的key
     * @param dist 文件地址
     */
    public void upload(String url,Map<String,Object> data,String picKey, File dist,MediaType MediaType,Callback callback){
        // Builds a multipart/form-data body in which each data entry becomes a text part from its
        // toString, followed by the file part when one is given.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for(Map.Entry<String,Object> entry : data.entrySet()){
            builder.addFormDataPart(entry.getKey(),entry.getValue().toString());
        }
        // With a null file, only the text parts are sent and picKey is ignored.
        if(dist != null) {
            // The parameter named MediaType shadows the okhttp3 class, so here it is the file's
            // content-type value.
            RequestBody picture = RequestBody.create(MediaType, dist);
            builder.addFormDataPart(picKey, dist.getName(), picture);
        }
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        Call call = okHttpClient.newCall(request);
        // The caller's Callback gets the raw response on an OkHttp worker thread, and none of the
        // JSON handling above applies to it.
        call.enqueue(callback);
    }
}

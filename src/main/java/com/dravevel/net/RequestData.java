/*
 * Wraps the app's server calls in static helpers that each build one GET or POST form request with
 * OkHttpUtils and report back asynchronously. Most helpers read the session vcode from the
 * application's current user while building the request, add their own fields, and pass the reply
 * through isSuccess. The caller's OnDataBack then gets onSuccess with the raw JSON text or onFail,
 * followed by onFinish from the library's onAfter. Six helpers skip that check and hand any
 * delivered reply to onSuccess. Two JavaScript-facing helpers parse the reply themselves and push
 * its data into a WebView page function.
 */
package com.dravevel.net;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.android.Config;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every member is static and the class declares no fields, so no request state is shared through
 * it. The only shared inputs are the stored user, SPUtil preferences and Consts values that each
 * helper reads while building its request.
 */
public class RequestData {
    // A response counts as successful when its "code" is "0"; otherwise the server message is shown.
    public static boolean isSuccess(String json_str) {
        // f marks failure, not success. Each branch sets it, and the method returns its negation,
        // so a true result means the server answered with code "0".
        boolean f ;
        // The try block covers parsing, the field reads and the toast, so an exception in any of
        // them counts as failure.
        try {
            // A body that is not a JSON object throws and ends in the catch. A null parse result
            // makes the next line throw and also ends there.
            JSONObject json = JSONObject.parseObject(json_str);
            String code = json.getString("code");
            // A body with no code field gives a null code, so equals throws and the method returns
            // false without any toast. Example: {"code":"0"} returns true,
            // {"code":"2","message":"m"} toasts m and returns false, and {"data":1} is only
            // logged.
            if (code.equals("0")) {
                f = false;
            }else {
                f = true;
                // The server message is toasted here, inside the check, so the user has already
                // seen it before a caller's onFail runs.
                ToastUtils.showLongToast(json.getString("message"));
            }
        } catch (Exception e) {
            // Any exception is swallowed here, including the null pointer from a missing code;
            // only the log records it.
            f = true;
            LogUtils.e(e.toString());
        }
        return !f;
    }

    /**
     * Logs the stored account out, sending the account saved under "acc" in SPUtil and the current
     * user's vcode. The reply does not go through isSuccess, so onSuccess receives any body the
     * library delivers, including one with a non-zero code, and the caller must inspect it.
     */
    public static void changeUser(final OnDataBack listener) {
        // getUser_2() is dereferenced on the caller's thread while the request is built. A current
        // user must therefore exist before this or any other vcode-reading helper is called.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10:10098/api/rest/app/loginOut")
                .addParams("account", SPUtil.getString("acc"))
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .build()
                .execute(new StringCallback() {
                    // onError maps to onFail with no argument. The exception is not passed on, so
                    // the caller cannot tell one kind of network failure from another.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // onSuccess runs before the body is logged, so the log line appears only
                        // after the listener returns.
                        listener.onSuccess(s);
                        LogUtils.e(s);

                    }

                    // The library calls onAfter after either onResponse or onError. This makes
                    // onFinish the last listener call on both paths and the place for cleanup that
                    // must always run.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Fetches messages for the current user with a GET that carries only the vcode. The reply
     * passes through isSuccess before the listener sees it.
     */
    public static void getMsgInfo(final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url(Consts.getInfo)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // On a non-zero code, isSuccess has already toasted the server message and
                        // onFail follows. On code "0", the whole unparsed body goes to onSuccess,
                        // so extracting the data is left to the caller.
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        // Logging happens after the listener call, whichever branch ran.
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Loads one task by id. The int id becomes text through string concatenation, so 42 is sent as
     * taskId=42.
     */
    public static void getAllTaskInfo(int TaskId, final OnDataBack listener) {
        String url = Consts.getAllTaskInfo;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("taskId", TaskId + "")
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Fetches upcoming task data for the person pId. The num field is always sent as the fixed
     * text "1", and callers have no argument to change it.
     */
    public static void getTaskFuture(String pId, final OnDataBack listener) {
        String url = Consts.getTaskFuture;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("pId", pId)
                .addParams("num", "1")
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Loads one event's detail. The state argument travels under the key status, alongside the
     * event id and the vcode.
     */
    public static void getEventListXQ(String id, String state, final OnDataBack listener) {

        OkHttpUtils
                .get()
                .url(Consts.getEventDetail)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("id", id)
                .addParams("status", state)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Fetches the route for person pId on one day. taskTime is sent unchanged under the key date,
     * so it must already be in the form the server expects.
     */
    public static void getTodayTaskRoute(String pId, String taskTime, final OnDataBack listener) {
        String url = Consts.getTodayTaskRoute;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("pId", pId)
                .addParams("date", taskTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Reports a new event with location, text and media references. Several arguments go out under
     * keys unlike their names: id as walkId, type as eventContent, itemName as eventLocation,
     * itemType as eventType, content as eventAccessory and imgUrl as eventName. videoUrl and
     * audioUrl go out as eventVideo and eventAudio.
     */
    public static void insertEvent(String id, String phone, String latitude, String longitude, String height, String type, String itemName, String itemType, String content, String imgUrl, String videoUrl, String audioUrl, final OnDataBack listener) {
        // Logs the value stored under VOCODES in SPUtil. The request itself takes its vcode from
        // the current user, not from this stored value.
        LogUtils.e("------------------->请求" + SPUtil.getString("VOCODES"));
        OkHttpUtils
                .post()
                .url(Consts.insertEvent)
                .addParams("walkId", id)
                .addParams("phone", phone)
                .addParams("latitude", latitude)
                .addParams("longitude", longitude)
                .addParams("height", height)
                .addParams("eventContent", type)
                .addParams("eventLocation", itemName)
                .addParams("eventType", itemType)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("eventAccessory", content)
                .addParams("eventName", imgUrl)
                .addParams("eventVideo", videoUrl)
                .addParams("eventAudio", audioUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Saves one vehicle passage record. Unlike most helpers, it takes vcode as an argument instead
     * of reading the current user. check goes out as checkPointId, carNumber as licenseNo, carTime
     * as source, Photos as image and jm as inputer.
     */
    public static void upCarPassInfo(String vcode, String check, String carNumber, String carTime, String Photos,String jm,final OnDataBack listener) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10:10098/api/rest/resRunt/save")
                .addParams("vcode", vcode)
                .addParams("checkPointId", check)
                .addParams("licenseNo", carNumber)
                .addParams("source", carTime)
                .addParams("image", Photos)
                .addParams("inputer", jm)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Lists the checkpoint options for vehicle passage, using the vcode the caller passes in
     * rather than the stored user's.
     */
    public static void getCarPassPoints(String vcode, final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10:10098/api/rest/resRunt/checkPointOptions")
                .addParams("vcode", vcode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Pages through vehicle passage records using the caller's vcode. page goes out as currPage,
     * and pageSize is fixed at "10" instead of Consts.PAGE_SIZE. For example, page 3 sends
     * currPage=3&pageSize=10.
     */
    public static void getCarPassList(int page, String vcode, final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10:10098/api/rest/resRunt/list")
                .addParams("currPage", page + "")
                .addParams("pageSize", "10")
                .addParams("vcode", vcode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Uploads one file as a multipart form field named Filedata, using the file's own name as the
     * filename. It adds a fixed path value and the key stored in SPUtil under ossKey. file must be
     * non-null, because getName is called while the request is built.
     */
    public static void upImg(File file, final OnDataBack listener) {
        OkHttpUtils
                .post()
                .url("http://files.example/upload")
                .addFile("Filedata", file.getName(), file)
                .addParams("path", "SmartScenicmana")
                .addParams("key", SPUtil.getString("ossKey"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The upload reply skips isSuccess, so any delivered body reaches
                        // onSuccess and the caller must read whatever format the upload service
                        // returns.
                        listener.onSuccess(s);
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Pages today's task list for a date. currPage becomes text under the key page, for example 2
     * sends page=2, and size comes from Consts.PAGE_SIZE. The route, unfinished-task and
     * event-by-date lists below use the same paging keys and size.
     */
    public static void getTodayTaskList(String taskTime, int currPage, final OnDataBack listener) {
        String url = Consts.getTodayTaskList;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("date", taskTime)
                .addParams("page", currPage + "")
                .addParams("size", Consts.PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Pages the route list for a date, with i as the page number.
     */
    public static void getTodayRouteList(String taskTime, int i, final OnDataBack listener) {
        String url = Consts.getTodayRouteList;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("date", taskTime)
                .addParams("page", i + "")
                .addParams("size", Consts.PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    // The callback's own int parameter i shadows the page argument i inside these
                    // overrides. The page was already copied into the request, so nothing here
                    // needs the outer value.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Pages unfinished tasks for a date. Besides the usual paging fields, it adds a status filter
     * taken from Consts.STATUS.
     */
    public static void getTodayUnFinishList(String taskTime, int i, final OnDataBack listener) {
        String url = Consts.getTodayUnFinishList;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("date", taskTime)
                .addParams("status", Consts.STATUS)
                .addParams("page", i + "")
                .addParams("size", Consts.PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Pages the events recorded on a date. In this signature the page number comes before the
     * date, the reverse of the other list helpers.
     */
    public static void getEventInfoByDate(int i, String taskTime, final OnDataBack listener) {
        String url = Consts.getEventInfoByDate;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("date", taskTime)
                .addParams("page", i + "")
                .addParams("size", Consts.PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Assigns an event to a person. Both ids are sent as text, phone as personPhone, dispatchTime
     * as deadline and des as taskContent.
     */
    public static void updateEventAssigned(int eventId, int personId, String phone, String dispatchTime, String des, final OnDataBack listener) {
        String url = Consts.updateEventAssigned;

        OkHttpUtils
                .post()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("id", eventId + "")
                .addParams("personId", personId + "")
                .addParams("personPhone", phone)
                .addParams("deadline", dispatchTime)
                .addParams("taskContent", des)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Records how an event was dealt with. eventId goes as id, eventContent as content, eventVideo
     * as dealwithVideo, eventSigCode as dealwithPicture and eventPicture as dealwithAudio.
     */
    public static void insertDealWith(String eventSigCode, String eventVideo, int eventId, String eventContent, String eventPicture, final OnDataBack listener) {
        String url = Consts.insertDealWith;

        OkHttpUtils
                .post()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())

                .addParams("id", eventId + "")
                .addParams("content", eventContent)
                .addParams("dealwithVideo", eventVideo)
                .addParams("dealwithPicture", eventSigCode)
                .addParams("dealwithAudio", eventPicture)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Fetches the person list behind Consts.getScenicPerson, sending only the vcode.
     */
    public static void getScenicPerson(final OnDataBack listener) {
        String url = Consts.getScenicPerson;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }




    /**
     * Callable from page script. It fetches completion data for person pId on the date given in
     * data and hands the reply's data object to the page's setData function. There is no listener,
     * so results reach only the WebView and failures only produce a toast or a log entry.
     */
    @JavascriptInterface
    public static void getTaskCompleteInfo(String pId, String data, final WebView wv) {

        String url = Consts.TASK_COMPLETE_INFO;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("pId", pId)
                .addParams("date", data)
                .build()
                .execute(new StringCallback() {
                    // A network error logs the exception and shows a fixed toast. There is no
                    // onFinish step because this helper takes no listener.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(e.toString());
                        ToastUtils.showLongToast("网络请求失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.e(s);
                        // When the code is not "0", isSuccess has already shown the server's
                        // toast, so this branch ends without touching the page.
                        if (isSuccess(s)) {
                            try {
                                // The body is parsed a second time, now with org.json, to pull out
                                // data. A missing or non-object data field throws JSONException
                                // and falls to the catch, which also toasts.
                                org.json.JSONObject jsonObject = new org.json.JSONObject(s).getJSONObject("data");
                                // The page is only updated when EmptyUtils reports the view as
                                // present; otherwise the parsed data is dropped.
                                if (EmptyUtils.isNotEmpty(wv)) {
                                    // The object's JSON text is pasted directly into a javascript:
                                    // URL as the argument of setData, so the page receives an
                                    // object literal. For example, {"a":1} becomes
                                    // javascript:setData({"a":1}).
                                    wv.loadUrl("javascript:setData(" + jsonObject + ")");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.e(e.toString());
                                ToastUtils.showLongToast("数据解析失败");
                            }
                        }

                    }

                    // onAfter only calls the base method, since nothing needs to run once this
                    // request ends.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }
                });
    }

    /**
     * Callable from page script. It fetches event counts for a date and passes the data.eventList
     * array to the page's setData. Here the page receives an array, whereas getTaskCompleteInfo
     * gives it an object.
     */
    @JavascriptInterface
    public static void getEventCount(String time,final WebView wv) {

        String url = Consts.EVENT_COUNT;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("date", time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(e.toString());
                        ToastUtils.showLongToast("网络请求失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.e(s);
                        if (isSuccess(s)) {
                            try {
                                // data must be an object holding an eventList array. If either is
                                // missing, JSONException is thrown and the catch only logs, with
                                // no toast, unlike getTaskCompleteInfo.
                                JSONArray jsonArray = new org.json.JSONObject(s).getJSONObject("data").getJSONArray("eventList");
                                if (EmptyUtils.isNotEmpty(wv)) {
                                    // As with getTaskCompleteInfo, the array's JSON text becomes
                                    // the literal argument of setData. For example, an empty list
                                    // yields javascript:setData([]).
                                    wv.loadUrl("javascript:setData(" + jsonArray + ")");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.e(e.toString());
                            }
                        }

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }
                });
    }
    /**
     * Lets the page send a string back to the app. The value is only written to the log.
     */
    @JavascriptInterface
    public static void getData(String s) {
        LogUtils.e("网页------------" + s);

    }
    /**
     * Fetches one task point's details. Unlike getAllTaskInfo, the task id arrives as a String and
     * is sent unchanged. It is sent with taskTime, userId under personId, and pointName.
     */
    public static void getTaskPointInfo(String TaskId, String taskTime, String userId, String pointName, final OnDataBack listener) {
        String url = Consts.getTaskPointInfo;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("taskTime", taskTime)
                .addParams("personId", userId)
                .addParams("pointName", pointName)
                .addParams("taskId", TaskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Posts a task point update. The int id goes as taskId text, taskPointStatus as personId,
     * startTime as playTime and Path as patrolType. taskTime keeps its own name.
     */
    public static void updateTaskPoint(int id, String taskPointStatus, String startTime, String taskTime, String Path, final OnDataBack listener) {
        String url = Consts.updateTaskPoint;

        OkHttpUtils
                .post()
                .url(url)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("taskTime", taskTime)
                .addParams("personId", taskPointStatus)
                .addParams("playTime", startTime)
                .addParams("taskId", id+"")
                .addParams("patrolType", Path)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Fetches a person's locations over a date range bounded by startDate and endDate. The single
     * id is added under the array-style key id[], and only one value is ever added to it.
     */
    public static void getPersonLocationByDay(String id, String startTime, String endTime, final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url(Consts.getPersonLocationByDay)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("id[]", id)
                .addParams("startDate", startTime)
                .addParams("endDate", endTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Fetches a person's locations from Consts.getPersonLocation for one day, sending that day
     * under the key date and the int id as text.
     */
    public static void getPersonLocation(int id, String chooseTime, final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url(Consts.getPersonLocation)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("id", id + "")
                .addParams("date", chooseTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Uses the same URL as getPersonLocation but sends startTime and endTime instead of date, so
     * the request describes a span rather than a single day.
     */
    public static void getPersonLocationTime(int id, String startTime, String endTime, final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url(Consts.getPersonLocation)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("id", id + "")
                .addParams("startTime", startTime)
                .addParams("endTime", endTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {

                        if (isSuccess(s)) {
                            listener.onSuccess(s);
                        } else {
                            listener.onFail();
                        }
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Logs in with account and password against the URL the caller passes. No vcode is sent, so no
     * current user is needed. The reply skips isSuccess, so onSuccess gets any delivered body and
     * the caller decides whether the login worked.
     */
    public static void login(String url, String userName, String password, final OnDataBack listener) {
        OkHttpUtils
                .post()
                .url(url)
                .addParams("account", userName)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        listener.onSuccess(s);
                        LogUtils.e(s);

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Builds the same request with the same callbacks as login; any login URL the caller chooses
     * works with either method.
     */
    public static void loginYby(String url, String userName, String password, final OnDataBack listener) {
        OkHttpUtils
                .post()
                .url(url)
                .addParams("account", userName)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        listener.onSuccess(s);
                        LogUtils.e(s);

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Changes the user's phone number with a GET identified by the current user's personId rather
     * than a vcode. yzm goes as code, old as oldPhone and new_phone as newPhone. The reply is not
     * checked, so the caller must read its code itself.
     */
    public static void getPhoneRight(String yzm, String old, final String new_phone, final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10:10098/api/rest/personalInfo/updatePhone")
                .addParams("id", SmartApplication.getInstance().getUser_2().getPersonId())
                .addParams("code", yzm)
                .addParams("oldPhone", old)
                .addParams("newPhone", new_phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        listener.onSuccess(s);
                        LogUtils.e(s);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Asks a version service about versionCode, sending the app id from Config, the method name
     * AppVersion and AppType "1". The raw reply goes to onSuccess without isSuccess, and the
     * caller must parse it.
     */
    public static void checkUpdata(String versionCode, final OnDataBack listener) {
        OkHttpUtils
                .get()
                .url("http://versions.example/appserives/Services.aspx")
                .addParams("AppId", Config.VERSIONAPPID)
                .addParams("Method", "AppVersion")
                .addParams("token", "YOUR_SERVICE_TOKEN")
                .addParams("AppType", "1")
                .addParams("VersionCode", versionCode)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.onFail();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        listener.onSuccess(s);
                        LogUtils.e(s);
                    }

                    // onBefore only calls the base method and adds nothing before the request is
                    // sent.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onFinish();
                    }
                });
    }

    /**
     * Result contract shared by every listener-based helper: a helper calls onFail or onSuccess
     * for the outcome, then onFinish.
     */
    public interface OnDataBack {
        /**
         * Called on a library error and, for helpers that use isSuccess, also when the code is not
         * "0". It carries no reason; in the second case the server message has already been
         * toasted.
         */
        void onFail();

        /**
         * Receives the whole response body as unparsed text. For helpers that use isSuccess, that
         * body's code was "0".
         */
        void onSuccess(String string);

        /**
         * Called from the library's onAfter after either outcome, so it runs on both the success
         * and failure paths.
         */
        void onFinish();
    }
}

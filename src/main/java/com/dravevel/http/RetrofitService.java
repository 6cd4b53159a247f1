/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds an implementation at
 * runtime, and each abstract method becomes one request: its annotation gives the verb and
 * relative path, and its arguments become URL query values, form fields, a raw body or multipart
 * parts. Every method returns an RxJava 2 Observable, so no request is made until something
 * subscribes, and each new subscription sends the request again. The adapter emits the converted
 * body once and completes, or signals an error on a network failure or a non-2xx status. The
 * methods share no state; the base URL, client and converters belong to the Retrofit instance that
 * creates the proxy.
 */
package com.dravevel.http;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.advice.AdviceList;
import com.dravevel.activity.advice.AdviceQuery;
import com.dravevel.activity.advice.AdviceTu;
import com.dravevel.activity.advice.AdviceUp;
import com.dravevel.activity.advice.ComplaintDetail;
import com.dravevel.activity.advice.TopNum;
import com.dravevel.activity.advice.TotalList;
import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.ele.bean.ScenicSpotBean;
import com.dravevel.activity.outpolice.bean.OutDetailEt;
import com.dravevel.activity.outpolice.bean.OutMap;
import com.dravevel.activity.outpolice.bean.OutToatal;
import com.dravevel.activity.outpolice.bean.OutToatalBean;
import com.dravevel.activity.police.bean.ChatListEnty;
import com.dravevel.activity.police.bean.EventUpdateBean;
import com.dravevel.activity.police.bean.PoliceListBean;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.entity.AnalyzeBean;
import com.dravevel.entity.CommonBean;
import com.dravevel.entity.ComplaintResultBean;
import com.dravevel.entity.Contact;
import com.dravevel.entity.Department;
import com.dravevel.entity.DeptContact;
import com.dravevel.entity.EleColocedBean;
import com.dravevel.entity.EleManaList;
import com.dravevel.entity.ElePersonBean;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.entity.EnvironmentDetailBean;
import com.dravevel.entity.EnvironmentListBean;
import com.dravevel.entity.Message;
import com.dravevel.entity.MessageBean;
import com.dravevel.entity.MySign;
import com.dravevel.entity.PersonBean;
import com.dravevel.entity.PersonListBean;
import com.dravevel.entity.RedoLogBean;
import com.dravevel.entity.ResouStatisBean;
import com.dravevel.entity.ResourceBean;
import com.dravevel.entity.SignDepartment;
import com.dravevel.entity.SignMember;
import com.dravevel.entity.SignNum;
import com.dravevel.entity.SlmhContactBean;
import com.dravevel.entity.SlmhHomeBean;
import com.dravevel.entity.StationListBean;
import com.dravevel.entity.TaskInfoBean;
import com.dravevel.entity.TaskListBean;
import com.dravevel.entity.TaskTypeListBean;
import com.dravevel.entity.TodayCount;
import com.dravevel.entity.VideoBean;
import com.dravevel.internetreview.bean.InternetDetail;
import com.dravevel.internetreview.bean.InternetDetailBack;
import com.dravevel.internetreview.bean.InternetDetailBackDo;
import com.dravevel.internetreview.bean.InternetDetailClose;
import com.dravevel.internetreview.bean.InternetDetailDsp;
import com.dravevel.internetreview.bean.InternetDetailIng;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.slm.SlmIndex;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Calls go only through a proxy from Retrofit.create. Each parameter of a new method needs exactly
 * one Retrofit parameter annotation, or Retrofit rejects the method when it is first invoked,
 * unless eager validation is switched on.
 */
public interface RetrofitService {

    //获取公钥
    @GET("rest/app/getPublicKey")
    Observable<String> getPublicKey();

    //登录
    @FormUrlEncoded
    @POST("rest/app/loginYBY")
    Observable<String> loginWithKey(@Field("account") String name, @Field("password") String pwd);


    //获取预警跟紧急事件数量
    @GET("rest/crossingAlarm/getAlrmOverview")
    Observable<OutToatal> getYjToatal(@Query("vcode") String vcode);

    //预警跟紧急事件列表
    @GET("rest/crossingAlarm/getAlrmOverviewList")
    Observable<OutToatalBean> getAllList(@Query("vcode") String vcode, @Query("page") String page, @Query("size") String size, @Query("type") String type);


    //紧急事件地图
    @GET("rest/crossingAlarm/getCrossingAlrmMap")
    Observable<OutMap> getOutMap(@Query("vcode") String vcode, @Query("date")String date,@Query("type")String type);
    /**
     * read and pageSize are primitive ints, so they are always sent; for example read 0 and
     * pageSize 20 give read=0&pageSize=20. A null personId or vcode is left out of the URL.
     */
    @GET("rest/glance/notice/list")
    Observable<BaseResponse<Message>> getNotice(@Query("personId")String personId,@Query("vcode")String vcode,@Query("read")int read,@Query("pageSize")int pageSize);

    /**
     * Any of the three query values that is null is dropped rather than sent empty, so the server
     * sees only the keys that have values.
     */
    @GET("rest/glance/notice/info")
    Observable<BaseResponse<MessageBean>> getNoticeDetail(@Query("infoType")String infoType,@Query("messageId")String messageId,@Query("personId")String personId);

    //紧急事件
    @GET("rest/crossingAlarm/getCrossingAlrmList")
    Observable<OutMap> getOutList(@Query("vcode") String vcode, @Query("date")String date, @Query("type")String type);

    //紧急事件查看详情
    @GET("rest/crossingAlarm/getAlrmInfo")
    Observable<OutDetailEt> getOutDetail(@Query("vcode") String vcode, @Query("id")String id);

    //获取资源统计
    @GET("rest/customization/getResourceNum")
    Observable<ResourceBean> getResource(@Query("vcode") String vcode);

    //获取个人资料
    @GET("rest/personalInfo/getPersonalInfo")
    Observable<ResponseBody> getUserInfo(@Query("personId") String personId);


    @POST("rest/meshingAppLogin/updateHeadPortrait")
    Observable<BaseResponse> changePhoto(@Query("vcode") String vcode, @Query("personId") String personId, @Query("headPortrait")String headPortrait);

    @FormUrlEncoded
    @POST("rest/meshingAppLogin/updatePassword")
    Observable<BaseResponse> changePwd(@Query("vcode") String vcode, @Query("personId") String personId, @Query("account") String account, @Field("oldPassword")String oldPassword,@Field("newPassword")String newPassword );
    /**
     * status travels as a query value on a body-less POST, and Retrofit supplies the empty body.
     */
    @POST("rest/app/publishInfo/audit")
    Observable<BaseResponse> checkPublishInfo(@Query("vcode") String vcode, @Query("id") String id, @Query("status")String status,@Query("personId")String personId);
    @POST("rest/app/publishInfo/recall")
    Observable<BaseResponse> reCallPublishInfo(@Query("vcode") String vcode, @Query("id") String id,@Query("personId")String personId);
    /**
     * Takes the same id, vcode and personId as the recall call but is sent as a GET, so the
     * request has no body.
     */
    @GET("rest/app/publishInfo/delete")
    Observable<BaseResponse> deletePublishInfo(@Query("vcode") String vcode, @Query("id") String id,@Query("personId")String personId);
        /**
         * status is a primitive int and is always sent, while the String pageSize and currPage
         * vanish from the URL when null.
         */
        @GET("rest/app/publishInfo/list")
    Observable<BaseResponse<MessageBean>> getPublishInfoList(@Query("vcode") String vcode, @Query("status") int status, @Query("pageSize") String pageSize, @Query("currPage")String currPage, @Query("personId")String personId);
    //人员接口
    @GET("rest/appcommon/getScenicPerson")
    Observable<BaseResponse<Contact>> getContact(@Query("vcode")String vcode, @Query("name")String name, @Query("account")String account);
    /**
     * Same endpoint as the three-argument form minus account. Because Retrofit omits null query
     * values, this yields the same URL as calling the longer overload with a null account.
     */
    @GET("rest/appcommon/getScenicPerson")
    Observable<BaseResponse<Contact>> getContact(@Query("vcode")String vcode,@Query("name")String name);
    /**
     * Sends only vcode, matching the three-argument overload called with name and account both
     * null.
     */
    @GET("rest/appcommon/getScenicPerson")
    Observable<BaseResponse<Contact>> getContact(@Query("vcode")String vcode);
    @GET("rest/appcommon/getDepPersonList")
    Observable<BaseResponse<DeptContact>> getDeptContact(@Query("vcode")String vcode,@Query("name")String name);
    //我的部门
    @GET("rest/glance/dept")
    Observable<BaseResponse<Department>> getDeptList(@Query("vcode")String code);

    /**
     * Sends the caller-built RequestBody unchanged as the POST body. Its media type, and so the
     * Content-Type header, comes from how the caller created it, since no converter touches a
     * RequestBody.
     */
    @POST("rest/event-process/assign")
    Observable<BaseResponse> getAssign(@Body RequestBody user);

    /**
     * Same contract as getAssign on the back step; the body's format is whatever the caller
     * serialised.
     */
    @POST("rest/event-process/back")
    Observable<BaseResponse> getBack(@Body RequestBody user);

    @POST("rest/event-process/report")
    Observable<BaseResponse> getReport(@Body RequestBody user);

    @POST("rest/event-process/confirm")
    Observable<BaseResponse> getConfirm(@Body RequestBody user);

    /**
     * Posts the caller's RequestBody as-is, like the other event-process steps.
     */
    @POST("rest/event-process/do")
    Observable<BaseResponse> getBanli(@Body RequestBody user);

    @POST("rest/event-process/submit")
    Observable<BaseResponse> getSubmit(@Body RequestBody user);

    @POST("rest/event-process/done")
    Observable<BaseResponse> getDone(@Body RequestBody user);

    /**
     * Keys on userId alone and sends no vcode, unlike most lookups here.
     */
    @GET("rest/event-process/person-list")
    Observable<BaseResponse<SignMember> > getPersonList(@Query("userId") String userId);


    /**
     * The path has no rest/ prefix, so it resolves directly under the base URL. The query keys are
     * the lower-case userid and eventid.
     */
    @GET("emerpoin/messagebylist")
    Observable<BaseResponse<ChatListEnty>> getChatList(@Query("userid") String userid,@Query("eventid") String eventid);
    /**
     * Every query key comes from the map, and Retrofit turns each Object value into text with
     * toString. A null key or value makes Retrofit throw IllegalArgumentException, so callers must
     * drop absent entries before calling.
     */
    @GET("rest/glance/userList")
    Observable<BaseResponse<PersonBean>> getPersonnel(@QueryMap Map<String, Object> params);

    //获取签到次数
    @GET("rest/signInfo/getPersonSignNum")
    Observable<SignNum> getSignNum(@Query("vcode") String vcode,@Query("personId") String  personId);

    //通讯录
    @GET("rest/basicData/getAddressBook")
    Observable<BaseResponse<SlmhContactBean>> getContacts(@Query("name")String name, @Query("vcode")String vcode);
    //签到
    @FormUrlEncoded
    @POST("rest/signInfo/insertSignIn")
    Observable<MySign> locationSign(@FieldMap Map<String, String> params);
    //公告
    @FormUrlEncoded
    @POST("rest/glance/notice/push")
    Observable<BaseResponse<String>> announceInfo(@FieldMap Map<String, Object> params);


    //首页数据
    @GET("rest/homePageData/homeData")
    Observable<SlmIndex> getSlmIndex(@Query("vcode") String vcode);
    //统计
    @GET("rest/app/resource/getResourceList")
    Observable<BaseResponse<ResouStatisBean >> getResouStatis(@Query("vcode") String vcode);
    //应急预案
    @GET("rest/app/emergencyPlan/getEmergency")
    Observable<BaseResponse<CommonBean >> getEmerPlanDetail(@Query("id") String id);

    /**
     * type, name and vcode are each optional on the wire: a null one is omitted from the query
     * string.
     */
    @GET("rest/app/emergencyPlan/getEmergencyList")
    Observable<BaseResponse<CommonBean >> getEmerPlanList(@Query("type") String type,@Query("name")String name, @Query("vcode") String vcode);

    /**
     * Takes no parameters, so the URL is just the base URL plus this path.
     */
    @GET("rest/app/emergencyPlan/getEmergencyType")
    Observable<BaseResponse<CommonBean >> getEmerTypeList();
    //监控视频
    @GET("rest/monitor/getMonitorGroup")
    Observable<BaseResponse<VideoBean >> getVideoData(@Query("vcode") String vcode);

    //个人位置
    @GET("rest/appEleInspection/getElePersonLocation")
    Observable<ElePersonBean> getElePersonLocation(@Query("vcode") String vcode,@Query("date") String date);


    /**
     * All four values are Strings, so num and date are sent exactly as the caller formats them.
     */
    @GET("rest/hwAppEleInspection/getHwTaskFuture")
    Observable<EleTaskFuture> getTaskFuture(@Query("vcode") String vcode,@Query("pId") String pId,@Query("num") String num,@Query("date") String date);
    /**
     * Returns the same EleTaskFuture type as getTaskFuture from a different path, with a status
     * filter between num and date.
     */
    @GET("rest/patrolPersonnel/getPatrolTask")
    Observable<EleTaskFuture> getTaskFutureNew(@Query("vcode") String vcode,@Query("pId") String pId,@Query("num") String num,@Query("status") String status,@Query("date") String date);

    @GET("rest/hwAppEleInspection/getTodayCount")
    Observable<TodayCount> getTodayCount(@Query("vcode") String vcode,@Query("date") String date);
    /**
     * Identical parameters and result to getTodayCount; only the path differs.
     */
    @GET("rest/patrolManager/getTodayCount")
    Observable<TodayCount> getTodayCountNew(@Query("vcode") String vcode,@Query("date") String date);

    //琼海-----------------------------人员点位start

    @GET("rest/meshing/pp/getPersonnelTypeNum")
    Observable<ElePersonBean> getElePersonLocationQionghai(@Query("vcode") String code, @Query("type") String type,@Query("name") String name, @Query("account") String account);

    /**
     * Same parameters and result as the Qionghai lookup above on another path; the Java parameter
     * code is sent under the key vcode.
     */
    @GET("rest/patrolManager/getPersonnelTypeNum")
    Observable<ElePersonBean> getElePersonLocationQionghaiNew(@Query("vcode") String code, @Query("type") String type,@Query("name") String name, @Query("account") String account);
    /**
     * taskId and patrolPersonId are boxed Integers, so a null drops that field from the form body
     * instead of sending an empty value. Null Strings are dropped the same way.
     */
    @FormUrlEncoded
    @POST("rest/environment/appoint")
    Observable<BaseResponse<String>> appoint(@Field("taskId") Integer taskId,@Field("patrolPersonId") Integer patrolPersonId,@Field("taskName")String taskName,@Field("taskDetail")String taskDetail,@Field("personId")String personId);
    /**
     * personId is an Integer here, unlike the String personId most methods take, so callers must
     * pass a number.
     */
    @GET("rest/environment/detail")
    Observable<BaseResponse<EnvironmentDetailBean >> environmentDetail(@Query("personId") Integer personId,@Query("taskId")Integer taskId);

    /**
     * A paged list whose filters are all nullable. For example, pageNum 1, pageSize 10 and null
     * dealStatus and status send only pageNum=1, pageSize=10 and personId.
     */
    @GET("rest/environment/list")
    Observable<EnvironmentListBean > environmentList(@Query("pageNum") Integer pageNum,@Query("pageSize") Integer pageSize,@Query("dealStatus") Integer dealStatus,@Query("status") Integer status,@Query("personId") String personId);
    /**
     * Retrofit expands the images List into one repeated images field per element; for example,
     * two entries give images=a&images=b, and an empty list adds nothing.
     */
    @FormUrlEncoded
    @POST("rest/environment/report")
    Observable<BaseResponse<String>> environmentReport(@Field("personId")String personId,@Field("result") Integer result,@Field("reportedDetail") String reportedDetail,@Field("taskId")Integer taskId, @Field("images") List<String> images);
    /**
     * result and taskId are Integers written to the form as decimal text, and they are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("rest/environment/approval")
    Observable<BaseResponse<String>> approval(@Field("result") Integer result,@Field("approvalDetail") String approvalDetail,@Field("taskId")Integer taskId,@Field("personId")String personId);
    @FormUrlEncoded
    @POST("rest/environment/urge")
    Observable<BaseResponse<String>> urge(@Field("msg") String msg, @Field("taskId") Integer taskId,@Field("personId")String personId);

    /**
     * taskId is a boxed Integer, so a null one is left out of the query.
     */
    @GET("rest/environment/redoLog")
    Observable<BaseResponse<RedoLogBean >> redolog(@Query("personId")String personId,@Query("taskId") Integer taskId);
    /**
     * pageNum and pageSize are Integers, and a null name is left out of the query.
     */
    @GET("rest/environment/personList")
    Observable<BaseResponse<PersonListBean> > personList(@Query("pageNum") Integer pageNum, @Query("pageSize")Integer pageSize, @Query("name") String name, @Query("personId")String personId);
    //琼海-----------------------------人员点位end
    @FormUrlEncoded
    @POST("rest/environment/saveDraft")
    Observable<BaseResponse<String>> saveDraft(@Field("taskId") Integer taskId,@Field("patrolPersonId") Integer patrolPersonId,@Field("taskName")String taskName,@Field("taskDetail")String taskDetail,@Field("personId") String personId);

    /**
     * stationType is an Integer, while dateType is a String whose format is fixed by the caller.
     */
    @GET("rest/environmentManagerProcess/getStationList")
    Observable<BaseResponse<StationListBean>> getStationList(@Query("vcode")String vcode, @Query("stationType")Integer stationType, @Query("dateType")String dateType);

    /**
     * Shares StationListBean with getStationList but selects a single station by stationId.
     */
    @GET("rest/environmentManagerProcess/getStationRealData")
    Observable<BaseResponse<StationListBean>> getStationRealData(@Query("vcode")String vcode, @Query("stationId")Integer stationId, @Query("dateType")String dateType);

    /**
     * Eight String query values. currPage and pageSize are text, so page arithmetic happens in the
     * caller, and any null filter is omitted.
     */
    @GET("rest/qh/appTask/getTaskList")
    Observable<BaseResponse<TaskListBean> > getTaskList(@Query("vcode") String vcode, @Query("personId")String personId, @Query("status")String status,
                                                        @Query("month")String month, @Query("eventType")String eventType, @Query("taskType")String taskType,
                                                        @Query("currPage")String currPage,@Query("pageSize")String pageSize);

    /**
     * eventId is a primitive int and is always sent; a null warningType is dropped.
     */
    @GET("rest/qh/appTask/getTaskDetail")
    Observable<BaseResponse<TaskInfoBean> > getTaskDetail(@Query("warningType")String warningType,@Query("eventId") int eventId);
    //舆情
    @GET("rest/commentTypeManage/dataList")
    Observable<InternetLsitBean> getInternetList(@Query("personId") String personId,@Query("type")String type,
                                                 @Query("status") String status,@Query("vcode") String vcode,
                                         @Query("currPage") String currPage,@Query("pageSize")String pageSize);
    @GET("rest/commentProcess/adminUnconfirmedDetail")
    Observable<BaseResponse<InternetDetail>> getInternetDetail(@Query("commentId")String commentId);

    /**
     * Map entries become form fields in the map's iteration order. A null key or value makes
     * Retrofit throw before sending, and an empty map yields an empty form body.
     */
    @FormUrlEncoded
    @POST("rest/commentProcess/saveUnconfirmedData")
    Observable<UpDataStatus> postInternetDetailSave(@FieldMap Map<String, String> params);

    /**
     * Same FieldMap form POST as the save call; the keys the server expects are set entirely by
     * the caller's map.
     */
    @FormUrlEncoded
    @POST("rest/commentProcess/urgeProcessPerson")
    Observable<UpDataStatus> postInternetDetailPolice(@FieldMap Map<String, String> params);

    @GET("rest/commentProcess/selectResetAssignResult")
    Observable<BaseResponse<InternetDetailBackDo> > getInternetDetailBack(@Query("vcode")String vcode,@Query("commentId")String commentId,@Query("personType")String personType);

    @GET("rest/commentProcess/selectProcessResult")
    Observable<BaseResponse<InternetDetailDsp> > getInternetDetailHave(@Query("vcode")String vcode,@Query("commentId")String commentId,@Query("personType")String personType);

    /**
     * Unlike the neighbouring commentProcess lookups, it takes no personType.
     */
    @GET("rest/commentProcess/selectAuditResult")
    Observable<BaseResponse<InternetDetailClose> > getInternetDetailYjs(@Query("vcode")String vcode,@Query("commentId")String commentId);


    @GET("rest/commentProcess/selectAssignResult")
    Observable<BaseResponse<InternetDetailIng> > getInternetDetailIng(@Query("vcode")String vcode,@Query("commentId")String commentId,@Query("personType")String personType);

    /**
     * The parameter order is commentId then vcode, the reverse of the other lookups. URL keys come
     * from the annotations, but positional arguments must follow this order.
     */
    @GET("rest/commentProcess/selectResetRecordList")
    Observable<BaseResponse<InternetDetailBack> > getInternetBackList(@Query("commentId")String commentId,@Query("vcode")String vcode);

    /**
     * Form POST built only from the map, with the same null-entry rule as the other FieldMap
     * calls.
     */
    @FormUrlEncoded
    @POST("rest/commentProcess/saveAuditResult")
    Observable<UpDataStatus> postInternetDetailDsp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("rest/commentProcess/saveProcessResult")
    Observable<UpDataStatus> postInternetSaveResult(@FieldMap Map<String, String> params);



    /**
     * A GET whose map entries are all appended to the URL query, so large values lengthen the URL.
     * A null value makes Retrofit throw IllegalArgumentException.
     */
    @GET("rest/complaint/operation/saveComplaintApp")
    Observable<BaseResponse<ComplaintResultBean> >postComplain(@QueryMap Map<String, Object> params);

    /**
     * size and page are Strings sent as given, and a null processingStatus or account is omitted.
     */
    @GET("rest/complaint/operation/list")
    Observable<BaseResponse<ComplainList> >getComplaintOperatorList(@Query("vcode")String vcode,@Query("processingStatus")String processingStatus,
                                                              @Query("account")String account,@Query("size")String size,
                                                              @Query("page")String page);

    /**
     * Same paging shape as the operator list, but filters by complaintType instead of account.
     */
    @GET("rest/complaint/management/manager")
    Observable<BaseResponse<ComplainList> >getComplaintManagementList(@Query("vcode")String vcode,@Query("processingStatus")String processingStatus,
                                                                @Query("complaintType")String complaintType,@Query("size")String size,
                                                                   @Query("page")String page);


    /**
     * dataVersion travels with the content, image and video URLs, all as query values on a GET.
     */
    @GET("rest/complaint/operation/processing")
    Observable<UpDataStatus> postComplaintOperatprDetailQuery(@Query("vcode") String vcode,@Query("account") String account,
                                                       @Query("complaintId") String complaintId,@Query("content") String content,
                                                              @Query("imgUrl") String imgUrl,@Query("videoUrl") String videoUrl,
                                                              @Query("dataVersion") String dataVersion);

    /**
     * Parameter list identical to the processing call; only the path differs.
     */
    @GET("rest/complaint/operation/reProcessing")
    Observable<UpDataStatus> postComplaintOperatprDetailDoubQuery(@Query("vcode") String vcode,@Query("account") String account,
                                                              @Query("complaintId") String complaintId,@Query("content") String content,
                                                              @Query("imgUrl") String imgUrl,@Query("videoUrl") String videoUrl,
                                                              @Query("dataVersion") String dataVersion);

    /**
     * feedbackStatus and dataVersion are Strings, so their format is fixed by the caller.
     */
    @GET("rest/complaint/operation/feedback")
    Observable<UpDataStatus> getComplaintOperatprFeedBack(@Query("vcode") String vcode,@Query("account") String account,@Query("complaintId") String complaintId,
                                                          @Query("feedbackStatus") String feedbackStatus,@Query("content") String content,@Query("dataVersion") String dataVersion);
    @GET("rest/complaint/getComplaintInfos")
    Observable<AdviceQuery> getAdviceQuery(@Query("vcode") String vcode,@Query("id") String id);
    /**
     * Differs from getAdviceQuery only by path and result type; both take vcode and id.
     */
    @GET("rest/complaint/getComplaintInfo")
    Observable<ComplaintDetail> getComplaintInfo(@Query("vcode") String vcode,@Query("id") String id);
    @GET("rest/complaint/getCountComplaintsAnalysis")
    Observable<AdviceTu> getAdviceTu(@Query("vcode") String vcode,@Query("year") String year);
    /**
     * handleTime is a String, so its format is whatever the caller builds. All four values go into
     * the URL of a GET.
     */
    @GET("rest/complaint/handleComplaints")
    Observable<AdviceUp> upAdvice(@Query("id") String id,@Query("handleContent") String handleContent,@Query("handlePersonnel") String handlePersonnel,@Query("handleTime") String handleTime);
    /**
     * Overloaded with the four-argument getAdviceList below. Java picks the overload by argument
     * count, and the two hit different endpoints with different result types.
     */
    @GET("rest/complaint/getComplaintData")
    Observable<TotalList> getAdviceList(@Query("vcode") String vcode,@Query("timeType") String timeType);
    /**
     * The four-String overload, which calls getComplaintListByParam, not the two-argument path.
     */
    @GET("rest/complaint/getComplaintListByParam")
    Observable<AdviceList> getAdviceList(@Query("vcode") String vcode,@Query("type") String type,@Query("isHandle")String isHandle,@Query("time")String time);
    @GET("rest/complaint/getComplaintCountData")
    Observable<TopNum> getAdviceNum(@Query("vcode") String vcode);

    /**
     * Returns the raw body as a String, so parsing is left to the caller, and the Retrofit
     * instance needs a converter that can produce Strings.
     */
    @GET("rest/complaint/management/getProcessingRecords")
    Observable<String>getComplaintManagementDetails(@Query("vcode") String vcode, @Query("id") String id);

/**
 * Form POST filled only from the map; an empty map sends an empty form body.
 */
@FormUrlEncoded
@POST("rest/complaint/management/managerConfirmationType")
Observable<UpDataStatus> postComplaintManagementDetailQuery(@FieldMap Map<String, String> params);

    /**
     * Same FieldMap contract as managerConfirmationType on the reassignment path.
     */
    @FormUrlEncoded
    @POST("rest/complaint/management/managerReassignment")
    Observable<UpDataStatus> managerReassignment(@FieldMap Map<String, String> params);
    @GET("rest/appcommon/getScenicSpotsLocation")
    Observable<BaseResponse<ScenicSpotBean> > getScenicSpotsLocation(@Query("vcode") String vcode);
    /**
     * Four optional String filters; each null one is dropped from the query.
     */
    @GET("rest/appcommon/getAllScenicPersonByType")
    Observable<BaseResponse<SignMember> > getScelectedContact(@Query("vcode") String vcode,@Query("type") String type,@Query("name") String name,@Query("account") String account);
    /**
     * Searches by keyword rather than name or account.
     */
    @GET("rest/commentProcess/processPersonList")
    Observable<BaseResponse<SignMember> > getScelectedContactInterNet(@Query("vcode") String vcode,@Query("keyword") String keyword);
    /**
     * account is sent alongside vcode; either is omitted when null.
     */
    @GET("rest/appEleInspection/getDepartment")
    Observable<BaseResponse<SignDepartment> >getSignDepartment(@Query("vcode") String vcode, @Query("account") String  account);

    /**
     * Returns task types for one person, keyed by vcode and personId.
     */
    @GET("rest/qh/appTask/getTaskTypes")
    Observable<BaseResponse<TaskTypeListBean> > getTaskTypes(@Query("vcode") String vcode, @Query("personId") String personId);
    //-----环卫start------
    @GET("rest/hwAppEleInspection/getHwTodayTaskRoute")
    Observable<ElePlanEty> getPlanData(@Query("vcode") String vcode,@Query("pId") String people,@Query("date") String taskDate);

    /**
     * The Java parameter people is sent as the query key id, not pId as in getPlanData.
     */
    @GET("rest/personPosition/getPersonLocation")
    Observable<EleTaskMeBean> getMeRouteData(@Query("vcode") String vcode,@Query("id") String people,@Query("date") String date);

    /**
     * people is sent as pId; status, eventTime and eventType are optional and are dropped when
     * null.
     */
    @GET("rest/appEvent/getEventList")
    Observable<EleManaList> getEventList(@Query("vcode") String vcode, @Query("pId") String people, @Query("status") String status, @Query("eventTime") String eventTime, @Query("eventType") String eventType);

    /**
     * Looks up a single event by id within vcode.
     */
    @GET("rest/appEvent/getEventInfo")
    Observable<EleColocedBean> getEventListDetail(@Query("vcode") String vcode, @Query("id") String id);

    //-----环卫end--------

    //-----巡查-------
    @GET("rest/patrolPersonnel/getPatrolTaskRoute")
    Observable<ElePlanEty> getPlanDataNew(@Query("vcode") String vcode,@Query("pId") String people,@Query("date") String taskDate);

    @GET("rest/glance/getConfig")
    Observable<BaseResponse<SlmhHomeBean>> getHomeData(@Query("vcode") String vcode);

    /**
     * Sends account before vcode; the order matters only for positional arguments.
     */
    @GET("rest/glance/getSpecialModule")
    Observable<BaseResponse<AnalyzeBean>> getAnalyze(@Query("account") String account, @Query("vcode") String vcode);

    /**
     * The path has no rest/ prefix. The paging values are Strings, and the user key is the
     * lower-case userid.
     */
    @GET("eePush/selectByPhoneList")
    Observable<BaseResponse<PoliceListBean>> getPoliceList(@Query("currPage") String currPage, @Query("pageSize") String pageSize, @Query("userid") String userid);

    @GET("emerEvent/getById")
    Observable<BaseResponse<EventUpdateBean>> getEventXq(@Query("id") String id);

    /**
     * Chat message sent as form fields from the map, with no rest/ prefix on the path.
     */
    @FormUrlEncoded
    @POST("emerpoin/savemessage")
    Observable<SaveReponse> sendChatMsg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("eePush/saveEventByEdit")
    Observable<SaveReponse> upEvent(@FieldMap Map<String, String> params);


    @Multipart
    @POST("upload")
    Observable<com.dravevel.activity.police.bean.UpImgEntity> upImg(@Part List<MultipartBody.Part> params);

    @FormUrlEncoded
    @POST("rest/crossingAlarm/updateViewStatus")
    Observable<SaveReponse> upDataOut(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("rest/appEvent/insertEventSocket")
    Observable<SaveReponse> upNowPolice(@FieldMap Map<String, String> params);

    /**
     * This path begins with a slash, so it resolves against the base URL's host root and drops any
     * path segment of the base URL, unlike every other path here. The payload arrives as a
     * fastjson JSONObject inside BaseResponse.
     */
    @GET("/rest/lawEnforcement/getVideoSendInfoById")
    Observable<BaseResponse<JSONObject>> getVideoMessageDetail(@Query("messageId")String messageId, @Query("vcode")String vcode);


    /**
     * Form POST from the map on the emerpoin path; the switch values are whatever keys the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST("emerpoin/streamingswitch")
    Observable<SaveReponse> policeSwitch(@FieldMap Map<String, String> params);

    /**
     * Same FieldMap form contract as upEvent, posted to pushByTelApp.
     */
    @FormUrlEncoded
    @POST("eePush/pushByTelApp")
    Observable<SaveReponse> upOnePolice(@FieldMap Map<String, String> params);

    /**
     * id is a primitive int and is always sent; the Java parameter code is sent under the key
     * vcode.
     */
    @FormUrlEncoded
    @POST("rest/appcommon/updateReadStatus")
    Observable<BaseResponse<String>> updateState(@Field("id")int id,@Field("vcode")String code,@Field("type")String type,@Field("personId")String personId);


}

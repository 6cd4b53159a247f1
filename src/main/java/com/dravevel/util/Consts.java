/*
 * Holds the server endpoints, the extra keys and the list constants shared by the patrol and event
 * screens as fixed strings. Every endpoint is built by appending a path to one base, so that base
 * decides which server each request reaches. The page pages are built from WEB_URL the same way.
 */
package com.dravevel.util;

/**
 * Server addresses read through net/RequestData, the shared intent-extra keys and list
 * constants of the patrol screens.
 */
public class Consts {
    /** appUserType of the scenic manager ("guide") accounts. */
    public static final String GuidType = "appUserType2";
    /** appUserType of the patrol managers, who also get the electron event list. */
    public static final String USER_TYPE2 = "appUserType3";

    /**
     * This base is the prefix of every REST endpoint below, so changing it moves all of them
     * together.
     */
    private static final String API = "http://203.0.113.10:10098/api/rest/";
    public static final String WEB_URL = "http://portal.example/dist_app/view/";
    public static final String STATISTICS_HTML_URL = WEB_URL + "statistics.html";
    public static final String EVENT_HTML_URL = WEB_URL + "event.html";

    /**
     * Each endpoint is the base plus a controller path and method, such as appEvent for events,
     * appEleInspection for patrol tasks and personPosition for locations.
     */
    public static final String getInfo = API + "sendInfo/getSendInfoStatistics";
    public static final String getAllTaskInfo = API + "appEleInspection/getAllTaskInfo";
    public static final String getTaskFuture = API + "appEleInspection/getTaskFuture";
    public static final String getEventDetail = API + "appEvent/getEventInfo";
    public static final String getTodayTaskRoute = API + "appEleInspection/getTodayTaskRoute";
    public static final String insertEvent = API + "appEvent/insertEvent";
    public static final String getTodayTaskList = API + "appEleInspection/getTodayTaskList";
    public static final String getTodayRouteList = API + "appEleInspection/getTodayRouteList";
    public static final String getTodayUnFinishList = API + "appEleInspection/getTodayUnFinishList";
    public static final String getEventInfoByDate = API + "appEvent/getEventInfoByDate";
    public static final String updateEventAssigned = API + "appEvent/updateEventAssigned";
    public static final String insertDealWith = API + "appEvent/insertDealWith";
    public static final String getScenicPerson = API + "appcommon/getScenicPerson";
    public static final String TASK_COMPLETE_INFO = API + "appEleInspection/getTaskCompleteInfo";
    public static final String EVENT_COUNT = API + "appEvent/getEventCount";
    public static final String getTaskPointInfo = API + "appEleInspection/getTaskPointInfo";
    public static final String updateTaskPoint = API + "appEleInspection/updateTaskPoint";
    public static final String getPersonLocationByDay = API + "personPosition/getPersonLocationByDay";
    public static final String getPersonLocation = API + "personPosition/getPersonLocation";
    public static final String uploadLocation = API + "personPosition/uploadLocation";
    public static final String getEventWeekList = API + "appEvent/getEventWeekList";

    /** Page size and status filter of the patrol lists. */
    public static final String PAGE_SIZE = "10";
    /**
     * Sent as strings because they travel as request parameters.
     */
    public static final String STATUS = "0";

    /**
     * These are extra keys and values passed between screens. A sender and its receiver must use
     * the same constant, or the extra reads as missing.
     */
    public static final String ELELISTTYPE = "eleListType";
    public static final String ELEANBAO = "eleAnBao";
    public static final String ELEMANAGER = "eleManager";
    public static final String EleId = "eleId";
    public static final String EleStuts = "eleStuts";
    public static final String Ele_Toaday_Page = "eleTodayPage";
    /**
     * TASKID and TaskId hold the same key, so an extra stored under one is found under the other.
     */
    public static final String TASKID = "taskId";
    public static final String TaskId = "taskId";
    public static final String TaskType = "taskType";
    public static final String ELEXQ = "eleXq";
    public static final String ELTYPE = "elType";
    public static final String HistoryDetailName = "historyDetailName";

    /**
     * The four values follow the order of the tabs in ConstUtils.toadayArr: people, routes,
     * unfinished and events.
     */
    public static final String planPeople = "planPeople";
    public static final String planRoute = "planRoute";
    public static final String unfinishRoute = "unfinishRoute";
    public static final String newEvent = "newEvent";
}

// Stand-in for the app's server: electronic patrol and events (endpoints.md §J). Routes, points,
// tasks, recorded positions and events are stored records; check-ins, reports, assignments and
// handling change them.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Event;
import stub.backend.Store.Fix;
import stub.backend.Store.PatrolPoint;
import stub.backend.Store.PatrolRoute;
import stub.backend.Store.PatrolTask;
import stub.backend.Store.Person;
import stub.backend.Store.TaskPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;
import static stub.backend.Backend.today;

final class PatrolApi {
    /** A check-in later than this after the planned time is late. */
    private static final long GRACE_MS = 30 * 60 * 1000L;

    private final Store store;

    PatrolApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/hwAppEleInspection/getHwTodayTaskRoute", this::todayRoute);
        routes.put("rest/hwAppEleInspection/getHwTaskFuture", this::taskFuture);
        routes.put("rest/personPosition/getPersonLocation", this::personLocation);
        routes.put("rest/appEleInspection/getTaskCompleteInfo", this::completeInfo);
        routes.put("rest/appEleInspection/getTaskPointInfo", this::taskPointInfo);
        routes.put("rest/appEleInspection/updateTaskPoint", this::updateTaskPoint);
        routes.put("rest/appEvent/getEventList", this::eventList);
        routes.put("rest/appEvent/getEventInfo", this::eventInfo);
        routes.put("rest/appEvent/insertEvent", this::insertEvent);
        routes.put("rest/appEvent/insertEventSocket", this::insertEvent);
        routes.put("rest/appEvent/updateEventAssigned", this::assign);
        routes.put("rest/appEvent/insertDealWith", this::dealWith);
    }

    // ---- helpers ----



    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /** The status as read: a point still to do on a day gone by has expired (6). */
    static int status(TaskPoint p) {
        return p.status == 3 && p.saveTime.substring(0, 10).compareTo(today()) < 0 ? 6 : p.status;
    }

    private List<PatrolTask> tasksOf(String vcode, String personId) {
        List<PatrolTask> out = new ArrayList<>();
        for (PatrolTask t : store.patrolTasks) {
            if (t.vcode.equals(vcode) && (personId == null || t.personId.equals(personId))) out.add(t);
        }
        out.sort((a, b) -> (a.date + a.start).compareTo(b.date + b.start));
        return out;
    }

    private String name(String personId) {
        Person p = personId == null ? null : store.person(personId);
        return p == null ? "" : s(p.name);
    }

    // ---- patrol ----

    /** vcode, pId, date → datas[{latitude,longitude,name,status}]: the points of the person's tasks that day, in order. */
    private Reply todayRoute(Req r) {
        String date = r.get("date", today());
        JSONArray rows = new JSONArray();
        for (PatrolTask t : tasksOf(r.get("vcode", ""), r.get("pId", ""))) {
            if (!t.date.equals(date)) continue;
            for (TaskPoint tp : t.points) {
                PatrolPoint p = store.patrolPoint(tp.pointId);
                rows.add(new JSONObject(true).fluentPut("latitude", p.latitude).fluentPut("longitude", p.longitude)
                        .fluentPut("name", p.name).fluentPut("status", status(tp)));
            }
        }
        return datas(rows);
    }

    /**
     * vcode, pId, num, date → datas[{planTime,pointName,routes,taskId}]: the person's tasks from
     * the date (today when empty) on, num days of them when num is given.
     */
    private Reply taskFuture(Req r) {
        String from = r.get("date", today());
        int num = r.getInt("num", 0);
        String until = null;
        if (num > 0) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(from));
                c.add(Calendar.DAY_OF_MONTH, num);
                until = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            } catch (Exception e) {
                return failure("日期格式错误");
            }
        }
        JSONArray rows = new JSONArray();
        for (PatrolTask t : tasksOf(r.get("vcode", ""), r.get("pId", ""))) {
            if (t.date.compareTo(from) < 0 || (until != null && t.date.compareTo(until) >= 0)) continue;
            PatrolRoute route = store.patrolRoute(t.routeId);
            StringBuilder points = new StringBuilder();
            for (TaskPoint tp : t.points) points.append(points.length() > 0 ? "-" : "").append(store.patrolPoint(tp.pointId).name);
            rows.add(new JSONObject(true).fluentPut("planTime", t.date + " " + t.start + ":00")
                    .fluentPut("pointName", points.toString()).fluentPut("routes", route == null ? "" : route.name)
                    .fluentPut("taskId", t.id));
        }
        return datas(rows);
    }

    /** vcode, id, date | startTime,endTime → data.datas[{latitude,longitude,dateTime}]: the person's recorded positions. */
    private Reply personLocation(Req r) {
        String id = r.get("id", "");
        String date = r.get("date");
        String start = r.get("startTime", ""), end = r.get("endTime", "\uffff");
        JSONArray rows = new JSONArray();
        for (Fix f : PatrolManagerApi.positions(store)) {
            if (!f.personId.equals(id)) continue;
            if (date != null ? !f.dateTime.startsWith(date) : f.dateTime.compareTo(start) < 0 || f.dateTime.compareTo(end) > 0) continue;
            rows.add(new JSONObject(true).fluentPut("latitude", f.latitude).fluentPut("longitude", f.longitude)
                    .fluentPut("dateTime", f.dateTime));
        }
        return data(new JSONObject(true).fluentPut("datas", rows));
    }

    /** vcode, pId, date (yyyy-MM) → data{...}: the person's points in the month counted by status. */
    private Reply completeInfo(Req r) {
        String month = r.get("date", today().substring(0, 7));
        int total = 0, onTime = 0, late = 0, expired = 0, cancelled = 0, todo = 0;
        for (PatrolTask t : tasksOf(r.get("vcode", ""), r.get("pId"))) {
            if (!t.date.startsWith(month)) continue;
            for (TaskPoint tp : t.points) {
                total++;
                switch (status(tp)) {
                    case 4: onTime++; break;
                    case 5: late++; break;
                    case 6: expired++; break;
                    case 1: cancelled++; break;
                    default: todo++;
                }
            }
        }
        return data(new JSONObject(true).fluentPut("date", month).fluentPut("total", total).fluentPut("onTime", onTime)
                .fluentPut("late", late).fluentPut("expired", expired).fluentPut("cancelled", cancelled).fluentPut("todo", todo));
    }

    /**
     * vcode, personId, taskId | taskTime (a date), pointName → datas[{name,taskRequire,status,saveTime,
     * playTime,latitude,longitude,taskId,patrolType}]: the points of one task, or of the person's tasks that day.
     */
    private Reply taskPointInfo(Req r) {
        int taskId = r.getInt("taskId", 0);
        String date = r.get("taskTime", today());
        String pointName = r.get("pointName");
        JSONArray rows = new JSONArray();
        for (PatrolTask t : tasksOf(r.get("vcode", ""), r.get("personId", ""))) {
            if (taskId != 0 ? t.id != taskId : !t.date.equals(date)) continue;
            for (TaskPoint tp : t.points) {
                PatrolPoint p = store.patrolPoint(tp.pointId);
                if (pointName != null && !p.name.contains(pointName)) continue;
                rows.add(new JSONObject(true).fluentPut("name", p.name).fluentPut("taskRequire", s(p.taskRequire))
                        .fluentPut("status", status(tp)).fluentPut("saveTime", tp.saveTime).fluentPut("playTime", s(tp.playTime))
                        .fluentPut("latitude", p.latitude).fluentPut("longitude", p.longitude)
                        .fluentPut("taskId", t.id).fluentPut("patrolType", s(p.patrolType)));
            }
        }
        return datas(rows);
    }

    /**
     * vcode, personId, taskId, taskTime (the point's planned time), playTime, patrolType: checks in
     * at the point; on time (4) up to half an hour after the planned time, else late (5).
     */
    private Reply updateTaskPoint(Req r) {
        PatrolTask t = store.patrolTask(r.getInt("taskId", 0));
        if (t == null || !t.personId.equals(r.get("personId", ""))) return failure("任务不存在");
        String playTime = r.get("playTime", now());
        for (TaskPoint tp : t.points) {
            if (!tp.saveTime.equals(r.get("taskTime"))) continue;
            if (status(tp) != 3) return failure("该点位不可打卡");
            if (!playTime.startsWith(t.date)) return failure("不在任务日期内");
            tp.playTime = playTime;
            tp.status = millis(playTime) - millis(tp.saveTime) > GRACE_MS ? 5 : 4;
            return data("打卡成功");
        }
        return failure("点位不存在");
    }

    // ---- events ----

    /** An event as the lists show it; handleTime is the deadline the handler works to. */
    private JSONObject row(Event e) {
        return new JSONObject(true).fluentPut("id", e.id).fluentPut("eventName", s(e.eventName))
                .fluentPut("walkId", name(e.walkId)).fluentPut("eventLocation", s(e.eventLocation))
                .fluentPut("eventTime", e.eventTime).fluentPut("status", e.status)
                .fluentPut("eventAccessory", s(e.eventAccessory)).fluentPut("eventType", s(e.eventType))
                .fluentPut("handleTime", s(e.deadline)).fluentPut("handleName", name(e.handlerId));
    }

    /**
     * vcode, pId (reporter or handler; empty = all), status ("" = all), eventTime (a month or
     * day prefix), eventType → datas: newest first.
     */
    private Reply eventList(Req r) {
        String vcode = r.get("vcode", ""), pId = r.get("pId"), status = r.get("status");
        String time = r.get("eventTime", ""), type = r.get("eventType");
        List<Event> found = new ArrayList<>();
        for (Event e : store.events) {
            if (!e.vcode.equals(vcode) || !e.eventTime.startsWith(time)) continue;
            if (pId != null && !pId.equals(e.walkId) && !pId.equals(e.handlerId)) continue;
            if (status != null && !status.equals(String.valueOf(e.status))) continue;
            if (type != null && !type.equals(e.eventType)) continue;
            found.add(e);
        }
        found.sort((a, b) -> b.eventTime.compareTo(a.eventTime));
        JSONArray rows = new JSONArray();
        for (Event e : found) rows.add(row(e));
        return datas(rows);
    }

    /** vcode, id → datas[0]: the event with its report, assignment and handling. */
    private Reply eventInfo(Req r) {
        Event e = store.event(r.getInt("id", 0));
        if (e == null || !e.vcode.equals(r.get("vcode", ""))) return datas(new JSONArray());
        Person reporter = store.person(e.walkId);
        JSONObject o = new JSONObject(true).fluentPut("status", e.status).fluentPut("eventContent", s(e.eventContent))
                .fluentPut("eventLocation", s(e.eventLocation)).fluentPut("typeName", s(store.eventTypes.get(e.eventType)))
                .fluentPut("eventPhone", s(e.phone != null ? e.phone : reporter == null ? null : reporter.phone))
                .fluentPut("eventName", s(e.eventName)).fluentPut("eventTime", e.eventTime)
                .fluentPut("eventPersonName", name(e.walkId)).fluentPut("eventVideo", s(e.eventVideo))
                .fluentPut("eventAudio", s(e.eventAudio)).fluentPut("eventAccessory", s(e.eventAccessory))
                .fluentPut("dealwithVideo", s(e.dealwithVideo)).fluentPut("dealwithAudio", s(e.dealwithAudio))
                .fluentPut("dealwithPicture", s(e.dealwithPicture)).fluentPut("handleName", name(e.handlerId))
                .fluentPut("handleTimeDeadline", s(e.deadline)).fluentPut("taskName", s(e.taskContent))
                .fluentPut("handleTime", s(e.handleTime)).fluentPut("eventResult", s(e.result));
        JSONArray rows = new JSONArray();
        rows.add(o);
        return datas(rows);
    }

    /** A report (insertEvent) or an emergency alarm (insertEventSocket), stored as reported (0). */
    private Reply insertEvent(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        if (r.get("eventName") == null || r.get("eventType") == null) return failure("事件名称和类型不能为空");
        Event e = new Event();
        for (Event x : store.events) e.id = Math.max(e.id, x.id);
        e.id++;
        e.vcode = vcode;
        e.walkId = r.get("walkId");
        e.phone = r.get("phone");
        e.latitude = r.get("latitude");
        e.longitude = r.get("longitude");
        e.height = r.get("height");
        e.eventName = r.get("eventName");
        e.eventContent = r.get("eventContent");
        e.eventType = r.get("eventType");
        e.eventLocation = r.get("eventLocation");
        e.eventAccessory = r.get("eventAccessory", "");
        e.eventVideo = r.get("eventVideo");
        e.eventAudio = r.get("eventAudio");
        e.eventTime = now();
        store.events.add(e);
        return Reply.json(ok().fluentPut("data", e.id));
    }

    /** vcode, id, personId, personPhone, deadline, taskContent: assigns the event (-1). */
    private Reply assign(Req r) {
        Event e = store.event(r.getInt("id", 0));
        if (e == null) return failure("事件不存在");
        if (e.status == 1) return failure("事件已处理");
        Person p = store.person(r.get("personId", ""));
        if (p == null) return failure("处理人不存在");
        if (millis(r.get("deadline", "")) < 0) return failure("截止时间格式错误");
        e.handlerId = p.personId;
        e.handlerPhone = r.get("personPhone", p.phone);
        e.deadline = r.get("deadline");
        e.taskContent = r.get("taskContent", "");
        e.status = -1;
        return data("分配成功");
    }

    /** vcode, id, content, dealwithPicture, dealwithVideo, dealwithAudio: the assigned event is handled (1). */
    private Reply dealWith(Req r) {
        Event e = store.event(r.getInt("id", 0));
        if (e == null) return failure("事件不存在");
        if (e.status != -1) return failure("事件未分配或已处理");
        e.result = r.get("content", "");
        e.dealwithPicture = r.get("dealwithPicture", "");
        e.dealwithVideo = r.get("dealwithVideo", "");
        e.dealwithAudio = r.get("dealwithAudio", "");
        e.handleTime = now();
        e.status = 1;
        return data("处理成功");
    }
}

// Stand-in for the app's server: the patrol manager's dashboard and the tracks (endpoints.md §J).
// Counts, overview lists, staff on the map and tracks are worked out from the stored tasks,
// events, staff and positions (seeded fixes and the positions phones uploaded).
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Event;
import stub.backend.Store.Fix;
import stub.backend.Store.Located;
import stub.backend.Store.PatrolPoint;
import stub.backend.Store.PatrolRoute;
import stub.backend.Store.PatrolTask;
import stub.backend.Store.Person;
import stub.backend.Store.TaskPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.s;
import static stub.backend.Backend.today;

final class PatrolManagerApi {
    private final Store store;

    PatrolManagerApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/hwAppEleInspection/getTodayCount", this::todayCount);
        routes.put("rest/meshing/pp/getPersonnelTypeNum", this::personnel);
        routes.put("rest/appEleInspection/getElePersonLocation", this::personLocations);
        routes.put("rest/appcommon/getScenicSpotsLocation", this::spots);
        routes.put("rest/appEleInspection/getTodayTaskList", this::todayPeople);
        routes.put("rest/appEleInspection/getTodayRouteList", this::todayRoutes);
        routes.put("rest/appEleInspection/getTodayUnFinishList", this::todayRoutes);
        routes.put("rest/appEvent/getEventInfoByDate", this::todayEvents);
        routes.put("rest/appEleInspection/getAllTaskInfo", this::taskPoints);
        routes.put("rest/appEvent/getEventCount", this::eventCount);
        routes.put("rest/personPosition/getPersonLocationByDay", this::trackDays);
        routes.put("rest/appEvent/getEventWeekList", this::weekList);
    }

    // ---- helpers ----

    /** Every recorded position (seeded fixes and uploaded ones), oldest first. */
    static List<Fix> positions(Store store) {
        List<Fix> all = new ArrayList<>(store.fixes);
        for (Located l : store.locations) {
            Fix f = new Fix();
            f.personId = l.personId;
            f.latitude = l.latitude;
            f.longitude = l.longitude;
            f.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(l.time));
            all.add(f);
        }
        all.sort((a, b) -> a.dateTime.compareTo(b.dateTime));
        return all;
    }

    /** The newest position of each person of the scenic area on the date (yyyy-MM-dd). */
    private Map<Person, Fix> lastPositions(String vcode, String date) {
        Map<Person, Fix> out = new LinkedHashMap<>();
        for (Person p : store.staffOf(vcode)) {
            for (Fix f : positions(store)) if (f.personId.equals(p.personId) && f.dateTime.startsWith(date)) out.put(p, f);
        }
        return out;
    }

    /** The patrol point nearest a position: where the person is. */
    private String place(Fix f) {
        String name = "";
        double best = Double.MAX_VALUE;
        for (PatrolPoint p : store.patrolPoints) {
            double d = Math.hypot(Double.parseDouble(p.latitude) - Double.parseDouble(f.latitude),
                    Double.parseDouble(p.longitude) - Double.parseDouble(f.longitude));
            if (d < best) {
                best = d;
                name = p.name;
            }
        }
        return name;
    }

    private List<PatrolTask> tasksOn(String vcode, String date) {
        List<PatrolTask> out = new ArrayList<>();
        for (PatrolTask t : store.patrolTasks) if (t.vcode.equals(vcode) && t.date.equals(date)) out.add(t);
        out.sort((a, b) -> a.start.compareTo(b.start));
        return out;
    }

    /**
     * A task's state from its points: 1 cancelled, 6 expired with points left, 2 under way,
     * 3 not started, 5 done with a late point, 4 done on time.
     */
    static int status(PatrolTask t) {
        boolean cancelled = true, todo = false, done = false, late = false;
        for (TaskPoint tp : t.points) {
            int st = PatrolApi.status(tp);
            if (st == 6) return 6;
            cancelled &= st == 1;
            todo |= st == 3;
            done |= st == 4 || st == 5;
            late |= st == 5;
        }
        if (cancelled) return 1;
        if (todo) return done ? 2 : 3;
        return late ? 5 : 4;
    }

    private static boolean unfinished(PatrolTask t) {
        int st = status(t);
        return st == 2 || st == 3 || st == 6;
    }

    private String points(PatrolTask t) {
        StringBuilder b = new StringBuilder();
        for (TaskPoint tp : t.points) b.append(b.length() > 0 ? "-" : "").append(store.patrolPoint(tp.pointId).name);
        return b.toString();
    }

    private String routeName(PatrolTask t) {
        PatrolRoute r = store.patrolRoute(t.routeId);
        return r == null ? "" : r.name;
    }

    private List<Event> eventsOn(String vcode, String date) {
        List<Event> out = new ArrayList<>();
        for (Event e : store.events) if (e.vcode.equals(vcode) && e.eventTime.startsWith(date)) out.add(e);
        out.sort((a, b) -> b.eventTime.compareTo(a.eventTime));
        return out;
    }

    /** data{num, list}: one page (page from 1, size rows) of the rows and how many there are. */
    private static Reply paged(Req r, List<JSONObject> rows) {
        int size = r.getInt("size", 10), page = Math.max(r.getInt("page", 1), 1);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) slice.add(rows.get(i));
        return data(new JSONObject(true).fluentPut("num", rows.size()).fluentPut("list", slice));
    }

    private JSONObject person(Person p) {
        return new JSONObject(true).fluentPut("name", s(p.name)).fluentPut("department", store.deptName(p))
                .fluentPut("duty", store.duty(p)).fluentPut("headImg", s(p.headImg));
    }

    // ---- dashboard ----

    /** vcode, date → data{personNum, eventNum, lineNum, unLineNum}: planned people, events, tasks and unfinished tasks that day. */
    private Reply todayCount(Req r) {
        String vcode = r.get("vcode", ""), date = r.get("date", today());
        List<PatrolTask> tasks = tasksOn(vcode, date);
        List<String> people = new ArrayList<>();
        int unfinished = 0;
        for (PatrolTask t : tasks) {
            if (!people.contains(t.personId)) people.add(t.personId);
            if (unfinished(t)) unfinished++;
        }
        return data(new JSONObject(true).fluentPut("personNum", String.valueOf(people.size()))
                .fluentPut("eventNum", String.valueOf(eventsOn(vcode, date).size()))
                .fluentPut("lineNum", String.valueOf(tasks.size())).fluentPut("unLineNum", String.valueOf(unfinished)));
    }

    /**
     * vcode, type ("" = all), name (part of it), account → datas: the staff with a position today,
     * each at the newest one, with the type their department has.
     */
    private Reply personnel(Req r) {
        String type = r.get("type"), name = r.get("name");
        JSONArray rows = new JSONArray();
        for (Map.Entry<Person, Fix> e : lastPositions(r.get("vcode", ""), today()).entrySet()) {
            Person p = e.getKey();
            String pType = s(store.personnelTypes.get(p.deptId));
            if ((type != null && !type.equals(pType)) || (name != null && !s(p.name).contains(name))) continue;
            rows.add(new JSONObject(true).fluentPut("type", pType).fluentPut("lat", e.getValue().latitude)
                    .fluentPut("lon", e.getValue().longitude).fluentPut("name", s(p.name)).fluentPut("phone", s(p.phone))
                    .fluentPut("position", place(e.getValue())).fluentPut("personId", p.personId)
                    .fluentPut("headPortrait", s(p.headImg)).fluentPut("department", store.deptName(p))
                    .fluentPut("duty", store.duty(p)));
        }
        return datas(rows);
    }

    /** vcode, date → datas[{latitude,longitude,name,phone,duty,department,personId}]: staff at their newest position that day. */
    private Reply personLocations(Req r) {
        JSONArray rows = new JSONArray();
        for (Map.Entry<Person, Fix> e : lastPositions(r.get("vcode", ""), r.get("date", today())).entrySet()) {
            Person p = e.getKey();
            rows.add(new JSONObject(true).fluentPut("latitude", e.getValue().latitude).fluentPut("longitude", e.getValue().longitude)
                    .fluentPut("name", s(p.name)).fluentPut("phone", s(p.phone)).fluentPut("duty", store.duty(p))
                    .fluentPut("department", store.deptName(p)).fluentPut("personId", p.personId));
        }
        return datas(rows);
    }

    /** vcode → datas[{name,latitude,longitude}]: the places (patrol points) of the scenic area. */
    private Reply spots(Req r) {
        JSONArray rows = new JSONArray();
        for (PatrolPoint p : store.patrolPoints) {
            if (p.vcode.equals(r.get("vcode", ""))) {
                rows.add(new JSONObject(true).fluentPut("name", p.name).fluentPut("latitude", p.latitude).fluentPut("longitude", p.longitude));
            }
        }
        return datas(rows);
    }

    /** vcode, date, page, size → data{num, list}: each person with tasks that day and the tasks (taskInfo). */
    private Reply todayPeople(Req r) {
        Map<String, JSONObject> byPerson = new LinkedHashMap<>();
        for (PatrolTask t : tasksOn(r.get("vcode", ""), r.get("date", today()))) {
            Person p = store.person(t.personId);
            if (p == null) continue;
            JSONObject row = byPerson.computeIfAbsent(t.personId, k -> person(p).fluentPut("taskInfo", new JSONArray()));
            String playTime = "";
            for (TaskPoint tp : t.points) if (tp.playTime != null) playTime = tp.playTime;
            row.getJSONArray("taskInfo").add(new JSONObject(true).fluentPut("playTime", playTime)
                    .fluentPut("pointName", routeName(t) + ":" + points(t)).fluentPut("status", status(t))
                    .fluentPut("planTime", t.date + " " + t.start));
        }
        return paged(r, new ArrayList<>(byPerson.values()));
    }

    /** vcode, date, status ("0" = unfinished only), page, size → data{num, list}: the tasks that day. */
    private Reply todayRoutes(Req r) {
        boolean onlyUnfinished = "0".equals(r.get("status"));
        List<JSONObject> rows = new ArrayList<>();
        for (PatrolTask t : tasksOn(r.get("vcode", ""), r.get("date", today()))) {
            Person p = store.person(t.personId);
            if (p == null || (onlyUnfinished && !unfinished(t))) continue;
            rows.add(person(p).fluentPut("routeName", routeName(t)).fluentPut("routePointName", points(t))
                    .fluentPut("taskId", t.id));
        }
        return paged(r, rows);
    }

    /** vcode, date, page, size → data{num, list}: the events reported that day, newest first. */
    private Reply todayEvents(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (Event e : eventsOn(r.get("vcode", ""), r.get("date", today()))) {
            Person p = store.person(s(e.walkId));
            rows.add(new JSONObject(true).fluentPut("id", e.id).fluentPut("eventName", s(e.eventName))
                    .fluentPut("eventAccessory", s(e.eventAccessory)).fluentPut("eventLocation", s(e.eventLocation))
                    .fluentPut("eventTime", e.eventTime).fluentPut("name", p == null ? "" : s(p.name)).fluentPut("status", e.status));
        }
        return paged(r, rows);
    }

    /** taskId, vcode → datas[{name,status,saveTime}]: the points of one task. */
    private Reply taskPoints(Req r) {
        PatrolTask t = store.patrolTask(r.getInt("taskId", 0));
        if (t == null || !t.vcode.equals(r.get("vcode", ""))) return failure("任务不存在");
        JSONArray rows = new JSONArray();
        for (TaskPoint tp : t.points) {
            rows.add(new JSONObject(true).fluentPut("name", store.patrolPoint(tp.pointId).name)
                    .fluentPut("status", PatrolApi.status(tp)).fluentPut("saveTime", tp.saveTime));
        }
        return datas(rows);
    }

    /** vcode, date → data{eventList[{eventType,typeName,num,handled}]}: the month's events up to the date, by type. */
    private Reply eventCount(Req r) {
        String date = r.get("date", today());
        Map<String, JSONObject> byType = new LinkedHashMap<>();
        for (Event e : store.events) {
            String day = e.eventTime.substring(0, 10);
            if (!e.vcode.equals(r.get("vcode", "")) || !day.startsWith(date.substring(0, 7)) || day.compareTo(date) > 0) continue;
            JSONObject o = byType.computeIfAbsent(e.eventType, k -> new JSONObject(true).fluentPut("eventType", k)
                    .fluentPut("typeName", s(store.eventTypes.get(k))).fluentPut("num", 0).fluentPut("handled", 0));
            o.put("num", o.getIntValue("num") + 1);
            if (e.status == 1) o.put("handled", o.getIntValue("handled") + 1);
        }
        return data(new JSONObject(true).fluentPut("eventList", new JSONArray(new ArrayList<>(byType.values()))));
    }

    // ---- tracks ----

    /**
     * vcode, id[] (person ids, comma-separated; empty = all staff), startDate, endDate →
     * datas[{name,date,personId}]: each day with recorded positions of each person, newest day first.
     */
    private Reply trackDays(Req r) {
        String ids = r.get("id[]");
        String start = r.get("startDate", ""), end = r.get("endDate", today());
        List<JSONObject> rows = new ArrayList<>();
        for (Person p : store.staffOf(r.get("vcode", ""))) {
            if (ids != null && !Arrays.asList(ids.split(",")).contains(p.personId)) continue;
            List<String> days = new ArrayList<>();
            for (Fix f : positions(store)) {
                String day = f.dateTime.substring(0, 10);
                if (f.personId.equals(p.personId) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0 && !days.contains(day)) days.add(day);
            }
            for (String day : days) {
                rows.add(new JSONObject(true).fluentPut("name", s(p.name)).fluentPut("date", day)
                        .fluentPut("personId", Integer.parseInt(p.personId)));
            }
        }
        rows.sort((a, b) -> b.getString("date").compareTo(a.getString("date")));
        return datas(rows);
    }

    /**
     * vcode, personId, startDate, endDate, page, size → data{list[{taskName,routePointName,planTime,
     * status,locationList}]}: the person's tasks in the range, each with the positions recorded
     * between its first and last planned point.
     */
    private Reply weekList(Req r) {
        String personId = r.get("personId", "");
        String start = r.get("startDate", ""), end = r.get("endDate", today());
        List<JSONObject> rows = new ArrayList<>();
        for (PatrolTask t : store.patrolTasks) {
            if (!t.vcode.equals(r.get("vcode", "")) || !t.personId.equals(personId)) continue;
            if (t.date.compareTo(start) < 0 || t.date.compareTo(end) > 0 || t.points.isEmpty()) continue;
            String from = t.points.get(0).saveTime, to = t.points.get(t.points.size() - 1).saveTime;
            JSONArray track = new JSONArray();
            for (Fix f : positions(store)) {
                if (f.personId.equals(personId) && f.dateTime.compareTo(from) >= 0 && f.dateTime.compareTo(to) <= 0) {
                    track.add(new JSONObject(true).fluentPut("latitude", f.latitude).fluentPut("longitude", f.longitude));
                }
            }
            rows.add(new JSONObject(true).fluentPut("taskName", routeName(t)).fluentPut("routePointName", points(t))
                    .fluentPut("planTime", from).fluentPut("status", status(t)).fluentPut("locationList", track));
        }
        rows.sort((a, b) -> b.getString("planTime").compareTo(a.getString("planTime")));
        return paged(r, rows);
    }
}

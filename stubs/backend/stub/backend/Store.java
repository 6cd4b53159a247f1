// Stand-in for the app's server: the records it keeps in memory, loaded from stubs/seed.json.
// Handlers read and change these records; nothing is answered from canned text.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    // ---- record types (public fields, filled from the seed by fastjson) ----

    public static class Scenic {
        public String vcode, name, resourceCode, latitude, longitude;
        public Weather weather;
        public Passenger passenger;
        public Ticket ticket;
        public Park parkSpace;
    }

    public static class Weather {
        public int aqi, hum;
        public List<Day> days = new ArrayList<>();
    }

    public static class Day {
        public String day, dayPic, tmp;
    }

    public static class Passenger {
        public int todayNum, yesterDayNum, brforeYesNum, lastYearNum, capacity;
    }

    public static class Ticket {
        public int onNum, offNum;
    }

    public static class Park {
        public int totalPark, usedParking;
    }

    /** A login account; the person it belongs to is a Person (same personId). */
    public static class User {
        public String id, userId, account, password, personId, role;
        public String appUserType, proRoleCode, environmentPersonType, ossKey;
        public boolean online;
    }

    public static class Dept {
        public String id, vcode, name;
    }

    public static class Position {
        public String id, vcode, name;
    }

    /** A member of staff (users are staff too). personId is numeric text. */
    public static class Person {
        public String personId, vcode, name, sex, deptId, positionId, phone, headImg;
        public String phoneAppShow = "1";
        /** Person types used by getAllScenicPersonByType (e.g. "0", "2"). */
        public List<String> types = new ArrayList<>();
    }

    /** One person's shift: day is counted from the day the store is loaded, date is worked out from it. */
    public static class Shift {
        public String personId, date, workTime;
        public int day;
    }

    /**
     * A message addressed to one person. infoType "视频消息" / "内部消息" / "通知" = inbox;
     * "0" / "1" = glance notice.
     */
    public static class Message {
        public int id;
        public String personId, title, content, author, publishTime, infoType, link, ditchType;
        public boolean read;
        public int effectiveStatus = 1;
        public List<String> imageList = new ArrayList<>();

        public boolean isNotice() {
            return "0".equals(infoType) || "1".equals(infoType);
        }
    }

    /** A verification code issued for a person and the phone it went to. */
    /** The newest published build of an app (version server). */
    public static class AppVersion {
        public String appId, versionName, updateInfo, downPath;
    }

    public static class IssuedCode {
        public String phone, code;
    }

    // ---- patrol ----

    /** A patrol point (check point) of a scenic area. */
    public static class PatrolPoint {
        public int id;
        public String vcode, name, latitude, longitude, taskRequire, patrolType;
    }

    /** A patrol route: its points in walking order. */
    public static class PatrolRoute {
        public int id;
        public String vcode, name;
        public List<Integer> pointIds = new ArrayList<>();
    }

    /**
     * One person walks a route on a day (counted from the day the store is loaded; date is worked
     * out from it), starting at start (HH:mm), one point every interval minutes; the first done
     * points were checked in on time.
     */
    public static class PatrolTask {
        public int id, routeId, day, interval = 30, done;
        public String vcode, personId, start, date;
        public List<TaskPoint> points = new ArrayList<>();
    }

    /** A point of a task: planned (saveTime) and check-in (playTime) times; status 1 cancelled, 3 to do, 4 on time, 5 late. */
    public static class TaskPoint {
        public int pointId, status = 3;
        public String saveTime, playTime;
    }

    /** A recorded position of a person (time HH:mm:ss on a day counted from today). */
    public static class Fix {
        public String personId, time, latitude, longitude, dateTime;
        public int day;
    }

    /**
     * A reported event. status 0 reported (not assigned), -1 assigned (not handled), 1 handled.
     * walkId is the reporter's personId, handlerId the assigned person's.
     */
    public static class Event {
        public int id, status, day;
        public String vcode, walkId, phone, latitude, longitude, height, eventName, eventContent, eventType;
        public String eventLocation, time, eventTime, eventAccessory, eventVideo, eventAudio;
        public String handlerId, handlerPhone, deadline, taskContent, handleTime, result;
        public String dealwithPicture, dealwithVideo, dealwithAudio;
    }

    // ---- the records ----

    public final List<Scenic> scenics = new ArrayList<>();
    /** role name → rolePermission map {key:[{code,name}]}. */
    public final Map<String, JSONObject> roles = new LinkedHashMap<>();
    public final List<User> users = new ArrayList<>();
    public final List<Dept> departments = new ArrayList<>();
    public final List<Position> positions = new ArrayList<>();
    public final List<Person> staff = new ArrayList<>();
    public final List<Shift> shifts = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<AppVersion> apps = new ArrayList<>();
    /** personId → last code sent. */
    public final Map<String, IssuedCode> codes = new HashMap<>();
    public final List<PatrolPoint> patrolPoints = new ArrayList<>();
    public final List<PatrolRoute> patrolRoutes = new ArrayList<>();
    public final List<PatrolTask> patrolTasks = new ArrayList<>();
    public final List<Fix> fixes = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    /** Event type code → label. */
    public final Map<String, String> eventTypes = new LinkedHashMap<>();
    /** Path under uploadfile/ → bytes (uploads and seeded images). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    /** A 1×1 PNG, the content of every image named in the seed's "images". */
    static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    // ---- loading ----

    /** The seed: system property stub.backend.seed, else stubs/seed.json under the working directory or a parent. */
    public static Store loadSeed() {
        String named = System.getProperty("stub.backend.seed");
        File f = named != null ? new File(named) : null;
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); f == null && dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/seed.json");
            if (candidate.isFile()) f = candidate;
        }
        if (f == null || !f.isFile()) throw new IllegalStateException("seed not found: stubs/seed.json");
        try {
            return fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    public static Store fromJson(String text) {
        JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
        Store s = new Store();
        s.scenics.addAll(list(seed, "scenics", Scenic.class));
        JSONObject roles = seed.getJSONObject("roles");
        if (roles != null) {
            for (String name : roles.keySet()) s.roles.put(name, roles.getJSONObject(name));
        }
        s.users.addAll(list(seed, "users", User.class));
        s.departments.addAll(list(seed, "departments", Dept.class));
        s.positions.addAll(list(seed, "positions", Position.class));
        s.staff.addAll(list(seed, "staff", Person.class));
        s.shifts.addAll(list(seed, "shifts", Shift.class));
        for (Shift shift : s.shifts) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, shift.day);
            shift.date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        }
        s.messages.addAll(list(seed, "messages", Message.class));
        s.apps.addAll(list(seed, "apps", AppVersion.class));
        for (String path : list(seed, "images", String.class)) s.files.put(path, PLACEHOLDER_PNG);
        s.patrolPoints.addAll(list(seed, "patrolPoints", PatrolPoint.class));
        s.patrolRoutes.addAll(list(seed, "patrolRoutes", PatrolRoute.class));
        s.patrolTasks.addAll(list(seed, "patrolTasks", PatrolTask.class));
        for (PatrolTask t : s.patrolTasks) s.plan(t);
        s.fixes.addAll(list(seed, "fixes", Fix.class));
        for (Fix f : s.fixes) f.dateTime = daysFromToday(f.day) + " " + f.time;
        JSONObject types = seed.getJSONObject("eventTypes");
        if (types != null) for (String code : types.keySet()) s.eventTypes.put(code, types.getString(code));
        s.events.addAll(list(seed, "events", Event.class));
        for (Event e : s.events) {
            e.eventTime = daysFromToday(e.day) + " " + e.time;
            // A deadline or handling time given as a bare time is on the event's day.
            if (e.deadline != null && e.deadline.length() == 8) e.deadline = daysFromToday(e.day) + " " + e.deadline;
            if (e.handleTime != null && e.handleTime.length() == 8) e.handleTime = daysFromToday(e.day) + " " + e.handleTime;
        }
        return s;
    }

    private static <T> List<T> list(JSONObject seed, String key, Class<T> type) {
        JSONArray a = seed.getJSONArray(key);
        return a == null ? new ArrayList<T>() : a.toJavaList(type);
    }

    // ---- look-ups ----

    public Scenic scenic(String vcode) {
        for (Scenic s : scenics) if (s.vcode.equals(vcode)) return s;
        return null;
    }

    public User user(String account) {
        for (User u : users) if (u.account.equals(account)) return u;
        return null;
    }

    public User userByPerson(String personId) {
        for (User u : users) if (u.personId.equals(personId)) return u;
        return null;
    }

    public Person person(String personId) {
        for (Person p : staff) if (p.personId.equals(personId)) return p;
        return null;
    }

    public Dept dept(String id) {
        for (Dept d : departments) if (d.id.equals(id)) return d;
        return null;
    }

    public Position position(String id) {
        for (Position p : positions) if (p.id.equals(id)) return p;
        return null;
    }

    public String deptName(Person p) {
        Dept d = dept(p.deptId);
        return d == null ? "" : d.name;
    }

    /** The person's post (职务). */
    public String duty(Person p) {
        Position pos = position(p.positionId);
        return pos == null ? "" : pos.name;
    }

    static String daysFromToday(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Dates a task and plans its points along the route, the first done ones checked in on time. */
    void plan(PatrolTask t) {
        t.date = daysFromToday(t.day);
        PatrolRoute r = patrolRoute(t.routeId);
        String[] hm = t.start.split(":");
        int minutes = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
        for (int i = 0; r != null && i < r.pointIds.size(); i++, minutes += t.interval) {
            TaskPoint p = new TaskPoint();
            p.pointId = r.pointIds.get(i);
            p.saveTime = String.format("%s %02d:%02d:00", t.date, minutes / 60, minutes % 60);
            if (i < t.done) {
                p.status = 4;
                p.playTime = p.saveTime;
            }
            t.points.add(p);
        }
    }

    public PatrolPoint patrolPoint(int id) {
        for (PatrolPoint p : patrolPoints) if (p.id == id) return p;
        return null;
    }

    public PatrolRoute patrolRoute(int id) {
        for (PatrolRoute r : patrolRoutes) if (r.id == id) return r;
        return null;
    }

    public PatrolTask patrolTask(int id) {
        for (PatrolTask t : patrolTasks) if (t.id == id) return t;
        return null;
    }

    public Event event(int id) {
        for (Event e : events) if (e.id == id) return e;
        return null;
    }

    public Message message(int id) {
        for (Message m : messages) if (m.id == id) return m;
        return null;
    }

    /** Staff of one scenic area, in seed order. */
    public List<Person> staffOf(String vcode) {
        List<Person> out = new ArrayList<>();
        for (Person p : staff) if (p.vcode.equals(vcode)) out.add(p);
        return out;
    }

    public List<Dept> departmentsOf(String vcode) {
        List<Dept> out = new ArrayList<>();
        for (Dept d : departments) if (d.vcode.equals(vcode)) out.add(d);
        return out;
    }

    public List<Position> positionsOf(String vcode) {
        List<Position> out = new ArrayList<>();
        for (Position p : positions) if (p.vcode.equals(vcode)) out.add(p);
        return out;
    }
}

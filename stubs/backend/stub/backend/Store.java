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

    // ---- crossing alarms ----

    /**
     * A boundary-crossing alarm at a place of a scenic area: day is counted from the day the store
     * is loaded, dateTime (yyyy-MM-dd HH:mm:ss) is worked out from it and time, and a seeded
     * viewTime (HH:mm:ss) gets the same date; viewTime is set when it is marked viewed.
     */
    public static class CrossingAlarm {
        public int id, day;
        public String vcode, name, time, dateTime, latitude, longitude, imageUrl, viewTime;
        public boolean viewed;
    }

    public final List<CrossingAlarm> crossingAlarms = new ArrayList<>();

    // ---- police ----

    /**
     * An emergency alarm event: reported (one-key alarm) with the reporter's phone and place; day
     * is counted from the day the store is loaded and time is worked out from it (seed) or the
     * report date. status 4 = being handled, 5 = done. Updates and chat messages are kept on it in
     * the order they came; streaming is the last on/off the phone reported for its live video.
     */
    public static class PoliceEvent {
        public int id, day, status = 4;
        public String title, time, address, lat, lng, height, region, telephone, resourceCode, rtmpUrl;
        public boolean streaming;
        public List<EventUpdate> updates = new ArrayList<>();
        public List<ChatMessage> messages = new ArrayList<>();
        public List<String> switches = new ArrayList<>();
    }

    /** An update of an event by a person: text, the status chosen, uploaded video and voice. */
    public static class EventUpdate {
        public String userid, content, eventstatus, video, voice, time;
    }

    /** A message to or from the command centre: a voice clip with its length, or a video and its preview. */
    public static class ChatMessage {
        public String send, voice, timelong, video, images, time;
    }

    /** A video meeting (its channel) and the keys handed out for it, per user id. */
    public static class Meeting {
        public String channel, appId;
        public Map<String, String> mediaKeys = new HashMap<>(), tokens = new HashMap<>();
    }

    public final List<PoliceEvent> policeEvents = new ArrayList<>();
    public final List<Meeting> meetings = new ArrayList<>();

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
        s.crossingAlarms.addAll(list(seed, "crossingAlarms", CrossingAlarm.class));
        for (CrossingAlarm alarm : s.crossingAlarms) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, alarm.day);
            String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            alarm.dateTime = date + " " + alarm.time;
            if (alarm.viewTime != null) alarm.viewTime = date + " " + alarm.viewTime;
            // The alarm's picture is stored like the seed's images.
            if (alarm.imageUrl != null && alarm.imageUrl.contains("/uploadfile/")) {
                s.files.put(alarm.imageUrl.substring(alarm.imageUrl.indexOf("/uploadfile/") + 12), PLACEHOLDER_PNG);
            }
        }
        s.policeEvents.addAll(list(seed, "policeEvents", PoliceEvent.class));
        for (PoliceEvent e : s.policeEvents) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, e.day);
            e.time = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + e.time;
        }
        s.meetings.addAll(list(seed, "meetings", Meeting.class));
        for (String path : list(seed, "images", String.class)) s.files.put(path, PLACEHOLDER_PNG);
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

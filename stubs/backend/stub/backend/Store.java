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
        /** Size of the build's APK, kept under downPath's uploadfile/ path when the seed loads. */
        public int apkSize;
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
    // ---- monitor ----

    /** A camera group of a scenic area (a tab of the video screen). */
    public static class CameraGroup {
        public String id, vcode, groupName;
    }

    /** A camera: its stream URL and preview image; status "1" works, "0" is out of order. */
    public static class Camera {
        public String id, vcode, groupId, name, image, url, status;
    }

    /** A camera search someone made, kept as that person's search history. */
    public static class MonitorSearch {
        public int id;
        public String vcode, personId, name;
    }

    public final List<CameraGroup> cameraGroups = new ArrayList<>();
    public final List<Camera> cameras = new ArrayList<>();
    /** Newest first. */
    public final List<MonitorSearch> monitorSearches = new ArrayList<>();

    // ---- sign-in ----

    /** One sign-in: who, when (signTime yyyy-MM-dd HH:mm:ss) and where. Seeded ones give day (from today) and time. */
    public static class SignIn {
        public String personId, signTime, address, location, longitude, latitude, deviceId, time;
        public int day;
    }

    // ---- slmh home and location upload ----

    /** The SLMH home config of a scenic area (rest/glance/getConfig). */
    public static class GlanceConfig {
        public String vcode, selectedIcon, unselectedIcon;
        public List<Module> menus = new ArrayList<>();
    }

    /** A home menu entry or a special-analysis module; an analysis module lists the roles that see it. */
    public static class Module {
        public String vcode, code, name, url = "";
        public List<String> roles = new ArrayList<>();
    }

    /** A position a user's phone sent (personPosition/uploadLocation). */
    public static class Located {
        public String personId, vcode, latitude, longitude, locationName;
        public long time;
    }

    public final List<GlanceConfig> glanceConfigs = new ArrayList<>();
    public final List<Module> analyses = new ArrayList<>();
    public final List<Located> locations = new ArrayList<>();

    /** The uploadfile/ path of a file URL the stand-in serves. */
    static String filePath(String url) {
        return url.substring(url.indexOf("uploadfile/") + "uploadfile/".length());
    }

    // ---- complaints ----

    /**
     * A tourist complaint. processingStatus "1" to confirm, "2" to process, "3" processed, "4" fed
     * back unsatisfied, "5" verified, "6" sent back; every step bumps dataVersion. isHandle and
     * handleContent are the overview's (J21) handled flag. daysAgo (seed) dates createTime.
     */
    public static class Complaint {
        public int id, complaintSource, complaintType, isHandle, dataVersion = 1, processingTimes, daysAgo;
        public String vcode, complaintCode, complaintTitle, complaintObject, content, imgUrl, videoUrl;
        public String complaintUserName, complaintUserPhone, complaintTime, createTime, incidentType;
        public String processingStatus = "1", confirmType, processingUser, handleContent, handlePersonnel, handleTime;
        public List<ComplaintRecord> records = new ArrayList<>();
    }

    /** One handling or feedback step of a complaint, by the account that did it. */
    public static class ComplaintRecord {
        public int id, processingStatus;
        public String processingUser, processingTime, content, imgUrl, videoUrl;
    }

    public final List<Complaint> complaints = new ArrayList<>();

    public Complaint complaint(int id) {
        for (Complaint c : complaints) if (c.id == id) return c;
        return null;
    }
    // ---- online reviews ----

    /**
     * An online review (网评) and where it stands. stage: wpgldzp to confirm, wpglzxz in progress,
     * wpgldsp to approve, wpglyjs ended; executionStatus within it (in progress: 1 to handle,
     * 2 sent back; ended: 1 closed, 2 completed). Times are yyyy-MM-dd HH:mm:ss.
     */
    public static class Review {
        public String commentId, vcode, source, sourceImgUrl, score, comment, auther, commentDate, addTime;
        public String stage = "wpgldzp";
        public int executionStatus = 1;
        public String assignPersonId, processPersonId, assignExplain, assignTime, urgeMsg;
        public String processStatus, processExplain, processImgUrl, processTime;
        public String auditPersonId, auditStatus, auditExplain, auditTime, closedExplain;
        /** Each time the handling was sent back, oldest first. */
        public List<ReviewReturn> returns = new ArrayList<>();
    }

    /** A handling of a review that its approver sent back, and why. */
    public static class ReviewReturn {
        public String processPersonId, processStatus, processExplain, processImgUrl, processTime;
        public String auditPersonId, auditExplain, auditTime;
    }

    public final List<Review> reviews = new ArrayList<>();
    /** Those who confirm, assign and approve reviews (personType 1); the others handle them (2). */
    public final List<String> reviewManagers = new ArrayList<>();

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
    // ---- patrol management ----

    /** Department id → the staff type the manager's map shows (manager, security, cleaning, …). */
    public final Map<String, String> personnelTypes = new LinkedHashMap<>();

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
    public final List<SignIn> signIns = new ArrayList<>();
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

    // ---- resources, emergency plans, vehicle passes ----

    /** A kind of resource (景点, 停车场…); img is its icon's path under uploadfile/. */
    public static class ResourceKind {
        public String name, img;
    }

    /** One resource of a scenic area; kind is a ResourceKind's name. */
    public static class Resource {
        public String vcode, kind, name;
    }

    public static class PlanType {
        public String value, name;
    }

    /** An emergency plan of a type (PlanType.value); content is HTML. */
    public static class Plan {
        public String id, vcode, type, name, content;
    }

    public static class CheckPoint {
        public String id, vcode, name;
    }

    /** A recorded vehicle pass; source is the reason given, image the photo's URL. */
    public static class CarPass {
        public String id, vcode, checkPointId, licenseNo, source, image, inputer, inputTime;
    }

    public final List<ResourceKind> resourceKinds = new ArrayList<>();
    public final List<Resource> resources = new ArrayList<>();
    public final List<PlanType> planTypes = new ArrayList<>();
    public final List<Plan> plans = new ArrayList<>();
    public final List<CheckPoint> checkPoints = new ArrayList<>();
    public final List<CarPass> carPasses = new ArrayList<>();
    // ---- publish ----

    /** An entry of a dictionary (rest/appcommon/getDictionary): dictCode infoType or ditchType. */
    public static class Dict {
        public String dictCode, name, value;
    }

    /**
     * A message published to channels (ditchType: comma-separated codes). status: 1 passed,
     * 2 rejected, 3 draft, 4 pending review. While passed it sits in every staff member's inbox as
     * the Messages listed in deliveries.
     */
    public static class Publish {
        public int id, status;
        public String vcode, personId, title, content, infoType, ditchType, notice, publishTime;
        public List<Integer> deliveries = new ArrayList<>();
    }

    public final List<Dict> dictionary = new ArrayList<>();
    public final List<Publish> publishes = new ArrayList<>();

    // ---- environment ----

    public static class StationType {
        public String value, name;
    }

    /**
     * A weather (type 0) or water-quality (type 1) station: its latest readings by the field names
     * the app reads, the unit of its trend and the trend values per dateType (hour, day, month),
     * oldest first, ending now.
     */
    public static class Station {
        public int id, type;
        public String vcode, name, unit;
        public Map<String, String> values = new LinkedHashMap<>();
        public Map<String, List<String>> trends = new LinkedHashMap<>();
    }

    /**
     * An environmental protection task: status 0 draft, 1 processing, 2 review, 3 done; dealStatus
     * 0 draft, 1 to handle, 2 returned, 3 handled, 4 cannot be solved, 5 approved. day is counted
     * from the day the store is loaded; seeded times (HH:mm) get that date.
     */
    public static class EnvTask {
        public int taskId, day, status, dealStatus;
        public String creatorId, patrolPersonId, taskName, taskDetail, time, doTime, auditTime;
        public String dealResult, reportedDetail, approvalStatus, approvalDetail;
        public List<String> images = new ArrayList<>();
    }

    /** A line of a task's redo log: type 0 the report that was returned, type 1 the return. */
    public static class RedoLog {
        public int taskId, type, day;
        public String personId, time, result, detail;
        public List<String> images = new ArrayList<>();
    }

    public final List<StationType> stationTypes = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<EnvTask> envTasks = new ArrayList<>();
    public final List<RedoLog> redoLogs = new ArrayList<>();

    // ---- tasks ----

    /** One step of a task's process (create, assign, back, report, confirm, do, submit, done): who, to whom, when, with what. */
    public static class TaskStep {
        public String step, from, to, doTime, message, remark, video, audio, picture;
    }

    /**
     * An event task of a scenic area; warningType alarm, cross, passenger or report; status 0 未处理, 1 待确认,
     * 2 处理中, 3 重新处理, 4 已办结. holder is the dispatcher whose desk it is on, assigner and assignee are set
     * while it is assigned, reporters are the dispatchers who reported it up. day (from today) and time give eventTime.
     */
    public static class Task {
        public int eventId, status, day;
        public String vcode, warningType, eventName, eventContent, eventLocation, time, eventTime, reportPerson, phone;
        public String eventPic, eventVideo, eventAudio, holder, assigner, assignee;
        public List<String> reporters = new ArrayList<>();
        public List<TaskStep> processList = new ArrayList<>();
    }

    /** personIds of the dispatchers, lowest first: a report goes to the next one. */
    public final List<String> taskDispatchers = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();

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
            shift.date = daysFromToday(shift.day);
        }
        s.messages.addAll(list(seed, "messages", Message.class));
        s.signIns.addAll(list(seed, "signIns", SignIn.class));
        for (SignIn in : s.signIns) {
            in.signTime = daysFromToday(in.day) + " " + in.time;
        }
        s.apps.addAll(list(seed, "apps", AppVersion.class));
        s.crossingAlarms.addAll(list(seed, "crossingAlarms", CrossingAlarm.class));
        for (CrossingAlarm alarm : s.crossingAlarms) {
            String date = daysFromToday(alarm.day);
            alarm.dateTime = date + " " + alarm.time;
            if (alarm.viewTime != null) alarm.viewTime = date + " " + alarm.viewTime;
            // The alarm's picture is stored like the seed's images.
            if (alarm.imageUrl != null && alarm.imageUrl.contains("/uploadfile/")) {
                s.files.put(filePath(alarm.imageUrl), PLACEHOLDER_PNG);
            }
        }
        s.resourceKinds.addAll(list(seed, "resourceKinds", ResourceKind.class));
        for (ResourceKind k : s.resourceKinds) s.files.put(k.img, PLACEHOLDER_PNG);
        s.resources.addAll(list(seed, "resources", Resource.class));
        s.planTypes.addAll(list(seed, "planTypes", PlanType.class));
        s.plans.addAll(list(seed, "plans", Plan.class));
        s.checkPoints.addAll(list(seed, "checkPoints", CheckPoint.class));
        s.carPasses.addAll(list(seed, "carPasses", CarPass.class));
        for (CarPass c : s.carPasses) s.files.put(filePath(c.image), PLACEHOLDER_PNG);
        s.dictionary.addAll(list(seed, "dictionary", Dict.class));
        s.publishes.addAll(list(seed, "publishes", Publish.class));
        s.complaints.addAll(list(seed, "complaints", Complaint.class));
        for (Complaint c : s.complaints) {
            Calendar c1 = Calendar.getInstance();
            c1.add(Calendar.DAY_OF_MONTH, -c.daysAgo);
            c.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c1.getTime());
            if (c.complaintTime == null) c.complaintTime = c.createTime.substring(0, 16);
        }
        s.policeEvents.addAll(list(seed, "policeEvents", PoliceEvent.class));
        for (PoliceEvent e : s.policeEvents) {
            e.time = daysFromToday(e.day) + " " + e.time;
        }
        s.meetings.addAll(list(seed, "meetings", Meeting.class));
        for (String path : list(seed, "images", String.class)) s.files.put(path, PLACEHOLDER_PNG);
        s.cameraGroups.addAll(list(seed, "cameraGroups", CameraGroup.class));
        s.cameras.addAll(list(seed, "cameras", Camera.class));
        s.monitorSearches.addAll(list(seed, "monitorSearches", MonitorSearch.class));
        for (String path : list(seed, "cameraImages", String.class)) s.files.put(path, PLACEHOLDER_PNG);
        s.glanceConfigs.addAll(list(seed, "glanceConfigs", GlanceConfig.class));
        for (GlanceConfig c : s.glanceConfigs) {
            s.files.put(filePath(c.selectedIcon), PLACEHOLDER_PNG);
            s.files.put(filePath(c.unselectedIcon), PLACEHOLDER_PNG);
        }
        s.analyses.addAll(list(seed, "analyses", Module.class));
        for (AppVersion a : s.apps) if (a.apkSize > 0) s.files.put(filePath(a.downPath), new byte[a.apkSize]);
        s.reviews.addAll(list(seed, "reviews", Review.class));
        s.reviewManagers.addAll(list(seed, "reviewManagers", String.class));
        for (String path : list(seed, "reviewImages", String.class)) s.files.put(path, PLACEHOLDER_PNG);
        s.stationTypes.addAll(list(seed, "stationTypes", StationType.class));
        s.stations.addAll(list(seed, "stations", Station.class));
        s.envTasks.addAll(list(seed, "envTasks", EnvTask.class));
        for (EnvTask t : s.envTasks) {
            String date = daysFromToday(t.day);
            if (t.time != null) t.time = date + " " + t.time;
            if (t.doTime != null) t.doTime = date + " " + t.doTime;
            if (t.auditTime != null) t.auditTime = date + " " + t.auditTime;
            for (String img : t.images) s.files.put(filePath(img), PLACEHOLDER_PNG);
        }
        s.redoLogs.addAll(list(seed, "redoLogs", RedoLog.class));
        for (RedoLog l : s.redoLogs) {
            l.time = daysFromToday(l.day) + " " + l.time;
        }
        s.taskDispatchers.addAll(list(seed, "taskDispatchers", String.class));
        s.tasks.addAll(list(seed, "tasks", Task.class));
        for (Task t : s.tasks) {
            t.eventTime = daysFromToday(t.day) + " " + t.time;
            for (TaskStep step : t.processList) step.doTime = t.eventTime;
            if (t.eventPic != null) for (String url : t.eventPic.split(",")) s.files.put(url.replace(FileApi.FILE_HOST, ""), PLACEHOLDER_PNG);
        }
        s.patrolPoints.addAll(list(seed, "patrolPoints", PatrolPoint.class));
        s.patrolRoutes.addAll(list(seed, "patrolRoutes", PatrolRoute.class));
        s.patrolTasks.addAll(list(seed, "patrolTasks", PatrolTask.class));
        for (PatrolTask t : s.patrolTasks) s.plan(t);
        s.fixes.addAll(list(seed, "fixes", Fix.class));
        for (Fix f : s.fixes) f.dateTime = daysFromToday(f.day) + " " + f.time;
        JSONObject personnel = seed.getJSONObject("personnelTypes");
        if (personnel != null) for (String dept : personnel.keySet()) s.personnelTypes.put(dept, personnel.getString(dept));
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

    /** An urge: a new unread internal message in the person's inbox, sent now. */
    public Message urge(String personId, String title, String content, String author) {
        Message m = new Message();
        for (Message x : messages) m.id = Math.max(m.id, x.id);
        m.id++;
        m.personId = personId;
        m.title = title;
        m.content = content;
        m.author = author;
        m.publishTime = Backend.now();
        m.infoType = "内部消息";
        messages.add(m);
        return m;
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

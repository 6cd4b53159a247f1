// Stand-in for the app's server: weather and hydrology stations and environmental protection
// tasks (endpoints.md §H, §I). Readings and trends come from the stored stations; tasks are
// listed, counted and paged from the stored tasks, and each step moves a task's status.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.EnvTask;
import stub.backend.Store.Person;
import stub.backend.Store.RedoLog;
import stub.backend.Store.Station;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Backend.s;

final class EnvironmentApi {
    /** The dealStatus names, by value; 6 (all) is the list's "no filter". */
    private static final String[] DEAL = {"草稿", "待处理", "已退回", "已处理", "不能解决", "已完成"};
    private static final String[] TABS = {"草稿箱", "处理中", "审核中", "已完成"};
    /** The dealStatus values a tab's filter offers. */
    private static final int[][] OPTIONS = {{}, {1, 2}, {3, 4}, {}};

    private final Store store;

    EnvironmentApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/environmentManagerProcess/getStationList", this::stationList);
        routes.put("rest/environmentManagerProcess/getStationRealData", this::stationRealData);
        routes.put("rest/environment/list", this::list);
        routes.put("rest/environment/detail", this::detail);
        routes.put("rest/environment/saveDraft", r -> save(r, false));
        routes.put("rest/environment/appoint", r -> save(r, true));
        routes.put("rest/environment/report", this::report);
        routes.put("rest/environment/approval", this::approval);
        routes.put("rest/environment/urge", this::urge);
        routes.put("rest/environment/redoLog", this::redoLog);
        routes.put("rest/environment/personList", this::personList);
    }

    // ---- stations ----

    /** vcode, stationType (1 water, else weather), dateType: the type's stations, the first one's data. */
    private Reply stationList(Req r) {
        int type = r.getInt("stationType", 0) == 1 ? 1 : 0;
        List<Station> of = stations(r.get("vcode", ""), type);
        return stationData(of, of.isEmpty() ? null : of.get(0), r.get("dateType", "hour"));
    }

    /** vcode, stationId, dateType: the station's data, with the stations of its type. */
    private Reply stationRealData(Req r) {
        for (Station st : stations(r.get("vcode", ""), -1)) {
            if (st.id == r.getInt("stationId", -1)) return stationData(stations(st.vcode, st.type), st, r.get("dateType", "hour"));
        }
        return failure("站点不存在");
    }

    /** The area's stations of a type (-1 any). */
    private List<Station> stations(String vcode, int type) {
        List<Station> out = new ArrayList<>();
        for (Station st : store.stations) if (st.vcode.equals(vcode) && (type < 0 || st.type == type)) out.add(st);
        return out;
    }

    private Reply stationData(List<Station> of, Station st, String dateType) {
        JSONArray types = new JSONArray();
        for (Store.StationType t : store.stationTypes) types.add(new JSONObject(true).fluentPut("name", t.name).fluentPut("value", t.value));
        JSONArray list = new JSONArray();
        for (Station x : of) list.add(new JSONObject(true).fluentPut("id", x.id).fluentPut("name", x.name));
        JSONObject real = new JSONObject(true);
        if (st != null) {
            real.putAll(st.values);
            real.put("utit", s(st.unit));
            JSONArray trend = new JSONArray();
            List<String> values = st.trends.get(dateType);
            if (values == null) values = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                JSONArray series = new JSONArray();
                series.add(values.get(i));
                trend.add(new JSONObject(true).fluentPut("series", series)
                        .fluentPut("ydata", label(dateType, values.size() - 1 - i)));
            }
            real.put("trendDataList", trend);
        }
        return data(new JSONObject(true).fluentPut("stationTypeList", types).fluentPut("stationList", list)
                .fluentPut("stationRealData", real));
    }

    /** The label of the point that lies back hours, days or months before now. */
    private static String label(String dateType, int back) {
        Calendar c = Calendar.getInstance();
        if ("month".equals(dateType)) {
            c.add(Calendar.MONTH, -back);
            return new SimpleDateFormat("yyyy-MM").format(c.getTime());
        }
        if ("day".equals(dateType)) {
            c.add(Calendar.DAY_OF_MONTH, -back);
            return new SimpleDateFormat("MM-dd").format(c.getTime());
        }
        c.add(Calendar.HOUR_OF_DAY, -back);
        return new SimpleDateFormat("yyyy-MM-dd HH").format(c.getTime());
    }

    // ---- tasks ----

    /** The person's tasks: those they created, and those appointed to them that are no draft. */
    private List<EnvTask> tasksOf(String personId) {
        List<EnvTask> out = new ArrayList<>();
        for (EnvTask t : store.envTasks) {
            if (personId.equals(t.creatorId) || t.status > 0 && personId.equals(t.patrolPersonId)) out.add(0, t);
        }
        return out;
    }

    private EnvTask task(int taskId) {
        for (EnvTask t : store.envTasks) if (t.taskId == taskId) return t;
        return null;
    }

    /** pageNum, pageSize, dealStatus (6 all), status, personId. */
    private Reply list(Req r) {
        String personId = r.get("personId", "");
        int status = r.getInt("status", 0), deal = r.getInt("dealStatus", 6);
        List<EnvTask> mine = tasksOf(personId);
        JSONArray tabs = new JSONArray();
        for (int i = 0; i < TABS.length; i++) {
            int n = 0;
            for (EnvTask t : mine) if (t.status == i) n++;
            JSONArray options = new JSONArray();
            options.add(new JSONObject(true).fluentPut("name", "全部").fluentPut("value", 6).fluentPut("select", true));
            for (int v : OPTIONS[i]) options.add(new JSONObject(true).fluentPut("name", DEAL[v]).fluentPut("value", v).fluentPut("select", false));
            tabs.add(new JSONObject(true).fluentPut("name", TABS[i]).fluentPut("value", String.valueOf(n))
                    .fluentPut("type", i).fluentPut("selected", false).fluentPut("options", options));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (EnvTask t : mine) {
            if (t.status != status || deal != 6 && t.dealStatus != deal) continue;
            Person p = t.patrolPersonId == null ? null : store.person(t.patrolPersonId);
            rows.add(new JSONObject(true).fluentPut("taskId", t.taskId).fluentPut("taskName", s(t.taskName))
                    .fluentPut("userName", p == null ? "" : p.name).fluentPut("time", s(t.time))
                    .fluentPut("dealStatus", t.dealStatus).fluentPut("dealStatusValue", DEAL[t.dealStatus])
                    .fluentPut("status", t.status).fluentPut("patrolPersonId", s(t.patrolPersonId)));
        }
        JSONObject env = ok();
        JSONArray slice = page(env, rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        env.put("_extend", new JSONObject(true).fluentPut("extend", tabs));
        env.put("datas", slice);
        return Reply.json(env);
    }

    /** personId, taskId: the task with its responsible person (the one it is appointed to). */
    private Reply detail(Req r) {
        EnvTask t = task(r.getInt("taskId", -1));
        if (t == null) return failure("任务不存在");
        Person p = t.patrolPersonId == null ? null : store.person(t.patrolPersonId);
        boolean redo = false;
        for (RedoLog l : store.redoLogs) redo |= l.taskId == t.taskId;
        JSONObject task = new JSONObject(true).fluentPut("taskId", t.taskId).fluentPut("taskName", s(t.taskName))
                .fluentPut("taskDetail", s(t.taskDetail)).fluentPut("userName", p == null ? "" : p.name)
                .fluentPut("dutyName", p == null ? "" : store.duty(p)).fluentPut("phone", p == null ? "" : s(p.phone))
                .fluentPut("headPortrait", p == null ? "" : s(p.headImg)).fluentPut("patrolPersonId", t.patrolPersonId)
                .fluentPut("time", s(t.time)).fluentPut("waitDoTime", t.status == 1 ? since(t.time) : "")
                .fluentPut("doTime", s(t.doTime)).fluentPut("waitAuditTime", t.status == 2 ? since(t.doTime) : "")
                .fluentPut("auditTime", s(t.auditTime)).fluentPut("dealStatus", t.dealStatus)
                .fluentPut("dealResult", s(t.dealResult)).fluentPut("reportedDetail", s(t.reportedDetail))
                .fluentPut("approvalStatus", s(t.approvalStatus)).fluentPut("approvalDetail", s(t.approvalDetail))
                .fluentPut("images", t.images).fluentPut("hasRedoLog", redo);
        return data(new JSONObject(true).fluentPut("task", task)
                .fluentPut("type", new JSONObject(true).fluentPut("taskStatus", t.status)));
    }

    /** How long ago the time (yyyy-MM-dd HH:mm) was, e.g. "1天2小时5分钟". */
    private static String since(String time) {
        try {
            long min = Math.max(0, (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime()) / 60000);
            return (min >= 1440 ? min / 1440 + "天" : "") + (min >= 60 ? min % 1440 / 60 + "小时" : "") + min % 60 + "分钟";
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** taskId (absent: a new task), patrolPersonId, taskName, taskDetail, personId; a draft, or appointed. */
    private Reply save(Req r, boolean appoint) {
        String name = r.get("taskName"), person = r.get("patrolPersonId");
        if (name == null) return failure("请输入任务名称");
        if (appoint && (person == null || store.person(person) == null)) return failure("请选择负责人");
        EnvTask t;
        if (r.get("taskId") != null) {
            t = task(r.getInt("taskId", -1));
            if (t == null || t.status != 0) return failure("只有草稿可以修改");
        } else {
            t = new EnvTask();
            for (EnvTask x : store.envTasks) t.taskId = Math.max(t.taskId, x.taskId);
            t.taskId++;
            t.creatorId = r.get("personId");
            store.envTasks.add(t);
        }
        t.taskName = name;
        t.taskDetail = r.get("taskDetail", "");
        t.patrolPersonId = person;
        if (appoint) {
            t.status = 1;
            t.dealStatus = 1;
            t.time = now();
        }
        return data(appoint ? "指派成功" : "保存成功");
    }

    /** personId, result (0 handled, 1 cannot be solved), reportedDetail, taskId, images: to review. */
    private Reply report(Req r) {
        EnvTask t = task(r.getInt("taskId", -1));
        if (t == null || t.status != 1) return failure("任务不在处理中");
        if (!r.get("personId", "").equals(t.patrolPersonId)) return failure("只有负责人可以上报");
        int result = r.getInt("result", 0) == 1 ? 1 : 0;
        t.status = 2;
        t.dealStatus = 3 + result;
        t.dealResult = DEAL[3 + result];
        t.reportedDetail = r.get("reportedDetail", "");
        t.images = new ArrayList<>();
        for (String img : r.lists.getOrDefault("images", new ArrayList<>())) if (!img.trim().isEmpty()) t.images.add(img.trim());
        t.doTime = now();
        return data("上报成功");
    }

    /** result (0 agree, 1 return), approvalDetail, taskId, personId: done, or back to processing. */
    private Reply approval(Req r) {
        EnvTask t = task(r.getInt("taskId", -1));
        if (t == null || t.status != 2) return failure("任务不在审核中");
        String detail = r.get("approvalDetail", "");
        if (r.getInt("result", 0) == 1) {
            store.redoLogs.add(log(t.taskId, 0, t.patrolPersonId, t.doTime, t.dealResult, t.reportedDetail, t.images));
            store.redoLogs.add(log(t.taskId, 1, r.get("personId"), now(), "退回", detail, new ArrayList<String>()));
            t.status = 1;
            t.dealStatus = 2;
            t.time = now();
            t.doTime = t.dealResult = t.reportedDetail = null;
            t.images = new ArrayList<>();
            return data("已退回");
        }
        t.status = 3;
        t.dealStatus = 5;
        t.approvalStatus = "同意";
        t.approvalDetail = detail;
        t.auditTime = now();
        return data("审批成功");
    }

    private static RedoLog log(int taskId, int type, String personId, String time, String result, String detail, List<String> images) {
        RedoLog l = new RedoLog();
        l.taskId = taskId;
        l.type = type;
        l.personId = personId;
        l.time = time;
        l.result = result;
        l.detail = detail;
        l.images = images;
        return l;
    }

    /** msg, taskId, personId: the message goes to the inbox of the person the task is appointed to. */
    private Reply urge(Req r) {
        EnvTask t = task(r.getInt("taskId", -1));
        if (t == null || t.status != 1) return failure("任务不在处理中");
        Person from = store.person(r.get("personId", ""));
        store.urge(t.patrolPersonId, "催办：" + t.taskName, r.get("msg", ""), from == null ? "" : from.name);
        return data("催办成功");
    }

    /** personId, taskId: the task's redo log, oldest first. */
    private Reply redoLog(Req r) {
        int taskId = r.getInt("taskId", -1);
        List<JSONObject> rows = new ArrayList<>();
        for (RedoLog l : store.redoLogs) {
            if (l.taskId != taskId) continue;
            Person p = store.person(s(l.personId));
            rows.add(new JSONObject(true).fluentPut("headPortrait", p == null ? "" : s(p.headImg))
                    .fluentPut("userName", p == null ? "" : p.name).fluentPut("dutyName", p == null ? "" : store.duty(p))
                    .fluentPut("phone", p == null ? "" : s(p.phone)).fluentPut("time", s(l.time))
                    .fluentPut("result", s(l.result)).fluentPut("type", l.type).fluentPut("detail", s(l.detail))
                    .fluentPut("images", l.images));
        }
        return Backend.datas(rows);
    }

    /** pageNum, pageSize, name, personId: the staff of the person's scenic area whose name holds name. */
    private Reply personList(Req r) {
        Person me = store.person(r.get("personId", ""));
        if (me == null) return failure("人员不存在");
        String name = r.get("name", "");
        List<JSONObject> rows = new ArrayList<>();
        for (Person p : store.staffOf(me.vcode)) {
            if (!p.name.contains(name)) continue;
            rows.add(new JSONObject(true).fluentPut("personId", Integer.parseInt(p.personId)).fluentPut("userName", p.name)
                    .fluentPut("dutyName", store.duty(p)).fluentPut("phone", s(p.phone)).fluentPut("headPortrait", s(p.headImg)));
        }
        JSONObject env = ok();
        env.put("datas", page(env, rows, r.getInt("pageNum", 1), r.getInt("pageSize", 100)));
        return Reply.json(env);
    }
}

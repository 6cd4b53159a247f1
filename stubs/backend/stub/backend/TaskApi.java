// Stand-in for the app's server: event tasks (endpoints.md §R). Each task is stored with its status,
// who holds, assigned and reported it, and its process steps; lists, counts and details are computed
// from them, and every event-process step moves the task's state and owner.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Person;
import stub.backend.Store.Task;
import stub.backend.Store.TaskStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

final class TaskApi {
    /** taskType and the list's name: pending, assigned, reported, own. */
    private static final String[] KINDS = {"8", "待派", "4", "已派", "2", "上报", "1", "任务"};

    private final Store store;

    TaskApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/qh/appTask/getTaskTypes", this::kinds);
        routes.put("rest/qh/appTask/getTaskList", this::list);
        routes.put("rest/qh/appTask/getTaskDetail", this::detail);
        routes.put("rest/event-process/person-list", this::persons);
        routes.put("rest/event-process/assign", this::assign);
        routes.put("rest/event-process/back", this::back);
        routes.put("rest/event-process/report", this::report);
        routes.put("rest/event-process/confirm", this::confirm);
        routes.put("rest/event-process/do", this::handle);
        routes.put("rest/event-process/submit", this::submit);
        routes.put("rest/event-process/done", this::done);
    }

    /** 8: on the person's desk, not assigned; 4: assigned by them; 2: reported up by them; 1: assigned to them. */
    private static boolean onList(Task t, String personId, String taskType) {
        switch (taskType) {
            case "8":
                return personId.equals(t.holder) && t.assignee == null;
            case "4":
                return personId.equals(t.assigner);
            case "2":
                return t.reporters.contains(personId);
            case "1":
                return personId.equals(t.assignee);
            default:
                return false;
        }
    }

    /** The person's list of that kind, newest first. */
    private List<Task> tasks(Person p, String taskType) {
        List<Task> out = new ArrayList<>();
        for (Task t : store.tasks) if (t.vcode.equals(p.vcode) && onList(t, p.personId, taskType)) out.add(t);
        out.sort(Collections.reverseOrder((x, y) -> x.eventTime.compareTo(y.eventTime)));
        return out;
    }

    private Person person(Req r, String key) {
        Person p = store.person(r.get(key, ""));
        return p == null || (r.get("vcode") != null && !p.vcode.equals(r.get("vcode"))) ? null : p;
    }

    /** vcode, personId → datas[{name,value}]: a dispatcher's four lists, anyone else's own, each with its open tasks counted */
    private Reply kinds(Req r) {
        Person p = person(r, "personId");
        if (p == null) return failure("人员不存在");
        JSONArray rows = new JSONArray();
        for (int i = store.taskDispatchers.contains(p.personId) ? 0 : 6; i < KINDS.length; i += 2) {
            int open = 0;
            for (Task t : tasks(p, KINDS[i])) if (t.status != 4) open++;
            rows.add(new JSONObject(true).fluentPut("name", KINDS[i + 1]).fluentPut("value", open));
        }
        return datas(rows);
    }

    /** vcode, personId, taskType, status?, month? (yyyy-MM), eventType?, currPage, pageSize → page, datas[row] */
    private Reply list(Req r) {
        Person p = person(r, "personId");
        if (p == null) return failure("人员不存在");
        String status = r.get("status");
        String month = r.get("month");
        String eventType = r.get("eventType");
        List<JSONObject> rows = new ArrayList<>();
        for (Task t : tasks(p, r.get("taskType", "1"))) {
            if ((status != null && !status.equals(String.valueOf(t.status))) || (month != null && !t.eventTime.startsWith(month + "-"))
                    || (eventType != null && !eventType.equals(t.warningType))) continue;
            rows.add(new JSONObject(true)
                    .fluentPut("eventId", t.eventId)
                    .fluentPut("warningType", t.warningType)
                    .fluentPut("eventContent", s(t.eventContent))
                    .fluentPut("eventLocation", s(t.eventLocation))
                    .fluentPut("eventTime", t.eventTime)
                    .fluentPut("reportPerson", s(t.reportPerson))
                    .fluentPut("status", t.status)
                    .fluentPut("eventPic", s(t.eventPic)));
        }
        JSONObject env = ok();
        env.put("datas", Backend.page(env, rows, r.getInt("currPage", 1), r.getInt("pageSize", 10)));
        return Reply.json(env);
    }

    private Task task(int eventId, String type) {
        for (Task t : store.tasks) if (t.eventId == eventId && (type == null || type.equals(t.warningType))) return t;
        return null;
    }

    /** warningType, eventId → data{the task, processList oldest first} */
    private Reply detail(Req r) {
        Task t = task(r.getInt("eventId", -1), r.get("warningType"));
        if (t == null) return failure("任务不存在");
        JSONArray steps = new JSONArray();
        for (TaskStep st : t.processList) {
            steps.add(new JSONObject(true)
                    .fluentPut("step", st.step)
                    .fluentPut("to", s(st.to))
                    .fluentPut("doTime", st.doTime)
                    .fluentPut("message", s(st.message))
                    .fluentPut("remark", s(st.remark))
                    .fluentPut("video", s(st.video))
                    .fluentPut("audio", s(st.audio))
                    .fluentPut("picture", s(st.picture)));
        }
        return data(new JSONObject(true)
                .fluentPut("status", t.status)
                .fluentPut("eventContent", s(t.eventContent))
                .fluentPut("eventLocation", s(t.eventLocation))
                .fluentPut("warningType", t.warningType)
                .fluentPut("phone", s(t.phone))
                .fluentPut("eventName", s(t.eventName))
                // A timestamp's string, two characters longer than the list's form; the screens cut the ".0".
                .fluentPut("eventTime", t.eventTime + ".0")
                .fluentPut("reportPerson", s(t.reportPerson))
                .fluentPut("eventVideo", s(t.eventVideo))
                .fluentPut("eventAudio", s(t.eventAudio))
                .fluentPut("eventPic", s(t.eventPic))
                .fluentPut("processList", steps));
    }

    /** userId → datas[SignMember]: the staff of the person's scenic area who can be given a task */
    private Reply persons(Req r) {
        Person p = person(r, "userId");
        if (p == null) return failure("人员不存在");
        JSONArray rows = new JSONArray();
        for (Person o : store.staffOf(p.vcode)) if (!o.personId.equals(p.personId)) rows.add(ContactApi.member(store, o));
        return datas(rows);
    }

    // ---- steps: JSON body {eventId, eventType (type for do), from, vcode, remark, …} ----

    /** Runs one step on the open task the body names, done by the person "from"; null when it may go ahead. */
    private interface Step {
        String apply(Task t, Person from, Req r);
    }

    private Reply step(Req r, String name, Step step) {
        Task t = task(r.getInt("eventId", -1), r.get("eventType", r.get("type")));
        Person from = person(r, "from");
        if (t == null) return failure("任务不存在");
        if (from == null || !from.vcode.equals(t.vcode)) return failure("人员不存在");
        if (t.status == 4) return failure("任务已办结");
        String refused = step.apply(t, from, r);
        if (refused != null) return failure(refused);
        TaskStep st = new TaskStep();
        st.step = name;
        st.from = from.personId;
        st.to = "assign".equals(name) ? t.assignee : "report".equals(name) ? t.holder : "";
        st.doTime = now();
        Person to = store.person(s(st.to));
        st.message = from.name + " " + MESSAGES.get(name) + (to == null ? "" : " " + to.name);
        st.remark = s(r.get("remark"));
        st.video = s(r.get("video"));
        st.audio = s(r.get("audio"));
        st.picture = s(r.get("picture"));
        t.processList.add(st);
        return Reply.json(ok());
    }

    private static final Map<String, String> MESSAGES = Map.of("assign", "指派给", "back", "退回任务", "report", "上报给",
            "confirm", "确认", "do", "办理", "submit", "提交办理结果", "done", "办结");

    private static boolean atDesk(Task t, Person p) {
        return p.personId.equals(t.holder) && t.assignee == null;
    }

    /** + to: the dispatcher gives a task on their desk to a member */
    private Reply assign(Req r) {
        return step(r, "assign", (t, from, req) -> {
            Person to = store.person(req.get("to", ""));
            if (to == null || !to.vcode.equals(t.vcode)) return "请选择指派人员";
            if (!atDesk(t, from)) return "该任务不在你的待派列表";
            t.assigner = from.personId;
            t.assignee = to.personId;
            t.status = 0;
            return null;
        });
    }

    /** the assignee hands the task back to the desk of the one who assigned it */
    private Reply back(Req r) {
        return step(r, "back", (t, from, req) -> {
            if (!from.personId.equals(t.assignee)) return "该任务未指派给你";
            t.assignee = null;
            t.assigner = null;
            t.status = 0;
            return null;
        });
    }

    /** a dispatcher moves a task on their desk to the next dispatcher up */
    private Reply report(Req r) {
        return step(r, "report", (t, from, req) -> {
            if (!atDesk(t, from)) return "该任务不在你的待派列表";
            int rank = store.taskDispatchers.indexOf(from.personId);
            if (rank < 0 || rank + 1 >= store.taskDispatchers.size()) return "没有可上报的上级";
            t.reporters.add(from.personId);
            t.holder = store.taskDispatchers.get(rank + 1);
            return null;
        });
    }

    /** + eventStatus: the one who assigned it (or holds it) closes the task (4) or sends it back to be redone (3) */
    private Reply confirm(Req r) {
        return step(r, "confirm", (t, from, req) -> {
            String status = req.get("eventStatus");
            if (!"3".equals(status) && !"4".equals(status)) return "请选择确认结果";
            if (!from.personId.equals(t.assigner) && !atDesk(t, from)) return "无权确认该任务";
            t.status = Integer.parseInt(status);
            return null;
        });
    }

    /** + picture, video, audio: the assignee (or the dispatcher at whose desk it is) works on it */
    private Reply handle(Req r) {
        return step(r, "do", (t, from, req) -> {
            if (!from.personId.equals(t.assignee) && !atDesk(t, from)) return "无权办理该任务";
            t.status = 2;
            return null;
        });
    }

    /** the assignee hands the result in for the assigner to confirm */
    private Reply submit(Req r) {
        return step(r, "submit", (t, from, req) -> {
            if (!from.personId.equals(t.assignee)) return "该任务未指派给你";
            t.status = 1;
            return null;
        });
    }

    /** + picture, video, audio: the dispatcher at whose desk it is, or who assigned it, closes it */
    private Reply done(Req r) {
        return step(r, "done", (t, from, req) -> {
            if (!from.personId.equals(t.assigner) && !atDesk(t, from)) return "无权办结该任务";
            t.status = 4;
            return null;
        });
    }
}

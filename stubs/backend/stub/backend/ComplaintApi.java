// Stand-in for the app's server: tourist complaints (endpoints.md §F, the handling workflow) and
// their overview (§G, "advice"). Lists and counts are worked out from the stored complaints; each
// workflow step checks the complaint's status and dataVersion, moves the status and bumps the version.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Complaint;
import stub.backend.Store.ComplaintRecord;
import stub.backend.Store.Person;
import stub.backend.Store.User;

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

final class ComplaintApi {
    private static final String[] SOURCES = {"电话", "微信", "官网", "APP"};
    private static final String[] INCIDENT_TYPES = {"景区环境", "硬件设施", "服务产品", "安全措施", "服务人员", "未知"};
    /** Overview type of a complaint type (1 service, 2 environment, 3 staff). */
    private static final String[] INCIDENT_OF_TYPE = {"incidentType_6", "incidentType_3", "incidentType_1", "incidentType_5"};

    private final Store store;

    ComplaintApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/complaint/operation/saveComplaintApp", this::save);
        routes.put("rest/complaint/operation/list", r -> list(r, r.get("account", "")));
        routes.put("rest/complaint/management/manager", r -> list(r, null));
        routes.put("rest/complaint/management/managerConfirmationType", this::confirm);
        routes.put("rest/complaint/management/managerReassignment", this::reassign);
        routes.put("rest/complaint/operation/processing", r -> process(r, "2"));
        routes.put("rest/complaint/operation/reProcessing", r -> process(r, "4"));
        routes.put("rest/complaint/operation/feedback", this::feedback);
        routes.put("rest/complaint/getComplaintCountData", this::counts);
        routes.put("rest/complaint/getCountComplaintsAnalysis", this::tendency);
        routes.put("rest/complaint/getComplaintListByParam", this::byParam);
        routes.put("rest/complaint/getComplaintData", this::byPeriod);
        routes.put("rest/complaint/getComplaintInfos", this::info);
        routes.put("rest/complaint/handleComplaints", this::handle);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The scenic area's complaints, newest first by createTime (then by id). */
    private List<Complaint> of(String vcode) {
        List<Complaint> out = new ArrayList<>();
        for (int i = store.complaints.size() - 1; i >= 0; i--) {
            if (store.complaints.get(i).vcode.equals(vcode)) out.add(store.complaints.get(i));
        }
        out.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return out;
    }

    /** The person behind an account: name, phone, department and head image of a list row or record. */
    private void person(JSONObject o, String account, String name, String dept, String head) {
        User u = account == null ? null : store.user(account);
        Person p = u == null ? null : store.person(u.personId);
        o.put(name, p == null ? "" : s(p.name));
        o.put(dept, p == null ? "" : store.deptName(p));
        o.put(head, p == null ? "" : s(p.headImg));
        if (p != null) o.put("phone", s(p.phone));
    }

    private JSONObject row(Complaint c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("complaintCode", s(c.complaintCode));
        o.put("complaintTitle", s(c.complaintTitle));
        o.put("complaintSource", c.complaintSource);
        o.put("complaintObject", s(c.complaintObject));
        o.put("vcode", c.vcode);
        o.put("content", s(c.content));
        o.put("imgUrl", s(c.imgUrl));
        o.put("videoUrl", s(c.videoUrl));
        o.put("complaintUserName", s(c.complaintUserName));
        o.put("complaintUserPhone", s(c.complaintUserPhone));
        o.put("complaintType", c.complaintType);
        o.put("complaintTime", s(c.complaintTime));
        o.put("processingTimes", String.valueOf(c.processingTimes));
        o.put("processingStatus", c.processingStatus);
        o.put("confirmType", s(c.confirmType));
        o.put("processingUser", s(c.processingUser));
        o.put("dataVersion", String.valueOf(c.dataVersion));
        person(o, c.processingUser, "userName", "deptName", "headPortrait");
        o.put("name", o.getString("userName"));
        JSONArray records = new JSONArray();
        for (ComplaintRecord rec : c.records) {
            JSONObject ro = new JSONObject(true);
            ro.put("id", rec.id);
            ro.put("complaintId", c.id);
            ro.put("processingUser", s(rec.processingUser));
            ro.put("processingTime", s(rec.processingTime));
            ro.put("content", s(rec.content));
            ro.put("processingStatus", rec.processingStatus);
            ro.put("imgUrl", s(rec.imgUrl));
            ro.put("videoUrl", s(rec.videoUrl));
            person(ro, rec.processingUser, "userName", "deptName", "headPortrait");
            records.add(ro);
        }
        o.put("records", records);
        return o;
    }

    /** complaintSource, complaintType, complaintTime, complaintUserName, complaintUserPhone, complaintTitle, content, processingUser, vcode */
    private Reply save(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        if (r.get("complaintTitle", "").isEmpty() || r.get("content", "").isEmpty()) return failure("标题和内容不能为空");
        if (store.user(r.get("processingUser", "")) == null) return failure("处理人不存在");
        Complaint c = new Complaint();
        for (Complaint other : store.complaints) c.id = Math.max(c.id, other.id);
        c.id++;
        c.vcode = vcode;
        c.complaintSource = r.getInt("complaintSource", 0);
        c.complaintType = r.getInt("complaintType", 0);
        c.incidentType = INCIDENT_OF_TYPE[c.complaintType >= 1 && c.complaintType <= 3 ? c.complaintType : 0];
        c.complaintTime = r.get("complaintTime", now("yyyy-MM-dd HH:mm"));
        c.complaintUserName = r.get("complaintUserName");
        c.complaintUserPhone = r.get("complaintUserPhone");
        c.complaintTitle = r.get("complaintTitle");
        c.content = r.get("content");
        c.processingUser = r.get("processingUser");
        c.createTime = now("yyyy-MM-dd HH:mm:ss");
        c.complaintCode = "TS" + now("yyyyMMdd") + String.format("%04d", c.id);
        store.complaints.add(c);
        return data(new JSONObject(true).fluentPut("complaintCode", c.complaintCode).fluentPut("id", c.id));
    }

    /** vcode, processingStatus (the statuses listed, e.g. "234"), account (operator) or complaintType (manager), size, page → data.data */
    private Reply list(Req r, String account) {
        String statuses = r.get("processingStatus", "");
        String type = r.get("complaintType", "");
        List<JSONObject> rows = new ArrayList<>();
        for (Complaint c : of(r.get("vcode", ""))) {
            if (!statuses.isEmpty() && !statuses.contains(c.processingStatus)) continue;
            if (account != null && !account.equals(c.processingUser)) continue;
            if (!type.isEmpty() && !type.equals(String.valueOf(c.complaintType))) continue;
            rows.add(row(c));
        }
        JSONObject env = ok();
        JSONArray slice = page(env, rows, r.getInt("page", 1), r.getInt("size", 10));
        return Reply.json(env.fluentPut("data", new JSONObject(true).fluentPut("data", slice)));
    }

    /** The complaint a step names, or why the step is refused: unknown, moved on, or sent with a stale dataVersion. */
    private Object step(Req r, String idParam, String status) {
        Complaint c = store.complaint(r.getInt(idParam, -1));
        if (c == null) return "投诉不存在";
        if (!String.valueOf(c.dataVersion).equals(r.get("dataVersion"))) return "数据已被他人修改,请刷新后重试";
        if (!status.contains(c.processingStatus)) return "投诉当前状态不能进行此操作";
        return c;
    }

    private static void record(Complaint c, int status, String account, Req r) {
        ComplaintRecord rec = new ComplaintRecord();
        rec.id = c.records.size() + 1;
        rec.processingStatus = status;
        rec.processingUser = account;
        rec.processingTime = now("yyyy-MM-dd HH:mm:ss");
        rec.content = r.get("content", "");
        rec.imgUrl = r.get("imgUrl", "");
        rec.videoUrl = r.get("videoUrl", "");
        c.records.add(rec);
    }

    private static Reply moved(Complaint c, String status) {
        c.processingStatus = status;
        c.dataVersion++;
        return Reply.json(ok());
    }

    /** id, vcode, dataVersion, processor, confirmType 1/2 with processingUser, or 3 with content (sent back) */
    private Reply confirm(Req r) {
        Object found = step(r, "id", "1");
        if (found instanceof String) return failure((String) found);
        Complaint c = (Complaint) found;
        String type = r.get("confirmType", "");
        if ("3".equals(type)) {
            if (r.get("content", "").isEmpty()) return failure("请填写不合理理由");
            c.confirmType = type;
            record(c, 6, r.get("processor"), r);
            return moved(c, "6");
        }
        if (!"1".equals(type) && !"2".equals(type)) return failure("确认类型有误");
        if (store.user(r.get("processingUser", "")) == null) return failure("处理人不存在");
        c.confirmType = type;
        c.processingUser = r.get("processingUser");
        return moved(c, "2");
    }

    /** id, vcode, dataVersion, processor, processingUser, processingUserOld: a complaint in processing ("2") or sent back unsatisfied ("4") keeps its status under the new handler */
    private Reply reassign(Req r) {
        Object found = step(r, "id", "24");
        if (found instanceof String) return failure((String) found);
        Complaint c = (Complaint) found;
        if (!s(c.processingUser).equals(r.get("processingUserOld"))) return failure("原处理人已变更");
        if (store.user(r.get("processingUser", "")) == null) return failure("处理人不存在");
        c.processingUser = r.get("processingUser");
        return moved(c, c.processingStatus);
    }

    /** vcode, account, complaintId, content, imgUrl, videoUrl, dataVersion: processing (from "2") or reprocessing (from "4") */
    private Reply process(Req r, String from) {
        Object found = step(r, "complaintId", from);
        if (found instanceof String) return failure((String) found);
        Complaint c = (Complaint) found;
        if (r.get("content", "").isEmpty()) return failure("请填写处理内容");
        record(c, 3, r.get("account"), r);
        c.processingTimes++;
        c.isHandle = 1;
        c.handleContent = r.get("content");
        return moved(c, "3");
    }

    /** vcode, account, complaintId, feedbackStatus 4 (unsatisfied) / 5 (satisfied), content, dataVersion */
    private Reply feedback(Req r) {
        Object found = step(r, "complaintId", "3");
        if (found instanceof String) return failure((String) found);
        Complaint c = (Complaint) found;
        String status = r.get("feedbackStatus", "");
        if (!"4".equals(status) && !"5".equals(status)) return failure("反馈结果有误");
        record(c, Integer.parseInt(status), r.get("account"), r);
        return moved(c, status);
    }

    // ---- overview (advice) ----

    private static JSONObject adviceRow(Complaint c) {
        return new JSONObject(true)
                .fluentPut("id", c.id)
                .fluentPut("ishandle", c.isHandle)
                .fluentPut("content", s(c.content))
                .fluentPut("createTime", s(c.createTime))
                .fluentPut("from", SOURCES[Math.max(0, Math.min(c.complaintSource, SOURCES.length - 1))]);
    }

    /** Whether a createTime ("yyyy-MM-dd ...") falls in the current day, month, quarter or year. */
    private static boolean inPeriod(String createTime, String period) {
        String today = now("yyyy-MM-dd");
        switch (period) {
            case "day":
                return createTime.startsWith(today);
            case "month":
                return createTime.startsWith(today.substring(0, 7));
            case "quarter":
                int quarter = (Calendar.getInstance().get(Calendar.MONTH)) / 3;
                return createTime.startsWith(today.substring(0, 4))
                        && (Integer.parseInt(createTime.substring(5, 7)) - 1) / 3 == quarter;
            case "year":
                return createTime.startsWith(today.substring(0, 4));
            default:
                return false;
        }
    }

    /** vcode → data{day,month,quarter,year} counts */
    private Reply counts(Req r) {
        JSONObject o = new JSONObject(true);
        for (String period : new String[]{"day", "month", "quarter", "year"}) {
            int n = 0;
            for (Complaint c : of(r.get("vcode", ""))) if (inPeriod(c.createTime, period)) n++;
            o.put(period, String.valueOf(n));
        }
        return data(o);
    }

    /** vcode, year → data.tendency [{month, count}] for the twelve months */
    private Reply tendency(Req r) {
        String year = r.get("year", now("yyyy"));
        JSONArray months = new JSONArray();
        for (int m = 1; m <= 12; m++) {
            String prefix = year + "-" + String.format("%02d", m);
            int n = 0;
            for (Complaint c : of(r.get("vcode", ""))) if (c.createTime.startsWith(prefix)) n++;
            months.add(new JSONObject(true).fluentPut("month", m + "月").fluentPut("count", n));
        }
        return data(new JSONObject(true).fluentPut("tendency", months));
    }

    /** vcode, type (incidentType_N or ""), isHandle ("0", "1" or ""), time (yyyy or yyyy-MM) → data.datas */
    private Reply byParam(Req r) {
        String type = r.get("type", "");
        String handled = r.get("isHandle", "");
        String time = r.get("time", "");
        JSONArray rows = new JSONArray();
        for (Complaint c : of(r.get("vcode", ""))) {
            if (!type.isEmpty() && !type.equals(c.incidentType)) continue;
            if (!handled.isEmpty() && !handled.equals(String.valueOf(c.isHandle))) continue;
            if (!c.createTime.startsWith(time)) continue;
            rows.add(adviceRow(c));
        }
        return data(new JSONObject(true).fluentPut("datas", rows));
    }

    /** vcode, timeType (day, month, quarter, year) → data.dataList */
    private Reply byPeriod(Req r) {
        JSONArray rows = new JSONArray();
        for (Complaint c : of(r.get("vcode", ""))) {
            if (inPeriod(c.createTime, r.get("timeType", ""))) rows.add(adviceRow(c));
        }
        return data(new JSONObject(true).fluentPut("dataList", rows));
    }

    /** vcode, id → data{ishandle,handleContent,content,createTime,from,complaintName,type,complaintPhone} */
    private Reply info(Req r) {
        Complaint c = store.complaint(r.getInt("id", -1));
        if (c == null) return failure("投诉不存在");
        int type = c.incidentType == null ? 6 : Integer.parseInt(c.incidentType.substring("incidentType_".length()));
        return data(adviceRow(c)
                .fluentPut("handleContent", s(c.handleContent))
                .fluentPut("complaintName", s(c.complaintUserName))
                .fluentPut("type", INCIDENT_TYPES[type - 1])
                .fluentPut("complaintPhone", s(c.complaintUserPhone)));
    }

    /** id, handleContent, handlePersonnel (personId), handleTime */
    private Reply handle(Req r) {
        Complaint c = store.complaint(r.getInt("id", -1));
        if (c == null) return failure("投诉不存在");
        if (r.get("handleContent", "").trim().isEmpty()) return failure("处理内容不能为空");
        if (c.isHandle == 1) return failure("该投诉已处理");
        c.isHandle = 1;
        c.handleContent = r.get("handleContent");
        c.handlePersonnel = r.get("handlePersonnel");
        c.handleTime = r.get("handleTime");
        return Reply.json(ok());
    }
}

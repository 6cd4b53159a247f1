// Stand-in for the app's server: online reviews (endpoints.md, commentProcess section). Lists and
// stage counts are computed from the stored reviews; confirming, assigning, closing, handling,
// urging, approving and sending back change the stored review and its return history.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Person;
import stub.backend.Store.Review;
import stub.backend.Store.ReviewReturn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

final class ReviewApi {
    private static final List<String> STAGES = Arrays.asList("wpgldzp", "wpglzxz", "wpgldsp", "wpglyjs");
    private static final List<String> STAGE_NAMES = Arrays.asList("待确认", "执行中", "待审批", "已结束");

    private final Store store;

    ReviewApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/commentTypeManage/dataList", this::list);
        routes.put("rest/commentProcess/adminUnconfirmedDetail", this::unconfirmed);
        routes.put("rest/commentProcess/saveUnconfirmedData", this::confirm);
        routes.put("rest/commentProcess/selectAssignResult", this::assigned);
        routes.put("rest/commentProcess/selectResetAssignResult", this::sentBack);
        routes.put("rest/commentProcess/saveProcessResult", this::handle);
        routes.put("rest/commentProcess/urgeProcessPerson", this::urge);
        routes.put("rest/commentProcess/selectProcessResult", this::handled);
        routes.put("rest/commentProcess/saveAuditResult", this::audit);
        routes.put("rest/commentProcess/selectAuditResult", this::ended);
        routes.put("rest/commentProcess/selectResetRecordList", this::returns);
    }

    private Review review(Req r) {
        for (Review v : store.reviews) if (v.commentId.equals(r.get("commentId", ""))) return v;
        return null;
    }

    /**
     * The stage counts seen by personId (managers see every review of the scenic area, handlers
     * those assigned to them) and one page of the stage named by type, filtered by status.
     */
    private Reply list(Req r) {
        String personId = r.get("personId", ""), type = r.get("type", ""), status = r.get("status");
        boolean manager = store.reviewManagers.contains(personId);
        int[] counts = new int[STAGES.size()];
        List<JSONObject> rows = new ArrayList<>();
        List<Review> seen = new ArrayList<>(store.reviews);
        seen.sort((x, y) -> y.commentDate.compareTo(x.commentDate));
        for (Review v : seen) {
            if (!v.vcode.equals(r.get("vcode", "")) || !manager && !personId.equals(v.processPersonId)) continue;
            if (!manager && v.stage.equals("wpgldzp")) continue;
            counts[STAGES.indexOf(v.stage)]++;
            if (!type.isEmpty() && !type.equals(v.stage)) continue;
            if (status != null && !status.equals(String.valueOf(v.executionStatus))) continue;
            rows.add(new JSONObject(true).fluentPut("commentId", v.commentId).fluentPut("imgUrl", s(v.sourceImgUrl))
                    .fluentPut("source", s(v.source)).fluentPut("processMsg", stageLabel(v))
                    .fluentPut("executionStatus", v.executionStatus).fluentPut("score", s(v.score))
                    .fluentPut("comment", s(v.comment)).fluentPut("auther", s(v.auther))
                    .fluentPut("commentDate", s(v.commentDate)));
        }
        JSONArray extend = new JSONArray();
        for (int i = manager ? 0 : 1; i < STAGES.size(); i++) {
            extend.add(new JSONObject(true).fluentPut("name", STAGE_NAMES.get(i)).fluentPut("type", STAGES.get(i))
                    .fluentPut("value", counts[i]));
        }
        JSONObject env = ok();
        env.put("_extend", new JSONObject(true).fluentPut("personType", manager ? 1 : 2).fluentPut("extend", extend));
        env.put("datas", Backend.page(env, rows, r.getInt("currPage", 1), r.getInt("pageSize", 15)));
        return Reply.json(env);
    }

    private static String stageLabel(Review v) {
        switch (v.stage) {
            case "wpgldzp": return "待确认";
            case "wpglzxz": return v.executionStatus == 2 ? "待重处" : "待处理";
            case "wpgldsp": return "待审批";
            default: return v.executionStatus == 2 ? "已完成" : "已关闭";
        }
    }

    private Reply unconfirmed(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        return data(comment(v).fluentPut("addTime", s(v.addTime)).fluentPut("confirmTimes", spent(v.addTime, now())));
    }

    /** type 1 assigns the review to processPersonId, type 2 closes it. */
    private Reply confirm(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        if (!v.stage.equals("wpgldzp")) return failure("该网评已确认");
        String type = r.get("type", "");
        if (type.equals("1") && store.person(r.get("processPersonId", "")) == null) return failure("请选择指派人员");
        if (!type.equals("1") && !type.equals("2")) return failure("处理方式有误");
        v.assignPersonId = r.get("assignPersonId");
        v.processPersonId = r.get("processPersonId");
        v.assignTime = now();
        if (type.equals("1")) {
            v.stage = "wpglzxz";
            v.assignExplain = r.get("assignExplain");
        } else {
            v.stage = "wpglyjs";
            v.closedExplain = r.get("closedExplain");
            v.auditTime = v.assignTime;
        }
        v.executionStatus = 1;
        return Reply.json(ok());
    }

    /** The review in progress, as first assigned. */
    private Reply assigned(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        return data(new JSONObject(true).fluentPut("commentData", comment(v)).fluentPut("personData", person(v.processPersonId, true))
                .fluentPut("assignExplain", s(v.assignExplain)).fluentPut("urgeMsg", s(v.urgeMsg))
                .fluentPut("processResult", result(v.processStatus)).fluentPut("processSpendTime", spent(v.assignTime, now()))
                .fluentPut("assignSpendTime", spent(v.assignTime, now())));
    }

    /** The review in progress after its handling was sent back. */
    private Reply sentBack(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        ReviewReturn last = v.returns.isEmpty() ? null : v.returns.get(v.returns.size() - 1);
        return data(new JSONObject(true).fluentPut("commentData", comment(v)).fluentPut("personData", person(v.processPersonId, true))
                .fluentPut("auditResult", last == null ? "" : last.auditExplain == null ? "退回" : last.auditExplain)
                .fluentPut("resetProcessStatus", v.returns.isEmpty() ? 2 : 1).fluentPut("urgeMsg", s(v.urgeMsg))
                .fluentPut("resetSpendTime", last == null ? "" : spent(last.auditTime, now())));
    }

    /** processStatus 2 handled, 3 cannot be solved: the review goes to approval. */
    private Reply handle(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        if (!v.stage.equals("wpglzxz")) return failure("该网评不在处理中");
        String status = r.get("processStatus", "");
        if (!status.equals("2") && !status.equals("3")) return failure("请选择处理结果");
        v.processStatus = status;
        v.processExplain = r.get("processExplain");
        v.processImgUrl = r.get("processImgUrl");
        v.processTime = now();
        v.stage = "wpgldsp";
        v.executionStatus = 1;
        return Reply.json(ok());
    }

    private Reply urge(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        if (!v.stage.equals("wpglzxz")) return failure("该网评不在处理中");
        v.urgeMsg = r.get("urgeMsg");
        // The handler gets the urge in the inbox, from the manager who assigned the review.
        Person from = v.assignPersonId == null ? null : store.person(v.assignPersonId);
        store.urge(v.processPersonId, "催办：网评处理", s(v.urgeMsg), from == null ? "" : from.name);
        return Reply.json(ok());
    }

    /** The handled review waiting for approval. */
    private Reply handled(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        ReviewReturn last = v.returns.isEmpty() ? null : v.returns.get(v.returns.size() - 1);
        return data(new JSONObject(true).fluentPut("commentData", comment(v)).fluentPut("personData", person(v.processPersonId, false))
                .fluentPut("resetProcessStatus", v.returns.isEmpty() ? "2" : "1")
                .fluentPut("processData", process(v).fluentPut("auditSpendTime", spent(v.processTime, now()))
                        .fluentPut("resetSpendTime", last == null ? "" : spent(last.auditTime, v.processTime))));
    }

    /** auditStatus 1 approves (the review ends completed), 2 sends the handling back. */
    private Reply audit(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        if (!v.stage.equals("wpgldsp")) return failure("该网评不在待审批");
        String status = r.get("auditStatus", "");
        if (!status.equals("1") && !status.equals("2")) return failure("请选择审批状态");
        v.auditStatus = status;
        v.auditPersonId = r.get("auditPersonId");
        v.auditExplain = r.get("auditExplain");
        v.auditTime = now();
        if (status.equals("1")) {
            v.stage = "wpglyjs";
            v.executionStatus = 2;
            return Reply.json(ok());
        }
        ReviewReturn back = new ReviewReturn();
        back.processPersonId = v.processPersonId;
        back.processStatus = v.processStatus;
        back.processExplain = v.processExplain;
        back.processImgUrl = v.processImgUrl;
        back.processTime = v.processTime;
        back.auditPersonId = v.auditPersonId;
        back.auditExplain = v.auditExplain;
        back.auditTime = v.auditTime;
        v.returns.add(back);
        v.processStatus = v.processExplain = v.processImgUrl = v.processTime = null;
        v.stage = "wpglzxz";
        v.executionStatus = 2;
        return Reply.json(ok());
    }

    /** The ended review: closed at confirmation, or handled and approved. */
    private Reply ended(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        JSONObject process = process(v).fluentPut("addTime", s(v.addTime)).fluentPut("auditExplain", s(v.auditExplain))
                .fluentPut("auditResult", "1".equals(v.auditStatus) ? "同意" : "").fluentPut("auditSpendTime", spent(v.processTime, v.auditTime))
                .fluentPut("auditTime", s(v.auditTime)).fluentPut("closedExplain", s(v.closedExplain))
                .fluentPut("closedSpendTime", v.executionStatus == 1 ? spent(v.addTime, v.auditTime) : "")
                .fluentPut("resetProcessStatus", v.returns.isEmpty() ? 2 : 1);
        return data(new JSONObject(true).fluentPut("commentData", comment(v)).fluentPut("personData", person(v.processPersonId, false))
                .fluentPut("processData", process));
    }

    /** Each return of the review, oldest first. */
    private Reply returns(Req r) {
        Review v = review(r);
        if (v == null) return failure("网评不存在");
        List<JSONObject> rows = new ArrayList<>();
        for (ReviewReturn b : v.returns) {
            Person p = store.person(s(b.processPersonId)), a = store.person(s(b.auditPersonId));
            rows.add(new JSONObject(true).fluentPut("processName", p == null ? "" : p.name)
                    .fluentPut("processDepartment", p == null ? "" : store.deptName(p))
                    .fluentPut("processDuty", p == null ? "" : store.duty(p))
                    .fluentPut("processHeadImg", p == null ? "" : s(p.headImg)).fluentPut("processPhone", p == null ? "" : s(p.phone))
                    .fluentPut("processStatus", result(b.processStatus)).fluentPut("processTime", s(b.processTime))
                    .fluentPut("processExplain", s(b.processExplain)).fluentPut("processImgUrl", images(b.processImgUrl))
                    .fluentPut("auditName", a == null ? "" : a.name).fluentPut("auditDepartment", a == null ? "" : store.deptName(a))
                    .fluentPut("auditDuty", a == null ? "" : store.duty(a)).fluentPut("auditHeadImg", a == null ? "" : s(a.headImg))
                    .fluentPut("auditPhone", a == null ? "" : s(a.phone)).fluentPut("auditStatus", "退回")
                    .fluentPut("auditTime", s(b.auditTime)).fluentPut("auditExplain", s(b.auditExplain)));
        }
        return datas(rows);
    }

    private static JSONObject comment(Review v) {
        return new JSONObject(true).fluentPut("sourceImgUrl", s(v.sourceImgUrl)).fluentPut("source", s(v.source))
                .fluentPut("score", s(v.score)).fluentPut("comment", s(v.comment)).fluentPut("auther", s(v.auther))
                .fluentPut("commentDate", s(v.commentDate));
    }

    private JSONObject person(String personId, boolean withId) {
        Person p = store.person(s(personId));
        JSONObject o = new JSONObject(true).fluentPut("name", p == null ? "" : p.name)
                .fluentPut("dutyName", p == null ? "" : store.duty(p)).fluentPut("headImg", p == null ? "" : s(p.headImg))
                .fluentPut("phone", p == null ? "" : s(p.phone));
        return withId && p != null ? o.fluentPut("personId", Integer.parseInt(p.personId)) : o;
    }

    private static JSONObject process(Review v) {
        String start = v.returns.isEmpty() ? v.assignTime : v.returns.get(v.returns.size() - 1).auditTime;
        return new JSONObject(true).fluentPut("processResult", result(v.processStatus)).fluentPut("processExplain", s(v.processExplain))
                .fluentPut("processImgUrl", images(v.processImgUrl)).fluentPut("processSpendTime", spent(start, v.processTime))
                .fluentPut("processTimeStr", s(v.processTime));
    }

    private static String result(String processStatus) {
        return "2".equals(processStatus) ? "已处理" : "3".equals(processStatus) ? "不能解决" : "";
    }

    private static List<String> images(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String url : csv.split(",")) if (!url.trim().isEmpty()) out.add(url.trim());
        return out;
    }


    /** Time from one moment to another, e.g. "1天2小时5分钟"; "" when either is unknown. */
    private static String spent(String from, String to) {
        if (from == null || to == null) return "";
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long minutes = Math.max(0, (f.parse(to).getTime() - f.parse(from).getTime()) / 60000);
            return (minutes >= 1440 ? minutes / 1440 + "天" : "") + (minutes >= 60 ? minutes % 1440 / 60 + "小时" : "")
                    + minutes % 60 + "分钟";
        } catch (ParseException e) {
            return "";
        }
    }
}

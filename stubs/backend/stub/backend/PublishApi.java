// Stand-in for the app's server: information publishing on channels, its review, and glance
// notices pushed to chosen staff (endpoints.md §D, §E). Totals and lists are computed from the
// stored publications; a passed publication is delivered to every staff member's inbox.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Dict;
import stub.backend.Store.Message;
import stub.backend.Store.Person;
import stub.backend.Store.Publish;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Backend.s;
import static stub.backend.Backend.today;

final class PublishApi {
    static final int PASSED = 1, REJECTED = 2, DRAFT = 3, PENDING = 4;

    private final Store store;

    PublishApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/appcommon/getDictionary", this::dictionary);
        routes.put("rest/sendInfo/getSendInfoStatistics", this::statistics);
        routes.put("rest/sendInfo/insertSendInfo", this::insertSendInfo);
        routes.put("rest/app/publishInfo/saveOrUpdate", this::saveOrUpdate);
        routes.put("rest/app/publishInfo/list", this::list);
        routes.put("rest/app/publishInfo/audit", this::audit);
        routes.put("rest/app/publishInfo/recall", this::recall);
        routes.put("rest/app/publishInfo/delete", this::delete);
        routes.put("rest/glance/dept", this::dept);
        routes.put("rest/glance/userList", this::userList);
        routes.put("rest/glance/notice/push", this::push);
    }


    private static List<String> codes(String csv) {
        return Arrays.asList(s(csv).split(","));
    }

    private List<Dict> dict(String dictCode) {
        List<Dict> out = new ArrayList<>();
        for (Dict d : store.dictionary) if (d.dictCode.equals(dictCode)) out.add(d);
        return out;
    }

    /** The dictionary entry whose value (or name) is given, or null. */
    private Dict entry(String dictCode, String valueOrName) {
        for (Dict d : dict(dictCode)) if (d.value.equals(valueOrName) || d.name.equals(valueOrName)) return d;
        return null;
    }

    private String names(String ditchType) {
        List<String> out = new ArrayList<>();
        for (String code : codes(ditchType)) {
            Dict d = entry("ditchType", code);
            if (d != null) out.add(d.name);
        }
        return String.join(",", out);
    }

    private Publish publish(Req r) {
        int id = r.getInt("id", -1);
        for (Publish p : store.publishes) if (p.id == id && p.vcode.equals(r.get("vcode"))) return p;
        return null;
    }

    /** Checks and copies the form (title, infoType, ditchType, content?, notice?); null when valid. */
    private String fill(Publish p, Req r) {
        Dict type = entry("infoType", r.get("infoType"));
        String ditchType = r.get("ditchType");
        if (r.get("title") == null) return "请输入标题";
        if (type == null) return "信息类型不存在";
        if (ditchType == null) return "请选择发布渠道";
        for (String code : codes(ditchType)) if (entry("ditchType", code) == null) return "发布渠道不存在";
        p.title = r.get("title");
        // An update keeps the stored content and notice flag when the request leaves them out.
        p.content = r.get("content", p.content == null ? "" : p.content);
        p.infoType = type.value;
        p.ditchType = ditchType;
        p.notice = r.get("notice", p.notice == null ? "0" : p.notice);
        p.publishTime = now();
        return null;
    }

    /** A new message in the person's inbox (or notice list, infoType "0"/"1"). */
    private Message add(String personId, String title, String content, String author, String infoType, String ditchType) {
        Message m = new Message();
        for (Message other : store.messages) m.id = Math.max(m.id, other.id);
        m.id++;
        m.personId = personId;
        m.title = title;
        m.content = content;
        m.author = author;
        m.publishTime = now();
        m.infoType = infoType;
        m.ditchType = ditchType;
        m.link = "";
        store.messages.add(m);
        return m;
    }

    /** Puts a copy of a passed publication in every staff member's inbox. */
    private void deliver(Publish p) {
        Person author = store.person(p.personId);
        String from = author != null ? store.deptName(author) : store.scenic(p.vcode).name;
        for (Person to : store.staffOf(p.vcode)) {
            Message m = add(to.personId, p.title, p.content, from, entry("infoType", p.infoType).name, p.ditchType);
            m.publishTime = p.publishTime;
            p.deliveries.add(m.id);
        }
    }

    /** Takes a publication's copies out of the inboxes again. */
    private void withdraw(Publish p) {
        store.messages.removeIf(m -> p.deliveries.contains(m.id));
        p.deliveries.clear();
    }

    // ---- endpoints ----

    /** dictCode (infoType | ditchType) → datas[{name,value}] */
    private Reply dictionary(Req r) {
        JSONArray rows = new JSONArray();
        for (Dict d : dict(r.get("dictCode", ""))) {
            rows.add(new JSONObject(true).fluentPut("name", d.name).fluentPut("value", d.value));
        }
        return datas(rows);
    }

    /** vcode → data{topSum{todayCount,total}, ditchSum[{name,count,ditchType}]}, passed ones only. */
    private Reply statistics(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String today = today();
        int total = 0, todayCount = 0;
        JSONArray ditchSum = new JSONArray();
        for (Publish p : store.publishes) {
            if (p.vcode.equals(vcode) && p.status == PASSED) {
                total++;
                if (s(p.publishTime).startsWith(today)) todayCount++;
            }
        }
        for (Dict d : dict("ditchType")) {
            int count = 0;
            for (Publish p : store.publishes) {
                if (p.vcode.equals(vcode) && p.status == PASSED && codes(p.ditchType).contains(d.value)) count++;
            }
            ditchSum.add(new JSONObject(true).fluentPut("name", d.name).fluentPut("count", count).fluentPut("ditchType", d.value));
        }
        JSONObject topSum = new JSONObject(true).fluentPut("todayCount", todayCount).fluentPut("total", total);
        return Backend.data(new JSONObject(true).fluentPut("topSum", topSum).fluentPut("ditchSum", ditchSum));
    }

    /** title, infoType, ditchType (csv), content, notice, vcode: published at once (no review). */
    private Reply insertSendInfo(Req r) {
        if (store.scenic(r.get("vcode", "")) == null) return failure("景区不存在");
        Publish p = new Publish();
        String refused = fill(p, r);
        if (refused != null) return failure(refused);
        p.vcode = r.get("vcode");
        p.status = PASSED;
        p.id = store.publishes.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        store.publishes.add(p);
        deliver(p);
        return Reply.json(ok());
    }

    /** title, infoType, ditchType, content, notice?, vcode, personId, status (3 draft / 4 submit), id? */
    private Reply saveOrUpdate(Req r) {
        int status = r.getInt("status", -1);
        if (status != DRAFT && status != PENDING) return failure("状态不正确");
        if (store.person(r.get("personId", "")) == null || store.scenic(r.get("vcode", "")) == null) return failure("人员不存在");
        Publish p = r.get("id") == null ? new Publish() : publish(r);
        if (p == null || p.status == PASSED || p.status == PENDING) return failure("信息不存在或不可修改");
        String refused = fill(p, r);
        if (refused != null) return failure(refused);
        p.status = status;
        if (r.get("id") == null) {
            p.vcode = r.get("vcode");
            p.personId = r.get("personId");
            p.id = store.publishes.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            store.publishes.add(p);
        }
        return Reply.json(ok());
    }

    /** vcode, status, pageSize, currPage, personId → datas[MessageBean] newest first; drafts are the asker's own. */
    private Reply list(Req r) {
        String vcode = r.get("vcode", "");
        int status = r.getInt("status", -1);
        List<Publish> rows = new ArrayList<>();
        for (Publish p : store.publishes) {
            if (p.vcode.equals(vcode) && p.status == status && (status != DRAFT || s(p.personId).equals(r.get("personId")))) rows.add(p);
        }
        rows.sort(Comparator.comparing((Publish p) -> s(p.publishTime)).thenComparingInt(p -> p.id).reversed());
        JSONArray out = new JSONArray();
        for (Publish p : rows) {
            String type = entry("infoType", p.infoType).name;
            out.add(new JSONObject(true).fluentPut("id", String.valueOf(p.id)).fluentPut("title", p.title)
                    .fluentPut("content", p.content).fluentPut("infoType", type).fluentPut("infoTypeName", type)
                    .fluentPut("publishTime", p.publishTime).fluentPut("ditchType", p.ditchType)
                    .fluentPut("ditchTypeName", names(p.ditchType)));
        }
        JSONObject env = ok();
        env.put("datas", page(env, out, r.getInt("currPage", 1), r.getInt("pageSize", 0)));
        return Reply.json(env);
    }

    /** vcode, id, status (1 pass / 2 reject), personId: only pending ones; a pass delivers it. */
    private Reply audit(Req r) {
        Publish p = publish(r);
        int status = r.getInt("status", -1);
        if (p == null || p.status != PENDING) return failure("信息不存在或不在审核中");
        if (status != PASSED && status != REJECTED) return failure("审核状态不正确");
        p.status = status;
        if (status == PASSED) {
            p.publishTime = now();
            deliver(p);
        }
        return Reply.json(ok());
    }

    /** vcode, id, personId: a passed one leaves the channels and goes back to its author's drafts. */
    private Reply recall(Req r) {
        Publish p = publish(r);
        if (p == null || p.status != PASSED) return failure("信息不存在或未发布");
        p.status = DRAFT;
        withdraw(p);
        return Reply.json(ok());
    }

    /** vcode, id, personId */
    private Reply delete(Req r) {
        Publish p = publish(r);
        if (p == null) return failure("信息不存在");
        withdraw(p);
        store.publishes.remove(p);
        return Reply.json(ok());
    }

    /** vcode → datas[{name,value}] the departments */
    private Reply dept(Req r) {
        JSONArray rows = new JSONArray();
        for (Store.Dept d : store.departmentsOf(r.get("vcode", ""))) {
            rows.add(new JSONObject(true).fluentPut("name", d.name).fluentPut("value", d.id));
        }
        return datas(rows);
    }

    /** userName?, departmentId?, pageSize, currPage?, vcode → data.list[{personId,userName,departmentName}] */
    private Reply userList(Req r) {
        String name = r.get("userName");
        String dept = r.get("departmentId");
        JSONArray rows = new JSONArray();
        for (Person p : store.staffOf(r.get("vcode", ""))) {
            if ((name == null || s(p.name).contains(name)) && (dept == null || dept.equals(p.deptId))) {
                rows.add(new JSONObject(true).fluentPut("personId", Integer.parseInt(p.personId))
                        .fluentPut("userName", p.name).fluentPut("departmentName", store.deptName(p)));
            }
        }
        JSONObject env = ok();
        JSONArray list = page(env, rows, r.getInt("currPage", 1), r.getInt("pageSize", 0));
        env.put("data", new JSONObject(true).fluentPut("list", list));
        return Reply.json(env);
    }

    /**
     * title, content, vcode, senderId, receiverIdList? (csv; none = all staff), imageList? (csv):
     * a notice with pictures (infoType "1") in each receiver's notice list.
     */
    private Reply push(Req r) {
        String vcode = r.get("vcode", "");
        Person sender = store.person(r.get("senderId", ""));
        if (sender == null || !sender.vcode.equals(vcode)) return failure("人员不存在");
        if (r.get("title") == null) return failure("请输入标题");
        if (r.get("content") == null) return failure("请输入正文");
        List<Person> to = new ArrayList<>();
        if (r.get("receiverIdList") == null) {
            to.addAll(store.staffOf(vcode));
        } else {
            for (String id : codes(r.get("receiverIdList"))) {
                Person p = store.person(id.trim());
                if (p == null || !p.vcode.equals(vcode)) return failure("接收人不存在");
                if (!to.contains(p)) to.add(p);
            }
        }
        for (Person p : to) {
            Message m = add(p.personId, r.get("title"), r.get("content"), sender.name, "1", "");
            if (r.get("imageList") != null) m.imageList.addAll(codes(r.get("imageList")));
        }
        return Reply.json(ok());
    }
}

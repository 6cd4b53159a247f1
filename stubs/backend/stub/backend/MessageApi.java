// Stand-in for the app's server: messages, glance notices and their read state
// (endpoints.md §D). Every list is filtered from the stored messages; reading marks them read.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Backend.s;

final class MessageApi {
    /** Newest first. */
    private static final Comparator<Message> NEWEST =
            Comparator.comparing((Message m) -> s(m.publishTime)).thenComparingInt(m -> m.id).reversed();

    private final Store store;

    MessageApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/glance/notice/list", this::noticeList);
        routes.put("rest/glance/notice/info", this::noticeInfo);
        routes.put("rest/appcommon/updateReadStatus", this::updateReadStatus);
        routes.put("rest/lawEnforcement/getVideoSendInfoById", this::videoMessage);
        routes.put("rest/sendInfo/getSendInfoList", this::sendInfoList);
    }

    static JSONObject view(Message m) {
        JSONObject o = new JSONObject(true);
        o.put("id", m.id);
        o.put("title", s(m.title));
        o.put("content", s(m.content));
        o.put("author", s(m.author));
        o.put("publishTime", s(m.publishTime));
        o.put("infoType", s(m.infoType));
        o.put("read", m.read);
        o.put("effectiveStatus", m.effectiveStatus);
        o.put("link", s(m.link));
        o.put("ditchType", s(m.ditchType));
        return o;
    }

    /** Messages of one person, of the notice kind or the inbox kind, newest first. */
    private List<Message> of(String personId, boolean notices) {
        List<Message> out = new ArrayList<>();
        for (Message m : store.messages) {
            if (m.personId.equals(personId) && m.isNotice() == notices) out.add(m);
        }
        out.sort(NEWEST);
        return out;
    }

    /** personId, vcode, read (0 unread / 1 read / absent = all), pageSize, currPage. */
    private Reply noticeList(Req r) {
        String personId = r.get("personId", "");
        if (store.person(personId) == null) return failure("人员不存在");
        String read = r.get("read");
        JSONArray rows = new JSONArray();
        for (Message m : of(personId, true)) {
            if (read == null || read.equals(m.read ? "1" : "0")) rows.add(view(m));
        }
        JSONObject env = ok();
        JSONArray list = page(env, rows, r.getInt("currPage", 1), r.getInt("pageSize", 0));
        env.put("data", new JSONObject(true).fluentPut("list", list));
        return Reply.json(env);
    }

    /** infoType, messageId, personId. Opening a notice as its addressee marks it read. */
    private Reply noticeInfo(Req r) {
        Message m = store.message(r.getInt("messageId", -1));
        if (m == null) return failure("消息不存在");
        if (m.personId.equals(r.get("personId"))) m.read = true;
        JSONObject d = new JSONObject(true);
        d.put("id", m.id);
        d.put("title", s(m.title));
        d.put("author", s(m.author));
        d.put("publishTime", s(m.publishTime));
        d.put("content", s(m.content));
        d.put("infoType", s(m.infoType));
        d.put("imageList", new JSONArray(new ArrayList<Object>(m.imageList)));
        return data(d);
    }

    /** id or messageId, vcode, type, personId (MessageListFragment sends only messageId and vcode). */
    private Reply updateReadStatus(Req r) {
        if ("jq_complaints".equals(r.get("type"))) return failure("投诉不存在");
        int id = r.getInt("id", r.getInt("messageId", -1));
        Message m = store.message(id);
        String personId = r.get("personId");
        if (m == null || (personId != null && !personId.equals(m.personId))) return failure("消息不存在");
        m.read = true;
        // No data: the Retrofit caller reads it as a String, the NetUtil callers not at all.
        return Reply.json(ok());
    }

    /** messageId, vcode: the video message, now read. */
    private Reply videoMessage(Req r) {
        Message m = store.message(r.getInt("messageId", -1));
        if (m == null) return failure("消息不存在");
        m.read = true;
        return data(view(m));
    }

    /** vcode, personId, ditchType (optional: only messages sent on that channel). */
    private Reply sendInfoList(Req r) {
        String personId = r.get("personId", "");
        if (store.person(personId) == null) return failure("人员不存在");
        String ditchType = r.get("ditchType");
        JSONArray unRead = new JSONArray();
        JSONArray read = new JSONArray();
        for (Message m : of(personId, false)) {
            if (ditchType != null && !Arrays.asList(s(m.ditchType).split(",")).contains(ditchType)) continue;
            (m.read ? read : unRead).add(view(m));
        }
        return data(new JSONObject(true).fluentPut("unRead", unRead).fluentPut("read", read));
    }
}

// Stand-in for the app's server: emergency alarms (endpoints.md, police `/webux` section) and the
// video meeting's keys (video meeting section). A one-key alarm creates an event; updates, chat
// messages and live-stream switches are stored on it and read back in the order they came.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.ChatMessage;
import stub.backend.Store.EventUpdate;
import stub.backend.Store.Meeting;
import stub.backend.Store.Person;
import stub.backend.Store.PoliceEvent;
import stub.backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

final class PoliceApi {
    private final Store store;

    PoliceApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("eePush/pushByTelApp", this::alarm);
        routes.put("eePush/selectByPhoneList", this::list);
        routes.put("emerEvent/getById", this::event);
        routes.put("eePush/saveEventByEdit", this::update);
        routes.put("emerpoin/messagebylist", this::messages);
        routes.put("emerpoin/savemessage", this::send);
        routes.put("emerpoin/streamingswitch", this::streaming);
        routes.put("rest/meeting/getChannelKey", this::channelKey);
        routes.put("rest/meeting/getSignKey", this::signKey);
    }


    private PoliceEvent find(String id) {
        for (PoliceEvent e : store.policeEvents) if (String.valueOf(e.id).equals(id)) return e;
        return null;
    }

    /** A one-key alarm: a new event at the reported place, being handled. */
    private Reply alarm(Req r) {
        String phone = r.get("telephone");
        if (phone == null) return failure("手机号为空");
        if (r.get("address") == null || r.get("lat") == null || r.get("lng") == null) return failure("报警位置为空");
        PoliceEvent e = new PoliceEvent();
        for (PoliceEvent old : store.policeEvents) e.id = Math.max(e.id, old.id);
        e.id++;
        e.title = "一键报警";
        e.time = r.get("reportdate", now());
        e.address = r.get("address");
        e.lat = r.get("lat");
        e.lng = r.get("lng");
        e.height = r.get("height");
        e.region = r.get("region");
        e.telephone = phone;
        e.resourceCode = r.get("resourcecode");
        e.rtmpUrl = "rtmp://live.example/emer/" + e.id;
        store.policeEvents.add(e);
        return Reply.json(ok());
    }

    /** The events reported with the phone of the person userid, newest first, one page. */
    private Reply list(Req r) {
        Person p = store.person(r.get("userid", ""));
        List<PoliceEvent> rows = new ArrayList<>();
        for (PoliceEvent e : store.policeEvents) if (p != null && e.telephone.equals(p.phone)) rows.add(e);
        rows.sort(Collections.reverseOrder((x, y) -> x.time.compareTo(y.time)));
        JSONObject env = ok();
        JSONArray out = new JSONArray();
        for (Object o : Backend.page(env, rows, r.getInt("currPage", 1), r.getInt("pageSize", 10))) {
            PoliceEvent e = (PoliceEvent) o;
            out.add(new JSONObject(true).fluentPut("id", String.valueOf(e.id)).fluentPut("title", s(e.title))
                    .fluentPut("time", e.time).fluentPut("address", s(e.address))
                    .fluentPut("rtmpUrl", s(e.rtmpUrl)).fluentPut("status", e.status));
        }
        return Reply.json(env.fluentPut("datas", out));
    }

    private Reply event(Req r) {
        PoliceEvent e = find(r.get("id", ""));
        if (e == null) return failure("事件不存在");
        return data(new JSONObject(true).fluentPut("name", s(e.title)).fluentPut("eventdate", e.time)
                .fluentPut("address", s(e.address)).fluentPut("lat", s(e.lat)).fluentPut("lng", s(e.lng)));
    }

    /** An update: its text and uploads are kept on the event, whose status becomes the one chosen (4 or 5). */
    private Reply update(Req r) {
        PoliceEvent e = find(r.get("eventid", ""));
        if (e == null) return failure("事件不存在");
        String status = r.get("eventstatus", "");
        if (r.get("content") == null) return failure("更新内容为空");
        if (!status.equals("4") && !status.equals("5")) return failure("事件状态不正确");
        EventUpdate u = new EventUpdate();
        u.userid = r.get("userid");
        u.content = r.get("content");
        u.eventstatus = status;
        u.video = r.get("video");
        u.voice = r.get("voice");
        u.time = now();
        e.updates.add(u);
        e.status = Integer.parseInt(status);
        return Reply.json(ok().fluentPut("message", "事件已更新"));
    }

    /** The event's chat, oldest first. */
    private Reply messages(Req r) {
        PoliceEvent e = find(r.get("eventid", ""));
        if (e == null) return failure("事件不存在");
        List<JSONObject> out = new ArrayList<>();
        for (ChatMessage m : e.messages) {
            out.add(new JSONObject(true).fluentPut("send", s(m.send)).fluentPut("video", s(m.video))
                    .fluentPut("images", s(m.images)).fluentPut("time", m.time)
                    .fluentPut("voice", s(m.voice)).fluentPut("timelong", s(m.timelong)));
        }
        return datas(out);
    }

    /** A message from userid: a voice clip with its length, or a video with its preview image. */
    private Reply send(Req r) {
        PoliceEvent e = find(r.get("eventid", ""));
        if (e == null) return failure("事件不存在");
        if (r.get("userid") == null || r.get("voice") == null && r.get("video") == null) return failure("消息为空");
        ChatMessage m = new ChatMessage();
        m.send = r.get("userid");
        m.voice = r.get("voice");
        m.timelong = r.get("timelong");
        m.video = r.get("video");
        m.images = r.get("images");
        m.time = now();
        e.messages.add(m);
        return Reply.json(ok());
    }

    /** The phone's live stream of the event switched on ("0") or off ("1"). */
    private Reply streaming(Req r) {
        PoliceEvent e = find(r.get("eventid", ""));
        String onoff = r.get("onoff", "");
        if (e == null) return failure("事件不存在");
        if (!onoff.equals("0") && !onoff.equals("1")) return failure("开关状态不正确");
        e.switches.add(onoff);
        e.streaming = onoff.equals("0");
        return Reply.json(ok());
    }

    private Meeting meeting(String channel) {
        for (Meeting m : store.meetings) if (m.channel.equals(channel)) return m;
        return null;
    }

    private boolean knownUser(String id) {
        for (User u : store.users) if (u.id.equals(id)) return true;
        return false;
    }

    /** The media key of a meeting's channel for a user: handed out once, the same afterwards. */
    private Reply channelKey(Req r) {
        Meeting m = meeting(r.get("channelName", ""));
        String user = r.get("userId", "");
        if (m == null) return failure("会议不存在");
        if (!knownUser(user)) return failure("人员不存在");
        String key = m.mediaKeys.computeIfAbsent(user, k -> UUID.randomUUID().toString().replace("-", ""));
        return data(new JSONObject(true).fluentPut("mediaKey", key));
    }

    /** The signalling token and app id, only for a user who holds the channel's media key. */
    private Reply signKey(Req r) {
        Meeting m = meeting(r.get("channelName", ""));
        String user = r.get("userId", "");
        if (m == null) return failure("会议不存在");
        if (!m.mediaKeys.containsKey(user)) return failure("请先获取频道码");
        String token = UUID.randomUUID().toString().replace("-", "");
        m.tokens.put(user, token);
        return data(new JSONObject(true).fluentPut("token", token).fluentPut("appid", m.appId));
    }
}

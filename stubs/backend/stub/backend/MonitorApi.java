// Stand-in for the app's server: video surveillance (endpoints.md §N). Camera groups and cameras
// are the stored records; a search is matched against them and kept in the person's search history.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Camera;
import stub.backend.Store.CameraGroup;
import stub.backend.Store.MonitorSearch;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.s;

final class MonitorApi {
    private final Store store;

    MonitorApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/monitor/getMonitorGroup", this::groups);
        routes.put("rest/monitor/getMonitorList", this::monitorList);
        routes.put("rest/monitor/getMonitorSearchList", this::searchList);
    }

    private static JSONObject camera(Camera c) {
        return new JSONObject(true)
                .fluentPut("name", s(c.name))
                .fluentPut("image", s(c.image))
                .fluentPut("url", s(c.url))
                .fluentPut("status", s(c.status));
    }

    /** vcode → datas[{groupName, list[{name,image,url,status}]}], groups in stored order */
    private Reply groups(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        JSONArray rows = new JSONArray();
        for (CameraGroup g : store.cameraGroups) {
            if (!g.vcode.equals(vcode)) continue;
            JSONArray list = new JSONArray();
            for (Camera c : store.cameras) if (c.groupId.equals(g.id)) list.add(camera(c));
            rows.add(new JSONObject(true).fluentPut("groupName", s(g.groupName)).fluentPut("list", list));
        }
        return datas(rows);
    }

    /**
     * type 0: vcode, personId, name? → data{useful (status "1"), count (status "0"), monitorList} of the
     * cameras whose name contains name; a searched name goes to the top of the person's history.
     * type 1: vcode, searchId (comma-separated) → those history entries are deleted.
     */
    private Reply monitorList(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        if ("1".equals(r.get("type"))) {
            List<String> ids = Arrays.asList(r.get("searchId", "").split(","));
            store.monitorSearches.removeIf(m -> m.vcode.equals(vcode) && ids.contains(String.valueOf(m.id)));
            return data(new JSONObject(true));
        }
        String name = r.get("name");
        String personId = r.get("personId");
        if (name != null && personId != null) remember(vcode, personId, name);
        JSONArray list = new JSONArray();
        int useful = 0, broken = 0;
        for (Camera c : store.cameras) {
            if (!c.vcode.equals(vcode) || (name != null && !s(c.name).contains(name))) continue;
            list.add(camera(c));
            if ("1".equals(c.status)) useful++;
            else broken++;
        }
        return data(new JSONObject(true).fluentPut("useful", useful).fluentPut("count", broken).fluentPut("monitorList", list));
    }

    private void remember(String vcode, String personId, String name) {
        int next = 1;
        for (Iterator<MonitorSearch> it = store.monitorSearches.iterator(); it.hasNext(); ) {
            MonitorSearch m = it.next();
            next = Math.max(next, m.id + 1);
            if (m.vcode.equals(vcode) && m.personId.equals(personId) && m.name.equals(name)) it.remove();
        }
        MonitorSearch m = new MonitorSearch();
        m.id = next;
        m.vcode = vcode;
        m.personId = personId;
        m.name = name;
        store.monitorSearches.add(0, m);
    }

    /** vcode, personId → datas[{id,name}], newest first */
    private Reply searchList(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String personId = r.get("personId", "");
        JSONArray rows = new JSONArray();
        for (MonitorSearch m : store.monitorSearches) {
            if (m.vcode.equals(vcode) && m.personId.equals(personId)) {
                rows.add(new JSONObject(true).fluentPut("id", m.id).fluentPut("name", s(m.name)));
            }
        }
        return datas(rows);
    }
}

// Stand-in for the app's server: the SLMH home (rest/glance/getConfig, getSpecialModule) and the
// background location upload, computed from and stored in the Store's records.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.GlanceConfig;
import stub.backend.Store.Located;
import stub.backend.Store.Module;

import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;

/**
 * Answers three routes from the Store's in-memory records: a scenic area's home config found by
 * vcode, its analysis modules whose roles include the account's role, and uploaded points, which
 * are tagged with the person's id and vcode, added to store.locations and counted in the reply.
 */
final class SlmhApi {
    private final Store store;

    SlmhApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/glance/getConfig", this::config);
        routes.put("rest/glance/getSpecialModule", this::specialModule);
        routes.put("rest/personPosition/uploadLocation", this::uploadLocation);
    }

    private static JSONObject module(Module m) {
        return new JSONObject(true).fluentPut("code", m.code).fluentPut("name", m.name).fluentPut("url", m.url);
    }

    /** vcode → data{selectedIcon, unselectedIcon, menus[{code,name,url}]} */
    private Reply config(Req r) {
        for (GlanceConfig c : store.glanceConfigs) {
            if (c.vcode.equals(r.get("vcode"))) {
                JSONArray menus = new JSONArray();
                for (Module m : c.menus) menus.add(module(m));
                return data(new JSONObject(true).fluentPut("selectedIcon", c.selectedIcon)
                        .fluentPut("unselectedIcon", c.unselectedIcon).fluentPut("menus", menus));
            }
        }
        return failure("景区不存在");
    }

    /** account, vcode → datas[{code,name,url}]: the scenic area's modules the account's role sees. */
    private Reply specialModule(Req r) {
        Store.User u = store.user(r.get("account", ""));
        if (u == null) return failure("用户不存在");
        JSONArray rows = new JSONArray();
        for (Module m : store.analyses) {
            if (m.vcode.equals(r.get("vcode")) && m.roles.contains(u.role)) rows.add(module(m));
        }
        return datas(rows);
    }

    /** POST vcode, personId, points=[{latitude,longitude,locationName,time}] → data{count}. */
    private Reply uploadLocation(Req r) {
        Store.Person p = store.person(r.get("personId", ""));
        if (p == null || !p.vcode.equals(r.get("vcode"))) return failure("人员不存在");
        JSONArray points = JSON.parseArray(r.get("points", "[]"));
        for (int i = 0; i < points.size(); i++) {
            Located l = points.getJSONObject(i).toJavaObject(Located.class);
            l.personId = p.personId;
            l.vcode = p.vcode;
            store.locations.add(l);
        }
        return data(new JSONObject(true).fluentPut("count", points.size()));
    }
}

// Stand-in for the app's server: resource counts, emergency plans and vehicle passes
// (endpoints.md §C, §M, §Q). Counts, searches and lists come from the stored records; a saved
// pass is stored and listed first.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.CarPass;
import stub.backend.Store.CheckPoint;
import stub.backend.Store.Plan;
import stub.backend.Store.PlanType;
import stub.backend.Store.Resource;
import stub.backend.Store.ResourceKind;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Backend.s;

final class ResourceApi {
    private final Store store;

    ResourceApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/customization/getResourceNum", r -> resources(r, false));
        routes.put("rest/app/resource/getResourceList", r -> resources(r, true));
        routes.put("rest/app/emergencyPlan/getEmergencyType", this::planTypes);
        routes.put("rest/app/emergencyPlan/getEmergencyList", this::plans);
        routes.put("rest/app/emergencyPlan/getEmergency", this::plan);
        routes.put("rest/resRunt/checkPointOptions", this::checkPoints);
        routes.put("rest/resRunt/save", this::savePass);
        routes.put("rest/resRunt/list", this::passes);
    }

    /** vcode → datas[{name,num}] per resource kind (with img, the kind's icon URL, for the list). */
    private Reply resources(Req r, boolean withImg) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        JSONArray rows = new JSONArray();
        for (ResourceKind k : store.resourceKinds) {
            int num = 0;
            for (Resource res : store.resources) if (vcode.equals(res.vcode) && k.name.equals(res.kind)) num++;
            JSONObject row = new JSONObject(true).fluentPut("name", k.name).fluentPut("num", num);
            if (withImg) row.put("img", FileApi.FILE_HOST + k.img);
            rows.add(row);
        }
        return datas(rows);
    }

    /** → datas[{name,value}] */
    private Reply planTypes(Req r) {
        JSONArray rows = new JSONArray();
        for (PlanType t : store.planTypes) rows.add(new JSONObject(true).fluentPut("name", t.name).fluentPut("value", t.value));
        return datas(rows);
    }

    /** type?, name? (part of the plan's name), vcode → datas[{id,name}] */
    private Reply plans(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String type = r.get("type");
        String name = r.get("name");
        JSONArray rows = new JSONArray();
        for (Plan p : store.plans) {
            if (!vcode.equals(p.vcode) || (type != null && !type.equals(p.type)) || (name != null && !s(p.name).contains(name))) continue;
            rows.add(new JSONObject(true).fluentPut("id", p.id).fluentPut("name", p.name));
        }
        return datas(rows);
    }

    /** id → data{id,name,content} */
    private Reply plan(Req r) {
        for (Plan p : store.plans) {
            if (p.id.equals(r.get("id"))) {
                return data(new JSONObject(true).fluentPut("id", p.id).fluentPut("name", p.name).fluentPut("content", s(p.content)));
            }
        }
        return failure("预案不存在");
    }

    /** vcode → datas[{id,name}] */
    private Reply checkPoints(Req r) {
        JSONArray rows = new JSONArray();
        for (CheckPoint c : store.checkPoints) {
            if (c.vcode.equals(r.get("vcode"))) rows.add(new JSONObject(true).fluentPut("id", c.id).fluentPut("name", c.name));
        }
        return datas(rows);
    }

    /** vcode, checkPointId, licenseNo, source, image, inputer → stored as a new pass */
    private Reply savePass(Req r) {
        String vcode = r.get("vcode", "");
        CheckPoint point = checkPoint(r.get("checkPointId"));
        if (point == null || !point.vcode.equals(vcode)) return failure("放行口不存在");
        if (r.get("licenseNo") == null) return failure("请输入车牌号！");
        CarPass pass = new CarPass();
        pass.id = String.valueOf(store.carPasses.size() + 1);
        pass.vcode = vcode;
        pass.checkPointId = point.id;
        pass.licenseNo = r.get("licenseNo");
        pass.source = r.get("source", "");
        pass.image = r.get("image", "");
        pass.inputer = r.get("inputer", "");
        pass.inputTime = now();
        store.carPasses.add(pass);
        return Reply.json(ok());
    }

    /** currPage, pageSize, vcode → datas[pass + checkPointName], newest first, with page */
    private Reply passes(Req r) {
        String vcode = r.get("vcode", "");
        List<JSONObject> rows = new ArrayList<>();
        for (CarPass p : store.carPasses) {
            if (!vcode.equals(p.vcode)) continue;
            CheckPoint point = checkPoint(p.checkPointId);
            rows.add(0, new JSONObject(true)
                    .fluentPut("id", p.id).fluentPut("vcode", p.vcode).fluentPut("checkPointId", p.checkPointId)
                    .fluentPut("image", s(p.image)).fluentPut("licenseNo", p.licenseNo).fluentPut("inputer", s(p.inputer))
                    .fluentPut("source", s(p.source)).fluentPut("inputTime", p.inputTime).fluentPut("createTime", p.inputTime)
                    .fluentPut("checkPointName", point == null ? "" : point.name));
        }
        JSONObject env = ok();
        env.put("datas", page(env, rows, r.getInt("currPage", 1), r.getInt("pageSize", 10)));
        return Reply.json(env);
    }

    private CheckPoint checkPoint(String id) {
        for (CheckPoint c : store.checkPoints) if (c.id.equals(id)) return c;
        return null;
    }
}

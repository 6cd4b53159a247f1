// Stand-in for the app's server: attendance sign-ins (endpoints.md §K) and the member picker's
// lists. A sign-in is stored with its time and place; counts and lists are computed from the
// stored sign-ins, the staff and their shifts.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Dept;
import stub.backend.Store.Person;
import stub.backend.Store.Shift;
import stub.backend.Store.SignIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.s;
import static stub.backend.Backend.today;

final class SignInApi {
    private static final Pattern MONTH = Pattern.compile("\\d{4}-\\d{2}");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    private final Store store;

    SignInApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/signInfo/getPersonSignNum", this::signNum);
        routes.put("rest/signInfo/insertSignIn", this::insert);
        routes.put("rest/signInfo/getSignList", this::monthList);
        routes.put("rest/signInfo/getSignListLeader", this::leaderList);
        routes.put("rest/appEleInspection/getDepartment", this::departments);
        routes.put("rest/commentProcess/processPersonList", this::processPersons);
    }

    /** The person's sign-ins whose time starts with the prefix (a day or a month), oldest first. */
    private List<SignIn> signIns(String personId, String prefix) {
        List<SignIn> out = new ArrayList<>();
        for (SignIn in : store.signIns) if (in.personId.equals(personId) && in.signTime.startsWith(prefix)) out.add(in);
        out.sort(Comparator.comparing((SignIn in) -> in.signTime));
        return out;
    }

    /** vcode, personId → data{num}: the person's sign-ins today */
    private Reply signNum(Req r) {
        Person p = store.person(r.get("personId", ""));
        if (p == null) return failure("人员不存在");
        String today = today();
        return data(new JSONObject(true).fluentPut("num", signIns(p.personId, today).size()));
    }

    /** vcode, personId, address, location, longitude, latitude, deviceId → stored with the server's time */
    private Reply insert(Req r) {
        Person p = store.person(r.get("personId", ""));
        if (p == null || !p.vcode.equals(r.get("vcode"))) return failure("人员不存在");
        if (r.get("address") == null || r.get("longitude") == null || r.get("latitude") == null) return failure("签到位置不能为空");
        SignIn in = new SignIn();
        in.personId = p.personId;
        in.signTime = now();
        in.address = r.get("address");
        in.location = r.get("location");
        in.longitude = r.get("longitude");
        in.latitude = r.get("latitude");
        in.deviceId = r.get("deviceId");
        store.signIns.add(in);
        return Reply.json(Backend.ok().fluentPut("message", "签到成功"));
    }

    /** vcode, personId, month (yyyy-MM) → data{signNum,name,headImg,signData{"yyyy-MM-dd":[{signTime,address}]}} */
    private Reply monthList(Req r) {
        String month = r.get("month", "");
        if (!MONTH.matcher(month).matches()) return failure("月份格式应为yyyy-MM");
        Person p = store.person(r.get("personId", ""));
        if (p == null) return failure("人员不存在");
        List<SignIn> found = signIns(p.personId, month + "-");
        JSONObject days = new JSONObject(true);
        for (SignIn in : found) {
            String day = in.signTime.substring(0, 10);
            if (!days.containsKey(day)) days.put(day, new JSONArray());
            days.getJSONArray(day).add(new JSONObject(true).fluentPut("signTime", in.signTime).fluentPut("address", s(in.address)));
        }
        return data(new JSONObject(true)
                .fluentPut("signNum", found.size())
                .fluentPut("name", s(p.name))
                .fluentPut("headImg", s(p.headImg))
                .fluentPut("signData", days));
    }

    /**
     * vcode, date (yyyy-MM-dd), account, type (1 signed, 2 not signed, 3 absent, 4 late, 5 left early, 6 normal),
     * department?, search? (name), personId? (csv) → datas[{personId,personName,headImg,signTime,num,phone,
     * department,duty,address,type}] of the staff in that state that day; signTime and address of the last sign-in.
     */
    private Reply leaderList(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String date = r.get("date", "");
        if (!DATE.matcher(date).matches()) return failure("日期格式应为yyyy-MM-dd");
        String type = r.get("type", "1");
        String dept = r.get("department");
        String search = r.get("search");
        List<String> chosen = r.get("personId") == null ? null : Arrays.asList(r.get("personId").split(","));
        JSONArray rows = new JSONArray();
        for (Person p : store.staffOf(vcode)) {
            if ((dept != null && !dept.equals(p.deptId)) || (search != null && !s(p.name).contains(search))
                    || (chosen != null && !chosen.contains(p.personId))) continue;
            List<SignIn> day = signIns(p.personId, date);
            if (!states(p.personId, date, day).contains(type)) continue;
            SignIn last = day.isEmpty() ? null : day.get(day.size() - 1);
            rows.add(new JSONObject(true)
                    .fluentPut("personId", p.personId)
                    .fluentPut("personName", s(p.name))
                    .fluentPut("headImg", s(p.headImg))
                    .fluentPut("signTime", last == null ? "" : last.signTime)
                    .fluentPut("num", String.valueOf(day.size()))
                    .fluentPut("phone", s(p.phone))
                    .fluentPut("department", store.deptName(p))
                    .fluentPut("duty", store.duty(p))
                    .fluentPut("address", last == null ? "" : s(last.address))
                    .fluentPut("type", type));
        }
        return datas(rows);
    }

    /** A person's states that day: signed (1) or not (2), and against a shift "HH:mm-HH:mm": absent, late, left early or normal. */
    private List<String> states(String personId, String date, List<SignIn> day) {
        List<String> out = new ArrayList<>();
        out.add(day.isEmpty() ? "2" : "1");
        for (Shift sh : store.shifts) {
            if (!sh.personId.equals(personId) || !sh.date.equals(date) || sh.workTime == null) continue;
            String[] hours = sh.workTime.split("-");
            if (day.isEmpty()) {
                out.add("3");
                continue;
            }
            boolean late = day.get(0).signTime.substring(11, 16).compareTo(hours[0]) > 0;
            boolean early = day.get(day.size() - 1).signTime.substring(11, 16).compareTo(hours[1]) < 0;
            if (late) out.add("4");
            if (early) out.add("5");
            if (!late && !early) out.add("6");
        }
        return out;
    }

    /** vcode, account → datas[{id,name}] */
    private Reply departments(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        JSONArray rows = new JSONArray();
        for (Dept d : store.departmentsOf(vcode)) rows.add(new JSONObject(true).fluentPut("id", d.id).fluentPut("name", d.name));
        return datas(rows);
    }

    /** vcode, keyword? (a name, or a department's name) → datas[SignMember] */
    private Reply processPersons(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String keyword = r.get("keyword");
        JSONArray rows = new JSONArray();
        for (Person p : store.staffOf(vcode)) {
            if (keyword == null || s(p.name).contains(keyword) || store.deptName(p).equals(keyword)) rows.add(ContactApi.member(store, p));
        }
        return datas(rows);
    }
}

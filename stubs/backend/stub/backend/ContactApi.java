// Stand-in for the app's server: contacts, departments, positions and duty rosters
// (endpoints.md §L). Everything is filtered and grouped from the stored staff and shifts.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Dept;
import stub.backend.Store.Person;
import stub.backend.Store.Position;
import stub.backend.Store.Shift;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.s;

final class ContactApi {
    private static final Pattern MONTH = Pattern.compile("\\d{4}-\\d{2}");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    private final Store store;

    ContactApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/appcommon/getScenicPerson", this::scenicPerson);
        routes.put("rest/appcommon/getDepPersonList", this::depPersonList);
        routes.put("rest/basicData/getAddressBook", this::addressBook);
        routes.put("rest/appcommon/getAllScenicPersonByType", this::personsByType);
        routes.put("rest/appcommon/getDepartment", this::departments);
        routes.put("rest/appcommon/getPosition", this::positions);
        routes.put("rest/dutyArrange/getDutyInfoByCondition", this::dutyByCondition);
        routes.put("rest/dutyManager/getPersonWorksByMonth", this::worksByMonth);
        routes.put("rest/appcommon/getDutyInfoByDate", this::dutyByDate);
    }

    // ---- helpers ----

    /** Staff of the scenic area whose name contains the filter (no filter = all). */
    private List<Person> matching(String vcode, String name) {
        List<Person> out = new ArrayList<>();
        for (Person p : store.staffOf(vcode)) {
            if (name == null || s(p.name).contains(name)) out.add(p);
        }
        return out;
    }

    private JSONObject contact(Person p) {
        return new JSONObject(true)
                .fluentPut("name", s(p.name))
                .fluentPut("duty", store.duty(p))
                .fluentPut("phone", s(p.phone))
                .fluentPut("headImg", s(p.headImg));
    }

    private static JSONObject option(String name, String value) {
        return new JSONObject(true).fluentPut("name", name).fluentPut("value", value);
    }

    // ---- endpoints ----

    /** vcode, name?, account? → datas[{name,duty,phone,headImg}] */
    private Reply scenicPerson(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        JSONArray rows = new JSONArray();
        for (Person p : matching(vcode, r.get("name"))) rows.add(contact(p));
        return datas(rows);
    }

    /** vcode, name? → datas[{depName, personList[{name,duty,phone,headImg}]}], departments with matches only */
    private Reply depPersonList(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        List<Person> found = matching(vcode, r.get("name"));
        JSONArray rows = new JSONArray();
        for (Dept d : store.departmentsOf(vcode)) {
            JSONArray people = new JSONArray();
            for (Person p : found) if (d.id.equals(p.deptId)) people.add(contact(p));
            if (!people.isEmpty()) rows.add(new JSONObject(true).fluentPut("depName", d.name).fluentPut("personList", people));
        }
        return datas(rows);
    }

    /** name?, vcode → datas[{depName,total,bookList[{name,duty,phone,phoneAppShow,headImage}]}] */
    private Reply addressBook(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        List<Person> found = matching(vcode, r.get("name"));
        JSONArray rows = new JSONArray();
        for (Dept d : store.departmentsOf(vcode)) {
            JSONArray book = new JSONArray();
            for (Person p : found) {
                if (!d.id.equals(p.deptId)) continue;
                book.add(new JSONObject(true)
                        .fluentPut("name", s(p.name))
                        .fluentPut("duty", store.duty(p))
                        .fluentPut("phone", s(p.phone))
                        .fluentPut("phoneAppShow", s(p.phoneAppShow))
                        .fluentPut("headImage", s(p.headImg)));
            }
            if (!book.isEmpty()) {
                rows.add(new JSONObject(true).fluentPut("depName", d.name).fluentPut("total", book.size()).fluentPut("bookList", book));
            }
        }
        return datas(rows);
    }

    /** vcode, type? (person type, absent = all), name? (or department name), account (the caller) → datas[SignMember] */
    private Reply personsByType(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String type = r.get("type");
        String name = r.get("name");
        JSONArray rows = new JSONArray();
        for (Person p : store.staffOf(vcode)) {
            if (type != null && !p.types.contains(type)) continue;
            // The member picker sends a chosen department's name as the name filter.
            if (name == null || s(p.name).contains(name) || store.deptName(p).equals(name)) rows.add(member(store, p));
        }
        return datas(rows);
    }

    /** A person as SignMember reads them. */
    static JSONObject member(Store store, Person p) {
        Store.User u = store.userByPerson(p.personId);
        return new JSONObject(true)
                .fluentPut("id", Integer.parseInt(p.personId))
                .fluentPut("name", s(p.name))
                .fluentPut("account", u == null ? "" : u.account)
                .fluentPut("department", store.deptName(p))
                .fluentPut("departmentName", store.deptName(p))
                .fluentPut("postName", store.duty(p))
                .fluentPut("duty", store.duty(p))
                .fluentPut("phone", s(p.phone))
                .fluentPut("headImg", s(p.headImg));
    }

    /** vcode → datas[{name,value}] */
    private Reply departments(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        JSONArray rows = new JSONArray();
        for (Dept d : store.departmentsOf(vcode)) rows.add(option(d.name, d.id));
        return datas(rows);
    }

    /** vcode, deptId? → datas[{name,value}] of the positions held in that department (all, without deptId) */
    private Reply positions(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String deptId = r.get("deptId");
        Set<String> held = new LinkedHashSet<>();
        for (Person p : store.staffOf(vcode)) if (deptId == null || deptId.equals(p.deptId)) held.add(p.positionId);
        JSONArray rows = new JSONArray();
        for (Position pos : store.positionsOf(vcode)) {
            if (deptId == null || held.contains(pos.id)) rows.add(option(pos.name, pos.id));
        }
        return datas(rows);
    }

    /** vcode, deptId?, positionId? → data{<deptName>:[{id,name,duty,headImg,phone}]} */
    private Reply dutyByCondition(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String deptId = r.get("deptId");
        String positionId = r.get("positionId");
        JSONObject groups = new JSONObject(true);
        for (Dept d : store.departmentsOf(vcode)) {
            if (deptId != null && !deptId.equals(d.id)) continue;
            JSONArray members = new JSONArray();
            for (Person p : store.staffOf(vcode)) {
                if (!d.id.equals(p.deptId) || (positionId != null && !positionId.equals(p.positionId))) continue;
                members.add(new JSONObject(true)
                        .fluentPut("id", p.personId)
                        .fluentPut("name", s(p.name))
                        .fluentPut("duty", store.duty(p))
                        .fluentPut("headImg", s(p.headImg))
                        .fluentPut("phone", s(p.phone)));
            }
            if (!members.isEmpty()) groups.put(d.name, members);
        }
        return data(groups);
    }

    /** vcode, personId, date (yyyy-MM) → datas[{dutyTime "yyyy-MM-dd", workTime}] of that person's shifts in the month */
    private Reply worksByMonth(Req r) {
        String month = r.get("date", "");
        if (!MONTH.matcher(month).matches()) return failure("日期格式应为yyyy-MM");
        Person p = store.person(r.get("personId", ""));
        if (p == null) return failure("人员不存在");
        List<String> days = new ArrayList<>();
        JSONArray rows = new JSONArray();
        for (Shift sh : store.shifts) {
            if (sh.personId.equals(p.personId) && sh.date.startsWith(month + "-") && !days.contains(sh.date)) days.add(sh.date);
        }
        days.sort(null);
        for (String day : days) {
            rows.add(new JSONObject(true).fluentPut("dutyTime", day).fluentPut("workTime", workTime(p.personId, day)));
        }
        return datas(rows);
    }

    /** vcode, date (yyyy-MM-dd) → datas[{personId,name,phone,duty,department,dutyTime,workTime}] of staff on shift that day */
    private Reply dutyByDate(Req r) {
        String vcode = r.get("vcode", "");
        if (store.scenic(vcode) == null) return failure("景区不存在");
        String date = r.get("date", "");
        if (!DATE.matcher(date).matches()) return failure("日期格式应为yyyy-MM-dd");
        JSONArray rows = new JSONArray();
        for (Shift sh : store.shifts) {
            Person p = store.person(sh.personId);
            if (p == null || !vcode.equals(p.vcode) || !date.equals(sh.date)) continue;
            rows.add(new JSONObject(true)
                    .fluentPut("personId", p.personId)
                    .fluentPut("name", s(p.name))
                    .fluentPut("phone", s(p.phone))
                    .fluentPut("duty", store.duty(p))
                    .fluentPut("department", store.deptName(p))
                    .fluentPut("dutyTime", sh.date)
                    .fluentPut("workTime", s(sh.workTime)));
        }
        return datas(rows);
    }

    private String workTime(String personId, String day) {
        for (Shift sh : store.shifts) if (sh.personId.equals(personId) && sh.date.equals(day)) return s(sh.workTime);
        return "";
    }
}

// Stand-in for the app's server: boundary-crossing alarms (endpoints.md, crossing-alarm section),
// counted, filtered and paged from the stored alarms; marking one viewed changes later answers.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.CrossingAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.datas;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.now;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

final class CrossingAlarmApi {
    private final Store store;

    CrossingAlarmApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/crossingAlarm/getAlrmOverview", this::overview);
        routes.put("rest/crossingAlarm/getAlrmOverviewList", this::overviewList);
        routes.put("rest/crossingAlarm/getCrossingAlrmList", this::ofDate);
        routes.put("rest/crossingAlarm/getCrossingAlrmMap", this::ofDate);
        routes.put("rest/crossingAlarm/getAlrmInfo", this::info);
        routes.put("rest/crossingAlarm/updateViewStatus", this::markViewed);
    }

    /** The scenic area's alarms, newest first. */
    private List<CrossingAlarm> alarms(String vcode) {
        List<CrossingAlarm> out = new ArrayList<>();
        for (CrossingAlarm a : store.crossingAlarms) if (a.vcode.equals(vcode)) out.add(a);
        out.sort(Collections.reverseOrder((x, y) -> x.dateTime.compareTo(y.dateTime)));
        return out;
    }

    private CrossingAlarm alarm(String id) {
        for (CrossingAlarm a : store.crossingAlarms) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    /** Whether the alarm falls in the current period: 1 day, 2 month, 3 quarter, 4 year. */
    private static boolean inPeriod(CrossingAlarm a, int period) {
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(a.dateTime.substring(0, 4));
        int month = Integer.parseInt(a.dateTime.substring(5, 7));
        int day = Integer.parseInt(a.dateTime.substring(8, 10));
        if (year != now.get(Calendar.YEAR)) return false;
        switch (period) {
            case 1: return month == now.get(Calendar.MONTH) + 1 && day == now.get(Calendar.DAY_OF_MONTH);
            case 2: return month == now.get(Calendar.MONTH) + 1;
            case 3: return (month - 1) / 3 == now.get(Calendar.MONTH) / 3;
            default: return period == 4;
        }
    }

    private Reply overview(Req r) {
        int[] num = new int[5];
        for (CrossingAlarm a : alarms(r.get("vcode", ""))) {
            for (int period = 1; period <= 4; period++) if (inPeriod(a, period)) num[period]++;
        }
        return data(new JSONObject(true).fluentPut("todayNum", num[1]).fluentPut("monthNum", num[2])
                .fluentPut("quarterNum", num[3]).fluentPut("yearNum", num[4]));
    }

    /** One page (page from 1, size rows) of the alarms of the current period named by type. */
    private Reply overviewList(Req r) {
        int period = r.getInt("type", 1);
        List<CrossingAlarm> rows = new ArrayList<>();
        for (CrossingAlarm a : alarms(r.get("vcode", ""))) if (inPeriod(a, period)) rows.add(a);
        int size = Math.max(r.getInt("size", 15), 1);
        int page = Math.max(r.getInt("page", 1), 1);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            CrossingAlarm a = rows.get(i);
            list.add(new JSONObject(true).fluentPut("id", a.id).fluentPut("name", s(a.name))
                    .fluentPut("dateTime", a.dateTime).fluentPut("confirm", a.viewed ? "1" : "0"));
        }
        return data(new JSONObject(true).fluentPut("num", rows.size()).fluentPut("list", list));
    }

    /**
     * The alarms of one date (yyyy-M-d, padded or not; all dates when absent): counts of all of
     * them, and those of type "0" (not viewed), "1" (viewed) or any other type (all).
     */
    private Reply ofDate(Req r) {
        String date = r.get("date");
        String type = r.get("type", "");
        int complete = 0, unComplete = 0;
        JSONArray events = new JSONArray();
        for (CrossingAlarm a : alarms(r.get("vcode", ""))) {
            if (date != null && !sameDay(date, a.dateTime.substring(0, 10))) continue;
            if (a.viewed) complete++;
            else unComplete++;
            if (type.equals("0") && a.viewed || type.equals("1") && !a.viewed) continue;
            events.add(new JSONObject(true).fluentPut("id", String.valueOf(a.id)).fluentPut("name", s(a.name))
                    .fluentPut("dataTime", a.dateTime).fluentPut("confirm", a.viewed ? "1" : "0")
                    .fluentPut("latitudes", s(a.latitude)).fluentPut("longitude", s(a.longitude)));
        }
        JSONObject completion = new JSONObject(true).fluentPut("complete", complete)
                .fluentPut("unComplete", unComplete).fluentPut("sum", complete + unComplete);
        return data(new JSONObject(true).fluentPut("completion", completion).fluentPut("countEvent", events));
    }

    private static boolean sameDay(String asked, String day) {
        String[] x = asked.split("-"), y = day.split("-");
        if (x.length != 3) return false;
        try {
            for (int i = 0; i < 3; i++) if (Integer.parseInt(x[i].trim()) != Integer.parseInt(y[i])) return false;
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Reply info(Req r) {
        CrossingAlarm a = alarm(r.get("id", ""));
        if (a == null || !a.vcode.equals(r.get("vcode", ""))) return failure("告警不存在");
        List<JSONObject> list = new ArrayList<>();
        list.add(new JSONObject(true).fluentPut("confirm", a.viewed ? "1" : "0").fluentPut("viewTime", s(a.viewTime))
                .fluentPut("dateTime", a.dateTime).fluentPut("name", s(a.name)).fluentPut("imageUrl", s(a.imageUrl)));
        return datas(list);
    }

    private Reply markViewed(Req r) {
        CrossingAlarm a = alarm(r.get("id", ""));
        if (a == null) return failure("告警不存在");
        if (!a.viewed) {
            a.viewed = true;
            a.viewTime = now();
        }
        return Reply.json(ok());
    }
}

// Stand-in for the app's server: the home page figures (endpoints.md §C), computed from the
// scenic area's stored figures.
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.Day;
import stub.backend.Store.Scenic;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.s;

final class HomeApi {
    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/homePageData/homeData", this::homeData);
        routes.put("appserives/Services.aspx", this::appVersion);
    }

    /**
     * Version server (AppId, Method=AppVersion, VersionCode): a bare "0" when the build is the
     * newest, "2" for an unknown app, else {IsUpdate:"1", AppUpdateInfo, DownPath}.
     */
    private Reply appVersion(Req r) {
        for (Store.AppVersion app : store.apps) {
            if (app.appId.equals(r.get("AppId"))) {
                if (compare(r.get("VersionCode", ""), app.versionName) >= 0) return text("0");
                return text(new JSONObject(true).fluentPut("IsUpdate", "1").fluentPut("AppUpdateInfo", app.updateInfo)
                        .fluentPut("DownPath", app.downPath).toJSONString());
            }
        }
        return text("2");
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply text(String body) {
        return new Reply(200, "text/plain;charset=UTF-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Reply homeData(Req r) {
        Scenic sc = store.scenic(r.get("vcode", ""));
        if (sc == null) return failure("景区不存在");

        JSONObject weather = new JSONObject(true);
        weather.put("aqi", sc.weather.aqi);
        weather.put("qlty", airQuality(sc.weather.aqi));
        weather.put("hum", sc.weather.hum);
        JSONArray days = new JSONArray();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat("MM-dd");
        for (Day d : sc.weather.days) {
            days.add(new JSONObject(true)
                    .fluentPut("day", s(d.day))
                    .fluentPut("dayPic", s(d.dayPic))
                    .fluentPut("date", fmt.format(day.getTime()))
                    .fluentPut("tmp", s(d.tmp)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        weather.put("sevenDays", days);

        Store.Passenger ps = sc.passenger;
        int load = ps.capacity > 0 ? Math.round(ps.todayNum * 100f / ps.capacity) : 0;
        JSONObject passenger = new JSONObject(true);
        passenger.put("todayNum", ps.todayNum);
        passenger.put("loadDegree", load + "%");
        passenger.put("comfort", load < 50 ? "舒适" : load < 80 ? "较舒适" : "拥挤");
        passenger.put("yesterDayNum", ps.yesterDayNum);
        passenger.put("brforeYesNum", ps.brforeYesNum);
        passenger.put("lastYearNum", ps.lastYearNum);

        JSONObject ticket = new JSONObject(true);
        ticket.put("sum", sc.ticket.onNum + sc.ticket.offNum);
        ticket.put("onNum", sc.ticket.onNum);
        ticket.put("offNum", sc.ticket.offNum);

        JSONObject park = new JSONObject(true);
        park.put("totalPark", sc.parkSpace.totalPark);
        park.put("usedParking", sc.parkSpace.usedParking);
        park.put("surplusPaking", Math.max(sc.parkSpace.totalPark - sc.parkSpace.usedParking, 0));

        return data(new JSONObject(true)
                .fluentPut("weather", weather)
                .fluentPut("passenger", passenger)
                .fluentPut("ticket", ticket)
                .fluentPut("parkSpace", park));
    }

    /** China's AQI bands. */
    static String airQuality(int aqi) {
        if (aqi <= 50) return "优";
        if (aqi <= 100) return "良";
        if (aqi <= 150) return "轻度污染";
        if (aqi <= 200) return "中度污染";
        if (aqi <= 300) return "重度污染";
        return "严重污染";
    }
}

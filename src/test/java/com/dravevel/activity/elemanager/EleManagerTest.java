/*
 * Checks the manager's patrol dashboard against the stub store: today's route, people, unfinished
 * and event counts, online staff by department type, the overview pages, the security staff list
 * with a track, and the month's event chart in a WebView. dashboard() logs in, opens the dashboard
 * and keeps it in manager, which tearDown pauses so the periodic refresh ends before the backend
 * stops. Expected numbers are recomputed from store records by matching their date strings against
 * today().
 */
package com.dravevel.activity.elemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import com.dravevel.AppDriver;
import com.dravevel.activity.trajectory.TrajectoryMapActivity;
import com.dravevel.personnelpos.PersonnelPosActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

/** The guide user's patrol dashboard (J15): today's counts, the overview pages and staff by type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class EleManagerTest {
    private Backend backend;
    /**
     * Set by dashboard(); stays null in a test that never opens it, and tearDown then skips the
     * pause.
     */
    private Activity manager;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // Leaving the dashboard pauses it, which stops its 5-second refresh.
        if (manager != null) {
            // Running onPause and then idling the looper lets the pause take effect before
            // backend.stop().
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(manager);
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();
    }

    private static String today() {
        // Same yyyy-MM-dd form as task dates and the start of event times, so equals and
        // startsWith can match on it.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private List<Store.PatrolTask> todaysTasks() {
        List<Store.PatrolTask> out = new ArrayList<>();
        // Exact string match, so a task's date must be stored in yyyy-MM-dd form to count.
        for (Store.PatrolTask t : backend.store().patrolTasks) if (t.date.equals(today())) out.add(t);
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The guide logs in and opens 电子巡更 from the home menu. */
    private Activity dashboard() throws Exception {
        Activity main = AppDriver.login("wangfang", "654321");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("电子巡更"), 10000);
        AppDriver.click(main, "电子巡更");
        manager = AppDriver.next(10000);
        assertTrue(manager instanceof EleManagerActivity);
        return manager;
    }

    @Test
    public void todaysCountsAndStaffOnTheMapMatchTheRecords() throws Exception {
        dashboard();
        List<String> people = new ArrayList<>();
        int unfinished = 0;
        for (Store.PatrolTask t : todaysTasks()) {
            // Distinct person ids, so a person with two tasks today counts once.
            if (!people.contains(t.personId)) people.add(t.personId);
            boolean open = false;
            // A task counts as unfinished if any of its points still has status 3; points of 4, 3
            // and 5 make it unfinished, points of 4 and 5 do not.
            for (Store.TaskPoint p : t.points) open |= p.status == 3;
            if (open) unfinished++;
        }
        int events = 0;
        for (Store.Event e : backend.store().events) if (e.eventTime.startsWith(today())) events++;
        String lines = String.valueOf(todaysTasks().size());
        // Only the first figure is awaited, since the counts load asynchronously; the other three
        // are then compared directly.
        assertTrue(AppDriver.waitFor(() -> lines.equals(text(manager, R.id.ac_Electron_tv_luxian)), 10000));
        assertEquals(String.valueOf(people.size()), text(manager, R.id.ac_Electron_tv_people));
        assertEquals(String.valueOf(unfinished), text(manager, R.id.ac_Electron_tv_wei));
        assertEquals(String.valueOf(events), text(manager, R.id.ac_Electron_tv_collect));
        // Staff with a position today, counted by their department's type (张伟 manager, 李强 security, 刘洋 cleaning).
        assertTrue(AppDriver.waitFor(() -> "在线3人".equals(text(manager, R.id.tv_line_total)), 10000));
        assertEquals("1", text(manager, R.id.tv_line_manage));
        assertEquals("1", text(manager, R.id.tv_line_an));
        assertEquals("1", text(manager, R.id.tv_line_clean));
    }

    @Test
    public void overviewPagesListTodaysPeopleTasksAndEvents() throws Exception {
        dashboard();
        // Waits for a non-zero route count so the dashboard data has loaded; the result is not
        // asserted.
        AppDriver.waitFor(() -> !"0".equals(text(manager, R.id.ac_Electron_tv_luxian)), 10000);
        AppDriver.click(manager, "计划巡检人数");
        Activity overview = AppDriver.next(10000);
        assertTrue(overview instanceof EleTodayOverviewActivity);
        Store store = backend.store();
        // Page 0: each planned person once, with the number of their tasks.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(overview).contains("共2条巡检线路"), 10000));
        assertTrue(AppDriver.texts(overview).contains(store.person("1003").name));
        // Page 2: only the unfinished tasks; a row opens the task's points.
        ((ViewPager) overview.findViewById(R.id.activity_electron_toatalnew_viewpager)).setCurrentItem(2);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(overview).contains("未完成任务"), 10000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(overview).contains(store.person("1003").name + "巡检"), 10000));
        // The row is searched within page 2's fragment view, so the match cannot come from another
        // page that shows the same text.
        View row = AppDriver.find(((EleTodayOverviewActivity) overview).mFgList.get(2).getView(), store.person("1003").name + "巡检");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Activity route = AppDriver.next(10000);
        assertTrue(route instanceof EleTodayRouteXqActivity);
        // Task 5 is the task behind the opened row; its points are shown as the save time, two
        // spaces and the point's state.
        Store.PatrolTask task = store.patrolTask(5);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(route).contains(task.points.get(2).saveTime + "  未巡检"), 10000));
        assertTrue(AppDriver.texts(route).contains(task.points.get(0).saveTime + "  已经巡检"));
        // Page 3: today's events.
        ((ViewPager) overview.findViewById(R.id.activity_electron_toatalnew_viewpager)).setCurrentItem(3);
        for (Store.Event e : store.events) {
            if (e.eventTime.startsWith(today())) {
                // Each event of today must appear on page 3; the event name identifies a missing
                // one.
                assertTrue(e.eventName, AppDriver.waitFor(() -> AppDriver.texts(overview).contains(e.eventName), 10000));
            }
        }
    }

    @Test
    public void securityStaffListOpensATrack() throws Exception {
        dashboard();
        // This panel opens the staff list filtered to the security type.
        manager.findViewById(R.id.ll_baoan).performClick();
        Activity staff = AppDriver.next(10000);
        assertTrue(staff instanceof PersonnelPosActivity);
        String security = backend.store().person("1003").name;
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(staff).contains(security), 10000));
        // Person 1001 is not of that type, so the filtered list must not show them.
        assertFalse(AppDriver.texts(staff).contains(backend.store().person("1001").name));
        AppDriver.click(staff, "轨迹");
        Activity track = AppDriver.next(10000);
        assertTrue(track instanceof TrajectoryMapActivity);
        // The person id is passed as an int under "persionid".
        assertEquals(1003, track.getIntent().getIntExtra("persionid", 0));
        // Two stored fixes today, about 0.8 km apart.
        assertTrue(AppDriver.waitFor(() -> text(track, R.id.tv_distance).matches("巡更里程：0\\.[6-9]\\d\\d公里"), 10000));
    }

    @Test
    public void eventChartReceivesTheMonthsEventsByType() throws Exception {
        dashboard();
        WebView web = manager.findViewById(R.id.webView_ele_event);
        ShadowWebView page = shadowOf(web);
        // The chart page is loaded by URL; data is sent only after the page reports it has
        // finished.
        assertEquals(Consts.EVENT_HTML_URL, page.getLastLoadedUrl());
        // Robolectric never finishes loading the page, so the finish callback is invoked by hand
        // to trigger the data push.
        page.getWebViewClient().onPageFinished(web, Consts.EVENT_HTML_URL);
        assertTrue(AppDriver.waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:setData("), 10000));
        // The data arrives as a javascript:setData(...) URL; stripping the wrapper leaves a JSON
        // array with a "num" per event type.
        JSONArray types = JSON.parseArray(page.getLastLoadedUrl().replaceAll("^javascript:setData\\((.*)\\)$", "$1"));
        int total = 0;
        for (int i = 0; i < types.size(); i++) total += types.getJSONObject(i).getIntValue("num");
        int events = 0;
        for (Store.Event e : backend.store().events) {
            // The prefix picks this month; a time on today, such as today's date followed by "
            // 23:59:59", sorts below today's date followed by " 99" because '2' < '9', while
            // tomorrow's date sorts above it, so later days of the month are left out.
            if (e.eventTime.startsWith(today().substring(0, 7)) && e.eventTime.compareTo(today() + " 99") < 0) events++;
        }
        // The per-type numbers must add up to the month's event count.
        assertEquals(events, total);
    }
}

/*
 * Tests the electronic patrol screen's task list, statistics page and emergency alarm. The first
 * test opens it from the home menu, checks that each of today's routes is listed once and follows
 * the first task's patrol button to its points. The second drives the WebView client by hand: a
 * finished page triggers a data request, whose result is pushed back into the page as a
 * javascript:setData(...) URL and parsed here. The third turns on the Gps helper, feeds it fixes,
 * taps the alarm view and reads the new event from the store.
 */
package com.dravevel.activity.ele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dravevel.AppDriver;
import com.dravevel.Gps;
import com.dravevel.activity.mine.TaskActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ElectronicPatrolTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void patrollerSeesTodaysTasksAndOpensOne() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("电子巡更"), 10000);
        AppDriver.click(main, "电子巡更");
        final Activity patrol = AppDriver.next(10000);
        assertTrue(patrol instanceof ElectronicPatrolActivity);
        // Today's tasks of the patroller, each with its route; tomorrow's is not listed.
        Store store = backend.store();
        // Route 2's name appearing marks the list as loaded.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(patrol).contains(store.patrolRoute(2).name), 10000));
        List<String> texts = AppDriver.texts(patrol);
        // Each of routes 1 and 2 appears exactly once.
        assertEquals(1, Collections.frequency(texts, store.patrolRoute(1).name));
        assertEquals(1, Collections.frequency(texts, store.patrolRoute(2).name));

        // The first task's patrol button opens its points.
        AppDriver.click(patrol, "巡更");
        final Activity task = AppDriver.next(10000);
        assertTrue(task instanceof TaskActivity);
        // The task id must be 1. The default 0 would show up if the extra were absent.
        assertEquals(1, task.getIntent().getIntExtra("taskid", 0));
        for (int pointId : store.patrolRoute(1).pointIds) {
            String name = store.patrolPoint(pointId).name;
            assertTrue(name, AppDriver.waitFor(() -> AppDriver.texts(task).contains(name), 10000));
        }
    }

    private static Activity patrolScreen() throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ElectronicPatrolActivity.class));
    }

    @Test
    public void statisticsPageReceivesTheMonthsCompletion() throws Exception {
        AppDriver.login("admin", "123456");
        Activity patrol = patrolScreen();
        // This is a plain Android WebView, so it is shadowed directly without unwrapping.
        WebView web = patrol.findViewById(R.id.webView_ele_an);
        ShadowWebView page = shadowOf(web);
        assertEquals(Consts.STATISTICS_HTML_URL, page.getLastLoadedUrl());
        // The chart page has loaded: its data is requested and handed to the page's setData().
        page.getWebViewClient().onPageFinished(web, Consts.STATISTICS_HTML_URL);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertTrue(AppDriver.waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:setData("), 10000));
        // The regex keeps only what lies between setData( and the final ), which is the JSON
        // argument.
        JSONObject data = JSON.parseObject(page.getLastLoadedUrl().replaceAll("^javascript:setData\\((.*)\\)$", "$1"));
        assertEquals(month, data.getString("date"));
        // A positive onTime count shows the month's completions came through, not just the date.
        assertTrue(data.getIntValue("onTime") > 0);
    }

    @Test
    public void emergencyAlarmIsStoredAtTheCurrentPlaceThenOffersTheMeeting() throws Exception {
        AppDriver.login("admin", "123456");
        Gps.on();
        ElectronicPatrolActivity patrol = (ElectronicPatrolActivity) patrolScreen();
        // Until a fix comes (a failed attempt is reported as 0.0).
        for (int i = 0; i < 5 && !patrol.getLat().startsWith("36."); i++) {
            Gps.fixAt(36.6196, 101.7721);
        }
        // Taken before the tap, so the new alarm is at index before.
        int before = backend.store().events.size();
        // The alarm button is hidden in this build; its handler is what a tap would run.
        patrol.findViewById(R.id.tv_onepolice).performClick();
        // The latest toast is the failure message, so a failed request shows its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(() -> backend.store().events.size() == before + 1, 10000));
        Store.Event alarm = backend.store().events.get(before);
        // The alarm is stored with this event type and the logged-in user's id as walkId.
        assertEquals("protalEvent_7", alarm.eventType);
        assertEquals("1001", alarm.walkId);
        // Latitude is stored as text. The fix at 36.6196 must come back within 0.01 of 36.62.
        assertEquals(36.62, Double.parseDouble(alarm.latitude), 0.01);
        assertTrue(AppDriver.waitFor(() -> "紧急报警成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the success toast, a dialog is left showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

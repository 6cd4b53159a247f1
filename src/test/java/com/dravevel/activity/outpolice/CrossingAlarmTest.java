/*
 * Robolectric tests drive the crossing-alarm screens through the app's UI and compare what they
 * show with the backend store's crossingAlarms list. Each expected value comes from that same
 * list, by matching each alarm's dateTime against today's date formatted as yyyy or yyyy-MM-dd, so
 * the checks follow whatever dates the store holds. Screens are reached in two ways: from the home
 * menu after logging in, or by starting the list activity directly with an intent extra.
 * AppDriver.next then yields the activity that a click started.
 */
package com.dravevel.activity.outpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.backend.Backend;
import stub.backend.Store;

/** A tall screen, so that every row of the lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CrossingAlarmTest {
    /**
     * Set in setUp and stopped in tearDown, so every test's requests reach a backend that lives
     * only for that test.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The stand-in's alarms whose time starts with the prefix (a year or a day). */
    private int count(String prefix, boolean unviewedOnly) {
        int n = 0;
        for (Store.CrossingAlarm a : backend.store().crossingAlarms) {
            // A year prefix such as "yyyy" matches every day of that year, while a full
            // "yyyy-MM-dd" prefix matches one day. With unviewedOnly set, alarms already viewed
            // are skipped, so the result is the unviewed count the list screen shows.
            if (a.dateTime.startsWith(prefix) && !(unviewedOnly && a.viewed)) n++;
        }
        return n;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String now(String pattern) {
        // Formats in the JVM's default locale and time zone, so the prefixes follow the clock the
        // test runs on.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static Activity openFromMenu() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        // The menu entry appears only once the home screen has loaded after login, so the click
        // waits for its text first.
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("越界告警"), 10000);
        AppDriver.click(main, "越界告警");
        return AppDriver.next(10000);
    }

    @Test
    public void menuShowsTotalsAndTodaysAlarmsAndOpensOne() throws Exception {
        Activity alarms = openFromMenu();
        assertTrue(alarms instanceof OutPoliceMainActivity);
        String year = String.valueOf(count(now("yyyy"), false));
        // The year total is awaited because the screen fills it in after loading. The day total is
        // then read without waiting, so it relies on arriving in the same load.
        assertTrue(AppDriver.waitFor(() -> text(alarms, R.id.tv_yjgl_year).equals(year), 10000));
        assertEquals(String.valueOf(count(now("yyyy-MM-dd"), false)), text(alarms, R.id.tv_yjgl_day));

        AppDriver.click(alarms, "列表");
        Store.CrossingAlarm first = null;
        for (Store.CrossingAlarm a : backend.store().crossingAlarms) {
            // Keeps today's alarm with the greatest dateTime string, the newest one when the
            // timestamps share one fixed width. If no alarm is dated today, first stays null and
            // the next line throws.
            if (a.dateTime.startsWith(now("yyyy-MM-dd")) && (first == null || a.dateTime.compareTo(first.dateTime) > 0)) first = a;
        }
        String shown = first.dateTime;
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(alarms).contains(shown), 10000));
        AppDriver.click(alarms, shown);
        Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof OutPoliceDetailActivity);
        // The detail must show the viewed or unviewed tag that matches the store's flag for this
        // alarm.
        String name = first.name, tag = first.viewed ? "已查看" : "未查看";
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail).contains(name), 10000));
        assertTrue(AppDriver.texts(detail).contains(tag));
    }

    @Test
    public void yearListShowsThatYearsAlarmsOnly() throws Exception {
        Activity alarms = openFromMenu();
        AppDriver.click(alarms, "本年报警");
        Activity all = AppDriver.next(10000);
        assertTrue(all instanceof OutPoliceAllActivity);
        String year = now("yyyy");
        assertTrue(AppDriver.waitFor(() -> text(all, R.id.tv_all).equals(String.valueOf(count(year, false))), 10000));
        for (Store.CrossingAlarm a : backend.store().crossingAlarms) {
            assertEquals(a.dateTime, a.dateTime.startsWith(year), AppDriver.texts(all).contains(a.dateTime));
        }
    }

    @Test
    public void markingAnAlarmViewedLowersTheUnviewedCount() throws Exception {
        AppDriver.login("admin", "123456");
        String today = now("yyyy-MM-dd");
        // The "OutYear" extra is given a full day string here, not just a year, so the list shows
        // only today's alarms.
        Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), OutPoliceListActivity.class)
                .putExtra("OutYear", today));
        String before = String.valueOf(count(today, true));
        assertTrue(AppDriver.waitFor(() -> text(list, R.id.tv_uncomplte).equals(before), 10000));
        Store.CrossingAlarm unviewed = null;
        for (Store.CrossingAlarm a : backend.store().crossingAlarms) {
            // Ends on the last of today's unviewed alarms in store order. The test needs at least
            // one such alarm.
            if (a.dateTime.startsWith(today) && !a.viewed) unviewed = a;
        }
        AppDriver.click(list, unviewed.dateTime);
        Activity detail = AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail).contains("标记为已查看"), 10000));
        AppDriver.click(detail, "标记为已查看");
        String after = String.valueOf(Integer.parseInt(before) - 1);
        assertTrue(AppDriver.waitFor(() -> text(list, R.id.tv_uncomplte).equals(after), 10000));
        // The store object itself is checked, so the marking must have reached the backend and not
        // only the screen.
        assertTrue(unviewed.viewed);
        // Marking an alarm as viewed closes the detail screen, which hands control back to the
        // list whose count was just checked.
        assertTrue(detail.isFinishing());
    }
}

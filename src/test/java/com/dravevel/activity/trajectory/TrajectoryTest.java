/*
 * Robolectric tests open the track entries of the SLMH main screen after login: the list of the
 * week's patrol tasks leading to a track map, and the staff position map. Expected rows and names
 * come from backend.store().patrolRoute, and the map's distance text is matched against a pattern,
 * not an exact value. The positions field is set only by the test that opens the position map, so
 * that tearDown can pause that map before the backend stops.
 */
package com.dravevel.activity.trajectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.activity.PersonPositionActivity;
import com.dravevel.activity.SlmhMainActivity;
import com.dravevel.scenic.qhls.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stub.backend.Backend;

/** The SLMH shell's track entries (J17): my week's patrol tasks with their tracks, and staff positions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TrajectoryTest {
    private Backend backend;
    private Activity main;
    /**
     * Stays null unless a test opens the position map; tearDown checks for null before pausing it.
     */
    private Activity positions;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppDriver.login("admin", "123456");
        main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SlmhMainActivity.class));
    }

    @After
    public void tearDown() {
        // Leaving the position map pauses it, which stops its 5-second refresh.
        if (positions != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(positions);
            // Runs the work the pause posted before the backend stops.
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();
    }

    @Test
    public void weeksTasksOpenTheTrackOfTheOnesWithPositions() throws Exception {
        AppDriver.click(main, "我的");
        AppDriver.click(main, "巡检轨迹");
        Activity list = AppDriver.next(10000);
        assertTrue(list instanceof TrajectoryListActivity);
        // This week's tasks up to today (yesterday's and today's), not tomorrow's.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("过期未完成") || AppDriver.texts(list).contains("按期完成"), 10000));
        // Rows are counted by route name: route 1 appears on two tasks, route 2 on one.
        assertEquals(2, Collections.frequency(AppDriver.texts(list), backend.store().patrolRoute(1).name));
        assertEquals(1, Collections.frequency(AppDriver.texts(list), backend.store().patrolRoute(2).name));
        // This afternoon's task has no positions yet.
        AppDriver.click(list, backend.store().patrolRoute(2).name);
        // A task with no recorded positions shows a toast instead of opening the map.
        assertEquals("暂无轨迹!", ShadowToast.getTextOfLatestToast());
        AppDriver.click(list, backend.store().patrolRoute(1).name);
        Activity map = AppDriver.next(10000);
        assertTrue(map instanceof TrajectoryMapActivity);
        // The map is opened for person 1001, sent under the "persionid" extra.
        assertEquals(1001, map.getIntent().getIntExtra("persionid", 0));
        TextView distance = map.findViewById(R.id.tv_distance);
        // Accepts a distance of 0.1 to 0.999 km with exactly three decimals. For example,
        // "0.123公里" matches, while "0.05公里" and "1.000公里" do not.
        assertTrue(AppDriver.waitFor(() -> distance.getText().toString().matches("巡更里程：0\\.[1-9]\\d\\d公里"), 10000));
    }

    @Test
    public void staffPositionsCountThoseSeenToday() throws Exception {
        AppDriver.click(main, "人员定位");
        positions = AppDriver.next(10000);
        assertTrue(positions instanceof PersonPositionActivity);
        TextView online = positions.findViewById(R.id.tv_count_online);
        // Three staff members count as online.
        assertTrue(AppDriver.waitFor(() -> "3".equals(online.getText().toString()), 10000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(positions).contains("全部景区"), 10000));
    }
}

/*
 * Checks the task list opened with taskdate "today" for the admin user. Checking in succeeds only
 * when the current fix lies near the point, a search narrows the rows to the point searched for,
 * and the route button passes the current fix and the point's coordinates to the route screen.
 * todaysTasks logs in, switches the stub GPS on and waits for a seeded point name; rowButton
 * reaches a row's button by climbing two parents from the point's name. Point states are read from
 * patrol task 1 in the store: 3 while open, 4 or 5 once checked in.
 */
package com.dravevel.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.Gps;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.backend.Store;

/** Today's tasks as MeFragment opens them; the check-in rests on the distance to the point. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TaskCheckInTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity todaysTasks() throws Exception {
        AppDriver.login("admin", "123456");
        Gps.on();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class);
        Bundle b = new Bundle();
        b.putString("taskdate", "today");
        intent.putExtras(b);
        final Activity tasks = AppDriver.start(intent);
        // Waits for a seeded point name so the rows exist before any test looks them up.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tasks).contains("观景台"), 10000));
        return tasks;
    }

    /** A button (check-in, route) of the row showing the point's name. */
    private static TextView rowButton(Activity tasks, String point, int id) {
        View name = AppDriver.find(tasks.findViewById(R.id.task_rv), point);
        // Relies on the name view sitting two levels below the view that holds the row's buttons.
        return (TextView) ((ViewGroup) name.getParent().getParent()).findViewById(id);
    }

    private static TextView checkIn(Activity tasks, String point) {
        return rowButton(tasks, point, R.id.tv_daka);
    }

    /** A point of the admin's first task today. */
    private Store.TaskPoint point(int index) {
        // The tests pair point(1) with patrol point 2 and point(2) with patrol point 3.
        return backend.store().patrolTask(1).points.get(index);
    }

    @Test
    public void checkInNearThePointMarksItDone() throws Exception {
        final Activity tasks = todaysTasks();
        Store.PatrolPoint centre = backend.store().patrolPoint(2);
        // The fix is set on the point's own coordinates, a distance of zero.
        Gps.fixAt(Double.parseDouble(centre.latitude), Double.parseDouble(centre.longitude));
        assertEquals(3, point(1).status);
        checkIn(tasks, centre.name).performClick();
        // The stored point leaves status 3; both 4 and 5 count as checked in.
        assertTrue(AppDriver.waitFor(() -> point(1).status == 4 || point(1).status == 5, 10000));
        // Once checked in, the button text starts with the point's recorded play time.
        assertTrue(AppDriver.waitFor(() -> checkIn(tasks, centre.name).getText().toString().startsWith(point(1).playTime), 10000));
    }

    @Test
    public void checkInFarFromThePointOrBeforeAnyFixIsRefused() throws Exception {
        final Activity tasks = todaysTasks();
        Store.PatrolPoint centre = backend.store().patrolPoint(2);
        // Taken first so the end of the test can show that neither refusal sent a request.
        int before = backend.requestCount();
        // Before any fix the distance is unknown, so even the point itself is refused.
        checkIn(tasks, centre.name).performClick();
        // A condition that is never true makes the wait run the looper for the full 500 ms; its
        // result is ignored.
        AppDriver.waitFor(() -> false, 500);
        assertEquals("您不在巡检点附近不能打卡!!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, point(1).status);

        // Cleared so the second check cannot pass on the toast from the first refusal.
        ShadowToast.reset();
        Gps.fixAt(Double.parseDouble(centre.latitude), Double.parseDouble(centre.longitude));
        // The fix is at point 2 while the check-in is at point 3, too far away to be accepted.
        checkIn(tasks, backend.store().patrolPoint(3).name).performClick();
        AppDriver.waitFor(() -> false, 500);
        assertEquals("您不在巡检点附近不能打卡!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.requestCount());
        assertEquals(3, point(2).status);
    }

    @Test
    public void anOpenPointFoundBySearchOffersCheckInInTheClosedRowsPlace() throws Exception {
        final Activity tasks = todaysTasks();
        // closed is the point of the task's first entry, already at status 4; open is patrol point
        // 2, still open.
        Store.PatrolPoint closed = backend.store().patrolPoint(point(0).pointId), open = backend.store().patrolPoint(2);
        assertEquals(4, point(0).status);
        EditText search = tasks.findViewById(R.id.searchET);
        for (String name : new String[]{closed.name, open.name}) {
            search.setText(name);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // After each search the other point's name must have left the list; the ternary picks
            // which name that is.
            assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(tasks).contains(name.equals(open.name) ? closed.name : open.name), 10000));
        }
        // The open point's row still offers 打卡, the check-in action.
        assertEquals("打卡", checkIn(tasks, open.name).getText().toString());
    }

    @Test
    public void routeToAPointStartsFromTheCurrentPlace() throws Exception {
        final Activity tasks = todaysTasks();
        Store.PatrolPoint here = backend.store().patrolPoint(2), there = backend.store().patrolPoint(3);
        Gps.fixAt(Double.parseDouble(here.latitude), Double.parseDouble(here.longitude));
        rowButton(tasks, there.name, R.id.tv_route_line).performClick();
        Activity route = AppDriver.next(10000);
        assertTrue(route instanceof RouteActivity);
        // Both extras are two-element arrays of latitude then longitude.
        double[] start = route.getIntent().getDoubleArrayExtra("startpoint");
        double[] stop = route.getIntent().getDoubleArrayExtra("stoppoint");
        // The destination is the stored coordinates unchanged, so the tolerance is tight; the
        // start below gets 0.005 degrees to absorb the conversion.
        assertEquals(Double.parseDouble(there.latitude), stop[0], 1e-9);
        assertEquals(Double.parseDouble(there.longitude), stop[1], 1e-9);
        // The fix as AMap reports it (GCJ-02 lies a few hundred metres off WGS-84).
        assertEquals(Double.parseDouble(here.latitude), start[0], 0.005);
        assertEquals(Double.parseDouble(here.longitude), start[1], 0.005);
    }
}

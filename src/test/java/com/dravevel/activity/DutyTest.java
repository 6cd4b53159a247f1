/*
 * Checks that the duty calendar marks exactly the current month's days on which the backend holds
 * shifts for a person. One test checks the logged-in user's own month, the other a member's month
 * opened by the admin from the staff roster. Expected days come from the store's shifts filtered
 * by month prefix. Shown days come from walking the calendar's view tree and reading the day label
 * of each cell whose duty mark is visible. Both sides are TreeSets of unpadded day-number strings,
 * so they compare equal regardless of order.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Set;
import java.util.TreeSet;

import stub.backend.Backend;
import stub.backend.Store;

/** A tall screen, so that every week of the month grid is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DutyTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Days of the current month the stand-in holds shifts for. */
    private Set<String> shiftDays(String personId) {
        // The yyyy-MM prefix of today selects only the current month's shifts, which is the month
        // the calendar opens on.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        Set<String> days = new TreeSet<>();
        for (Store.Shift shift : backend.store().shifts) {
            if (shift.personId.equals(personId) && shift.date.startsWith(month)) {
                // Shift dates are read as yyyy-MM-dd: substring(8) takes the day, and parseInt
                // drops a leading zero, so a day part of 05 becomes 5 to match the cell label.
                days.add(String.valueOf(Integer.parseInt(shift.date.substring(8))));
            }
        }
        return days;
    }

    /** Day numbers of the calendar cells that carry the duty mark. */
    private static Set<String> markedDays(Activity duty) {
        Set<String> days = new TreeSet<>();
        collect(duty.findViewById(R.id.dutyCC), days);
        return days;
    }

    /**
     * A group whose direct child is the duty mark counts as one day cell. Its label is read only
     * when the mark is visible, and the walk stops there. The parent check keeps outer containers
     * out, because their findViewById also reaches a mark nested deeper. Every other group is
     * recursed into child by child, and plain views are ignored.
     */
    private static void collect(View view, Set<String> days) {
        View mark = view.findViewById(R.id.onDutyTV);
        if (view instanceof ViewGroup && mark != null && mark.getParent() == view) {
            if (mark.getVisibility() == View.VISIBLE) {
                days.add(((TextView) view.findViewById(R.id.dateTV)).getText().toString());
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }

    @Test
    public void ownMonthMarksTheSeededShifts() throws Exception {
        AppDriver.login("wangfang", "654321");
        final Activity duty = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DutyActivity.class));
        final Set<String> expected = shiftDays("1002");
        // A non-empty expectation keeps the comparison from passing on a calendar that simply
        // shows no marks.
        assertFalse(expected.isEmpty());
        // Polls for up to 10 s because the marks appear only after the shifts have loaded.
        assertTrue(AppDriver.waitFor(() -> markedDays(duty).equals(expected), 10000));
    }

    @Test
    public void leaderOpensAMembersMonthFromTheStaffRoster() throws Exception {
        AppDriver.login("admin", "123456");
        Activity duty = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DutyActivity.class));
        // These two taps lead from the duty screen to the staff roster, which the instanceof check
        // below confirms.
        AppDriver.click(duty, "我的值班安排");
        AppDriver.click(duty, "员工值班安排");
        final Activity roster = AppDriver.next(10000);
        assertTrue(roster instanceof EmployeeDutyActivity);

        final Store.Person member = backend.store().person("1003");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(roster).contains(member.name), 10000));
        AppDriver.click(roster, member.name);
        final Activity memberDuty = AppDriver.next(10000);
        // The member's id must reach the new duty screen as its personId extra, and the marks are
        // then compared with that person's shifts.
        assertEquals("1003", memberDuty.getIntent().getStringExtra("personId"));
        final Set<String> expected = shiftDays("1003");
        assertTrue(AppDriver.waitFor(() -> markedDays(memberDuty).equals(expected), 10000));
    }
}

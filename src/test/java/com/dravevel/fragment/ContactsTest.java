/*
 * Robolectric tests of the contacts tab, run against the stub backend. Each test starts the
 * backend, logs in as admin and opens the 通讯录 tab. It then drives the screen through AppDriver and
 * checks what it shows against the backend's seeded Store data. One test follows a department to
 * one of its people and confirms a dial. The other searches by name and checks both the matching
 * list and the empty view.
 */
package com.dravevel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.dravevel.AppDriver;
import com.dravevel.activity.MainActivity;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private Backend backend;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before login, because login goes through it.
        backend = Backend.start();
        main = AppDriver.login("admin", "123456");
        AppDriver.click(main, "通讯录");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void search(String key) {
        // The search field is looked up in the view of the fragment at index 1 of MainActivity's
        // fragment list.
        EditText searchET = ((MainActivity) main).getFragments().get(1).getView().findViewById(R.id.searchET);
        searchET.setText(key);
        // Only an ACTION_UP enter key is dispatched, and the test relies on that key to run the
        // search.
        searchET.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void departmentOpensItsPeopleAndAPersonIsDialled() throws Exception {
        final Store.Dept dept = backend.store().departments.get(0);
        // The department list loads asynchronously, so the test waits up to 10 s for the first
        // department's name to appear.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains(dept.name), 10000));
        AppDriver.click(main, dept.name);
        Store.Person person = null;
        // Each match overwrites person, so the last staff member of the department is kept. If the
        // department has no staff, person stays null and the next assertion throws a
        // NullPointerException.
        for (Store.Person p : backend.store().staff) {
            if (p.deptId.equals(dept.id)) {
                person = p;
            }
        }
        assertTrue(AppDriver.texts(main).contains(person.phone));

        AppDriver.click(main, person.phone);
        // This confirms the dialog that tapping the number opens. Idling the main looper then runs
        // the work the click posted, so the dial intent is queued before it is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + person.phone, dial.getDataString());
    }

    @Test
    public void searchListsTheMatchingStaffOrNothing() throws Exception {
        // This is the third seeded staff member, searched by full name.
        final Store.Person person = backend.store().staff.get(2);
        search(person.name);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains(person.phone), 10000));
        // Only staff whose names do not contain the searched name must be absent, because a longer
        // name containing it may rightly match too.
        for (Store.Person other : backend.store().staff) {
            if (!other.name.contains(person.name)) {
                assertFalse(AppDriver.texts(main).contains(other.phone));
            }
        }

        search("不存在的人");
        final ViewAnimator va = main.findViewById(R.id.contactVa);
        // Child 1 of contactVa is the view for no results, and child 0 is the list.
        assertTrue(AppDriver.waitFor(() -> va.getDisplayedChild() == 1, 10000));

        // A later search that finds someone shows the list again.
        search(person.name);
        assertTrue(AppDriver.waitFor(() -> va.getDisplayedChild() == 0, 10000));
    }
}

/*
 * Checks the emergency plan list. After the seeded plans and every plan type name have loaded, a
 * name search must leave exactly the plans whose names contain the keyword, and tapping one must
 * open its detail screen. The store's plan at index 3 acts as a marker: waiting for it to appear
 * and then to vanish tells the test when each load has finished.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class EmerPlanTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Started as the SLMH home's "yjya" entry starts it: a plain intent. */
    @Test
    public void searchByNameFindsOnlyMatchingPlansAndOpensOne() throws Exception {
        AppDriver.login("admin", "123456");
        Activity plans = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EmerPlanActivity.class));
        Store.Plan other = backend.store().plans.get(3);
        // The result of this wait is ignored; if loading did not finish, the type-name assertions
        // below fail instead.
        AppDriver.waitFor(() -> AppDriver.texts(plans).contains(other.name), 10000);
        for (Store.PlanType type : backend.store().planTypes) {
            assertTrue(type.name, AppDriver.texts(plans).contains(type.name));
        }

        // The toolbar's right button brings up the search field that is filled on the next lines.
        plans.findViewById(R.id.toolbar_right_view).performClick();
        EditText search = (EditText) plans.findViewById(R.id.edit_view);
        search.setText("天气");
        // Only an ENTER key-up event is dispatched, and the search must run on that event.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppDriver.waitFor(() -> !AppDriver.texts(plans).contains(other.name), 10000);
        List<String> texts = AppDriver.texts(plans);
        for (Store.Plan plan : backend.store().plans) {
            // Each stored plan must be shown exactly when its name contains the keyword, which
            // catches both a missing match and a leftover non-match.
            assertTrue(plan.name, texts.contains(plan.name) == plan.name.contains("天气"));
        }

        Store.Plan found = backend.store().plans.get(0);
        AppDriver.click(plans, found.name);
        Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof EmerPlanDetailsActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail).contains(found.name), 10000));
        // The detail screen must show the chosen plan and not the marker plan.
        assertFalse(AppDriver.texts(detail).contains(other.name));
    }
}

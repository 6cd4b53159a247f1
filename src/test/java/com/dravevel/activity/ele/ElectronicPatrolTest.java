package com.dravevel.activity.ele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravevel.AppDriver;
import com.dravevel.activity.mine.TaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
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
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(patrol).contains(store.patrolRoute(2).name), 10000));
        List<String> texts = AppDriver.texts(patrol);
        assertEquals(1, Collections.frequency(texts, store.patrolRoute(1).name));
        assertEquals(1, Collections.frequency(texts, store.patrolRoute(2).name));

        // The first task's patrol button opens its points.
        AppDriver.click(patrol, "巡更");
        final Activity task = AppDriver.next(10000);
        assertTrue(task instanceof TaskActivity);
        assertEquals(1, task.getIntent().getIntExtra("taskid", 0));
        for (int pointId : store.patrolRoute(1).pointIds) {
            String name = store.patrolPoint(pointId).name;
            assertTrue(name, AppDriver.waitFor(() -> AppDriver.texts(task).contains(name), 10000));
        }
    }
}

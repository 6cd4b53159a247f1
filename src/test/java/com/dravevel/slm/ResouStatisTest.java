/*
 * Checks that the resource statistics screen lists each resource kind in the store with its count.
 * After login the test starts ResouStatisActivity with a plain intent and waits until more than
 * three texts are shown; the wait's result is not asserted. For each kind it counts the store's
 * resources whose kind field equals the kind's name, and it expects a single text made of the
 * name, a newline and that count.
 */
package com.dravevel.slm;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dravevel.AppDriver;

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
public class ResouStatisTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Started as the SLMH home's "zytj" entry starts it: a plain intent. */
    @Test
    public void showsEveryResourceKindWithItsCount() throws Exception {
        AppDriver.login("admin", "123456");
        Activity statis = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ResouStatisActivity.class));
        AppDriver.waitFor(() -> AppDriver.texts(statis).size() > 3, 10000);
        List<String> texts = AppDriver.texts(statis);
        assertTrue(texts.contains("资源统计"));
        for (Store.ResourceKind kind : backend.store().resourceKinds) {
            int num = 0;
            // For example, a kind with three matching resources must appear as its name, a newline
            // and "3". A kind with no resources must show "0".
            for (Store.Resource r : backend.store().resources) if (kind.name.equals(r.kind)) num++;
            // The message includes every text on the screen, so a failure shows what was displayed
            // instead.
            assertTrue(kind.name + " in " + texts, texts.contains(kind.name + "\n" + num));
        }
    }
}

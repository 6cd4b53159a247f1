/*
 * Checks the app's start path with no saved account and the login form's own field checks. The
 * first test follows the launcher through the guide to a login form with visible fields. The
 * second opens the login screen directly and shows that empty fields raise toasts, send no request
 * and start no screen.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Started even though no test here should reach it, so requestCount can prove that nothing
        // was sent.
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launcherShowsGuideThenLoginWithoutSavedAccount() throws Exception {
        // With no argument, launch starts the app's launcher activity.
        Activity guide = AppDriver.launch();
        assertTrue(guide instanceof GuideActivity);
        Activity login = AppDriver.next(10000);
        assertTrue(login instanceof LoginActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.userNameET).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.passwordET).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginRL).getVisibility());
    }

    @Test
    public void emptyUserNameOrPasswordIsRefusedWithoutARequest() throws Exception {
        // Started directly, skipping the guide, so the only possible requests come from the login
        // button.
        Activity login = AppDriver.start(new android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.loginRL).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.userNameET)).setText("admin");
        login.findViewById(R.id.loginRL).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // The condition is never true, so this only lets 300 ms of background work run before
        // requests are counted.
        AppDriver.waitFor(() -> false, 300);
        assertEquals(0, backend.requestCount());
        // A timeout of 0 returns null when no activity was started.
        assertNull(AppDriver.next(0));
    }
}

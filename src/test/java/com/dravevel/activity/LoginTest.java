/*
 * Covers the three login paths against the stub backend. A manual login stores the account,
 * password and user and shows the home tab. Saved credentials log in from the launcher without
 * typing. A refused password shows the server's message, and with saved bad credentials the
 * launcher ends on the login screen.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravevel.AppDriver;
import com.dravevel.slm.SlmFirstPageFragment;
import com.dravevel.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void manualLoginStoresTheUserAndOpensTheHomeTab() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        assertTrue(main instanceof MainActivity);
        assertEquals("admin", SPUtil.getString("acc"));
        assertEquals("123456", SPUtil.getString("pd"));
        assertEquals("1001", SmartApplication.getInstance().getUser_2().getPersonId());
        // The role map's "top" list must hold as many entries as the stub's "top" array for admin.
        assertEquals(backend.store().roles.get("admin").getJSONArray("top").size(), SmartApplication.getInstance().getRoleMap().get("top").size());
        assertTrue(((MainActivity) main).getFragments().get(0) instanceof SlmFirstPageFragment);
        assertTrue(((MainActivity) main).getFragments().get(0).isVisible());
    }

    @Test
    public void savedAccountLogsInByItselfFromTheLauncher() throws Exception {
        SPUtil.putString("acc", "wangfang");
        SPUtil.putString("pd", "654321");
        AppDriver.launch();
        assertTrue(AppDriver.next(10000) instanceof MainActivity);
        // Saved account wangfang maps to person 1002, unlike admin's 1001.
        assertEquals("1002", SmartApplication.getInstance().getUser_2().getPersonId());
    }

    @Test
    public void refusedPasswordShowsTheServersMessageAndStays() throws Exception {
        // login gives null when no main screen opens.
        assertNull(AppDriver.login("admin", "wrong"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        SPUtil.putString("acc", "admin");
        SPUtil.putString("pd", "wrong");
        // With saved wrong credentials the automatic login fails, so the launcher must land on
        // LoginActivity.
        AppDriver.launch();
        assertTrue(AppDriver.next(10000) instanceof LoginActivity);
    }
}

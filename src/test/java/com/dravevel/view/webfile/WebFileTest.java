/*
 * Checks that, after login, going to the tab labelled "我的" and tapping the "应急上报" entry opens
 * BaseWebFileActivity with that title. The test takes the first child of web_file_container as the
 * Tencent SDK WebView, expects it not to be running on the X5 core, and reads the URL that was
 * last loaded from Robolectric's shadow of the platform view that getView() returns.
 */
package com.dravevel.view.webfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WebFileTest {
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
    public void emergencyReportEntryOpensTheReportForm() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        // Each click goes through AppDriver on the main screen. The second entry is only reached
        // after switching tabs with the first click.
        AppDriver.click(main, "我的");
        AppDriver.click(main, "应急上报");
        Activity page = AppDriver.next(10000);
        assertTrue(page instanceof BaseWebFileActivity);
        assertTrue(AppDriver.texts(page).contains("应急上报"));
        // Assumes that the page has placed its WebView as the container's first child.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_file_container)).getChildAt(0);
        assertFalse(web.getIsX5Core());
        // getView() is cast to the platform WebView, so that Robolectric's shadow can report the
        // last URL loaded.
        assertEquals("http://reports.example/emer/event.html",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }
}

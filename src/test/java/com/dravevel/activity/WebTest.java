/*
 * Checks the web pages hosted in the app and the JavaScript bridge their scripts call. One helper
 * unwraps the X5 WebView to the system WebView that Robolectric shadows. Another finds the bridge
 * object registered under a name and invokes a method on it by reflection, as page script would.
 * The first test opens the digital scenic page from the home menu, reads the user string and
 * checks which links leave the app. The second starts WebActivity directly and shows that the
 * bridge's API address follows the code extra.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.constant.Constants;
import com.dravevel.util.SPUtil;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** X5 without its core draws through the system WebView it holds. */
    static ShadowWebView system(WebView x5) {
        // getView yields the system WebView only without the X5 core, so the assert stops the test
        // early if the core is present.
        assertFalse(x5.getIsX5Core());
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /** What the page gets from calling the bridge object the activity registered under the name. */
    static Object callBridge(ShadowWebView web, String name, String method, Object... args) throws Exception {
        Object bridge = web.getJavascriptInterface(name);
        // Matches by name only, so the first declared method with that name is called. The args
        // must fit its parameters or invoke throws.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        // The missing method's name is the failure message.
        throw new AssertionError(method);
    }

    @Test
    public void digitalScenicMenuLoadsItsPageAndTheBridgeGivesTheUser() throws Exception {
        final Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("数字景区"), 10000);
        AppDriver.click(main, "数字景区");
        Activity page = AppDriver.next(10000);
        assertTrue(page instanceof BaseWebActivity);
        ShadowWebView web = system((WebView) page.findViewById(R.id.web_view));
        assertEquals("http://portal.example/dist_app/view/digital-scenic.html", web.getLastLoadedUrl());
        // The bridge returns comma-joined fields ending with the stored myLon and myLat. They are
        // read from storage here so the test does not depend on where location left them.
        assertEquals("1,qhls01,http://203.0.113.10:10098/api/," + SPUtil.getString("myLon") + "," + SPUtil.getString("myLat"),
                callBridge(web, "dataInfo", "getUserId"));
        // A link off the app's sites opens outside, where the bridge is not; its own pages stay.
        android.webkit.WebView view = (android.webkit.WebView) ((WebView) page.findViewById(R.id.web_view)).getView();
        // A return of true means the client took the URL itself. Here it starts an outside view
        // whose data is that URL.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/page.html"));
        assertEquals("http://other.example/page.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // A return of false means the WebView loads the app's own page in place.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://portal.example/dist_app/view/scenic-report.html"));
        callBridge(web, "dataInfo", "back");
        // Finishing may not happen within the bridge call, so it is polled before being asserted.
        AppDriver.waitFor(page::isFinishing, 10000);
        assertTrue(page.isFinishing());
    }

    /** WebActivity's caller (the analysis menu of the SLMH home) is not in the code; it sends code and url. */
    @Test
    public void analysisPageGetsTheApiOfItsCode() throws Exception {
        AppDriver.login("admin", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("code", "cxfx").putExtra("url", Constants.ANALYSES);
        ShadowWebView web = system((WebView) AppDriver.start(intent).findViewById(R.id.web_view));
        assertEquals(Constants.ANALYSES, web.getLastLoadedUrl());
        // Code cxfx yields this address, and jqll below yields a different one with an api path
        // and no trailing slash.
        assertEquals("http://203.0.113.2:21084/", callBridge(web, "dataInfo", "getUrl"));
        assertEquals("qhls01", callBridge(web, "dataInfo", "getVcode"));

        // The same intent is reused with only code changed, so url stays ANALYSES.
        intent.putExtra("code", "jqll");
        web = system((WebView) AppDriver.start(intent).findViewById(R.id.web_view));
        assertEquals("http://203.0.113.1:10098/api", callBridge(web, "dataInfo", "getUrl"));
        callBridge(web, "dataInfo", "callPhone", "13800000001");
        // callPhone starts an intent whose data is the number as a tel: URI.
        assertEquals("tel:13800000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}

/*
 * Checks location upload end to end in two app shells: AMap fixes reach the app, LocationService
 * starts, a fix is stored locally for the user with status 0, and an alarm-driven upload reaches
 * the stub backend and flips the row to status 1. ShadowAMapLocationClient replaces AMap's client.
 * It records every started listener in one static list, and fix pushes a test-built fix to each of
 * them. The shared helper needs the app to have started a client first. setUp clears the static
 * list because it outlives a single test.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.dravevel.AppDriver;
import com.dravevel.db.UserPointEntity;
import com.dravevel.services.LocationService;
import com.dravevel.smartscenicmanager.db.UserPointEntityDao;
import com.dravevel.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

/**
 * AMap classes must be instrumented for the shadow to take effect, hence the package listed here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationUploadTest.ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class LocationUploadTest {
    private Backend backend;

    /** The phone's location fixes: AMap's client hands the fix the test sends to its listener. */
    @Implements(AMapLocationClient.class)
    public static class ShadowAMapLocationClient {
        /**
         * Static, so it holds every listener from every client instance until setUp clears it.
         */
        static final List<AMapLocationListener> started = new ArrayList<>();
        private AMapLocationListener listener;

        /**
         * Empty, so AMap's real constructor body does not run under test.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            // A listener started twice is listed twice and would receive each fix twice; stop and
            // destroy remove one occurrence.
            started.add(listener);
        }

        @Implementation
        protected void stopLocation() {
            started.remove(listener);
        }

        @Implementation
        protected void onDestroy() {
            started.remove(listener);
        }

        /**
         * Builds a "gps" AMapLocation with the given coordinates and a fixed address. It iterates
         * a copy so listeners that stop or start during the callback do not change the list being
         * walked.
         */
        static void fix(double lat, double lon) {
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(lat);
            location.setLongitude(lon);
            location.setAddress("青海湖二郎剑景区");
            for (AMapLocationListener l : new ArrayList<>(started)) {
                l.onLocationChanged(location);
            }
        }
    }

    @Before
    public void setUp() {
        backend = Backend.start();
        ShadowAMapLocationClient.started.clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Two fixes after the shell's start: the second is stored for the user and the clock sends it to the stand-in. */
    private void fixesAreStoredAndReachTheStandIn(Application app) throws Exception {
        // Waits until the app has started a location client.
        assertTrue(AppDriver.waitFor(() -> !ShadowAMapLocationClient.started.isEmpty(), 10000));
        // The first fix is what makes the app start LocationService. Robolectric only records the
        // start, so the service is built and run by hand with the recorded intent.
        ShadowAMapLocationClient.fix(36.8945, 100.1234);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);

        // Sent once the service is running; it must be stored as a row for person 1001 (admin)
        // with status 0, not yet uploaded.
        ShadowAMapLocationClient.fix(36.9012, 100.2034);
        UserPointEntityDao dao = SmartApplication.getInstance().getDaoSession().getUserPointEntityDao();
        // Latitude is stored as text, so the query compares against "36.9012".
        UserPointEntity stored = dao.queryBuilder().where(UserPointEntityDao.Properties.Latitude.eq("36.9012")).unique();
        assertEquals("1001", stored.getPersonId());
        assertEquals(0, stored.getStatus());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Robolectric never fires alarms itself, so the scheduled PendingIntent is sent directly
        // to trigger the upload.
        alarms.getNextScheduledAlarm().operation.send();
        assertTrue(AppDriver.waitFor(() -> !backend.store().locations.isEmpty(), 10000));
        Store.Located sent = backend.store().locations.get(0);
        assertEquals("1001", sent.personId);
        assertEquals("100.2034", sent.longitude);
        // After the backend accepts the point, the same row must change to status 1.
        assertTrue(AppDriver.waitFor(() -> dao.load(stored.getId()).getStatus() == 1, 10000));
    }

    private static Application grantedApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps permission prompts from blocking the shells.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    @Test
    public void aFixInTheSlmhShellIsStoredAndReachesTheStandIn() throws Exception {
        Application app = grantedApp();
        AppDriver.launch("com.dravevel.activity.SlmhGuideActivity");
        Activity main = AppDriver.login(AppDriver.next(10000), "admin", "123456");
        assertTrue(main instanceof SlmhMainActivity);
        fixesAreStoredAndReachTheStandIn(app);

        // Leaving with upload on asks first; confirming stops the clock and the service.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        main.dispatchKeyEvent(back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm button before checking the stopped service and
        // alarm.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // No scheduled alarm must remain.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void aFixInTheMainShellReachesTheStandInAndTheDashboards() throws Exception {
        Application app = grantedApp();
        assertTrue(AppDriver.login("admin", "123456") instanceof MainActivity);
        fixesAreStoredAndReachTheStandIn(app);
        // The web dashboards' bridge hands the last fix to the page.
        assertEquals("36.9012", SPUtil.getString("myLat"));
        assertEquals("100.2034", SPUtil.getString("myLon"));
    }
}

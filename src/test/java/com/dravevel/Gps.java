package com.dravevel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.APSService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Location fixes for AMap's location client from Robolectric's location stand-in: the client's
 * service (APSService) is bound in process and reads the GPS provider, where fixes are placed.
 */
public final class Gps {
    private Gps() {
    }

    /** Grants location, binds AMap's location service and turns GPS on; call before the screen starts. */
    public static void on() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        APSService service = Robolectric.buildService(APSService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APSService.class),
                service.onBind(new Intent(app, APSService.class)));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Places a GPS fix (WGS-84) and lets a few seconds pass so the client reports it (time passes
     * first too: a fix sooner than the client's interval after the last one is not delivered).
     */
    public static void fixAt(double latitude, double longitude) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppDriver.waitFor(() -> false, 300);
    }
}

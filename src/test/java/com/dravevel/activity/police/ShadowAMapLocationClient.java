package com.dravevel.activity.police;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's position for the tests: AMap's location client reports the fix (with its address,
 * as AMap's reverse geocoding gives it) once started. The real client needs AMap's location
 * service and servers.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private AMapLocationListener listener;

    /** Where the phone is: by the visitor centre of the seeded scenic area. */
    static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(36.8951);
        fix.setLongitude(100.1853);
        fix.setAltitude(3196);
        fix.setAdCode("632521");
        fix.setAddress("青海省海南藏族自治州共和县青海湖二郎剑景区南门");
        return fix;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        final AMapLocationListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onLocationChanged(fix()));
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}

/*
 * onStartCommand builds and starts the location client once and reuses it on later starts; each
 * successful fix is written through UserPointDbUtils, and onDestroy stops and frees the client.
 * START_STICKY asks the system to recreate the service after it is killed.
 */
package com.dravevel.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravevel.activity.SmartApplication;
import com.dravevel.db.UserPointDbUtils;

/**
 * Keeps the user's position while the app runs: each location fix is stored as a user point
 * (UserPointDbUtils) for the signed-in user, status 0 until LocationClockReceiver has sent it.
 */
public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient client;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check keeps a repeated start command from creating a second client.
        if (client == null) {
            client = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // A fix is asked for every 5000 ms; every other option keeps the library's default.
            option.setInterval(5000);
            client.setLocationOption(option);
            client.setLocationListener(this);
            client.startLocation();
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes with a nonzero error code, and any that arrive while no user is signed in, are
        // dropped.
        if (location != null && location.getErrorCode() == 0 && SmartApplication.getInstance().getUser_2() != null) {
            // Coordinates are stored as the text String.valueOf gives for the doubles.
            UserPointDbUtils.insertUserPoint(String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), location.getAddress(), 0);
        }
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

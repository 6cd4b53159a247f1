package com.dravevel.services;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.IOException;
import java.util.List;

/**
 * Wraps an AMap location client for screens that need the current position: start it with init
 * (or init2), receive each fix through the listener, and stop it when the screen closes.
 */
public class GaoDeLocation {

    /**
     * Location results. A fix gives the area code, the address, the coordinates (GCJ-02), the
     * street with its number and the altitude.
     */
    public interface OnGetCurrentLocationLisner {
        void onResult(String adCode, String address, double latitude, double longitude,
                      String street, Double altitude);

        void onError(String errorInfo);
    }

    private AMapLocationClient mLocationClient;
    private Context mContext;
    private OnGetCurrentLocationLisner mListener;

    /**
     * Starts continuous location every 2 seconds, network and GPS together, with addresses.
     */
    public void init(Context context, OnGetCurrentLocationLisner listener) {
        AMapLocationClientOption option = baseOption();
        option.setInterval(2000);
        start(context, listener, option);
    }

    /**
     * Starts continuous location for signing in: GPS preferred, every 3 seconds, with addresses.
     */
    public void init2(Context context, OnGetCurrentLocationLisner listener) {
        AMapLocationClientOption option = baseOption();
        option.setGpsFirst(true);
        option.setInterval(3000);
        start(context, listener, option);
    }

    /**
     * Stops location and frees the client; no callback comes after this.
     */
    public void stop() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    private AMapLocationClientOption baseOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setHttpTimeOut(30000);
        option.setLocationCacheEnable(true);
        return option;
    }

    private void start(Context context, OnGetCurrentLocationLisner listener, AMapLocationClientOption option) {
        stop();
        mListener = listener;
        mContext = context.getApplicationContext();
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                deliver(location);
            }
        });
        mLocationClient.startLocation();
    }

    private void deliver(final AMapLocation location) {
        final OnGetCurrentLocationLisner listener = mListener;
        if (listener == null) {
            return;
        }
        if (location == null) {
            listener.onError("定位失败");
            return;
        }
        if (location.getErrorCode() != 0) {
            listener.onError(location.getErrorCode() + ":" + location.getErrorInfo());
            return;
        }
        final String street = nonNull(location.getStreet()) + nonNull(location.getStreetNum());
        String address = location.getAddress();
        if (TextUtils.isEmpty(address)) {
            // The geocoder blocks on the network, so it runs off the main thread, where AMap
            // calls back; the fix is delivered there once named, unless stop came first.
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String found = geocode(location.getLatitude(), location.getLongitude());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener == listener) {
                                listener.onResult(nonNull(location.getAdCode()), found,
                                        location.getLatitude(), location.getLongitude(), street, location.getAltitude());
                            }
                        }
                    });
                }
            }).start();
            return;
        }
        listener.onResult(nonNull(location.getAdCode()), nonNull(address),
                location.getLatitude(), location.getLongitude(), street, location.getAltitude());
    }

    /**
     * The address of a fix that came without one (a GPS fix before AMap's server has named the
     * place), from the platform geocoder; empty when it has none.
     */
    private String geocode(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> found = new Geocoder(mContext).getFromLocation(latitude, longitude, 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // no address
        }
        return "";
    }

    private static String nonNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}

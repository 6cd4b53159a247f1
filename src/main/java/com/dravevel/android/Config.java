package com.dravevel.android;

import com.amap.api.maps.model.LatLng;

/**
 * Per-customer settings of this build: the app id the version server and the per-customer
 * labels use, and the scenic area's map centre and bounds.
 */
public class Config {
    public static final String VERSIONAPPID = "98277";
    public static final LatLng mCenterLatLng = new LatLng(36.6230, 101.7780);
    public static final LatLng mSouthwestLatLng = new LatLng(36.6030, 101.7530);
    public static final LatLng mNortheastLatLng = new LatLng(36.6430, 101.8030);
}

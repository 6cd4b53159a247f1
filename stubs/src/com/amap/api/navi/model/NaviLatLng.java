// Stand-in for AMap navi (not served in a version compatible with 3dmap 8.0.0): only the members this app uses.
package com.amap.api.navi.model;

/** A latitude/longitude pair for route planning. */
public class NaviLatLng {

    private double latitude;
    private double longitude;

    public NaviLatLng() {
    }

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "NaviLatLng{" + latitude + ", " + longitude + "}";
    }
}

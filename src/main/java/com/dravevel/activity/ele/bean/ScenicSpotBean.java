/*
 * Holds one named place with its latitude and longitude as strings, through plain getters and
 * setters.
 */
package com.dravevel.activity.ele.bean;

/**
 * A scenic spot and its position, from rest/appcommon/getScenicSpotsLocation.
 */
public class ScenicSpotBean {
    private String name;
    /**
     * Both coordinates stay strings and are null until set, so parse and null-check them before
     * placing a marker.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}

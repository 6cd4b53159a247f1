/*
 * Holds one position as latitude and longitude strings plus a date-time string, with plain
 * accessors and no parsing.
 */
package com.dravevel.activity.mine.bean;

/**
 * One recorded position of a person's track, with its time.
 */
public class HistoryDetail {
    private String latitude;
    private String longitude;
    /**
     * The time stays text, so sorting or comparing positions by it needs parsing first.
     */
    private String dateTime;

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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}

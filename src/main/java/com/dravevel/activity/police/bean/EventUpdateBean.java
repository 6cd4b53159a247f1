/*
 * Plain holder of an event's name, date and place; the getters and setters store and return the
 * strings unchanged.
 */
package com.dravevel.activity.police.bean;

/**
 * data of emerEvent/getById: an alarm event and where it happened.
 */
public class EventUpdateBean {
    private String name;
    private String eventdate;
    private String address;
    /**
     * Latitude and longitude stay strings and may be null; a caller has to parse them to get
     * numbers.
     */
    private String lat;
    private String lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEventdate() {
        return eventdate;
    }

    public void setEventdate(String eventdate) {
        this.eventdate = eventdate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}

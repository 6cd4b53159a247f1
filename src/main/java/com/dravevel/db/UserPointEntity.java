/*
 * Holds one stored position record as a plain mutable bean: an id, a vCode, the person's id,
 * latitude and longitude kept as strings, a location name, an int status and a long time. It has
 * an empty constructor and one that takes every field in declaration order, and each field has a
 * plain getter and setter.
 */
package com.dravevel.db;

/**
 * One stored position of the user (table USER_POINT_ENTITY, see UserPointEntityDao).
 */
public class UserPointEntity {
    /**
     * Boxed Long, so unlike the primitive status and time it can be null when no id has been set.
     */
    private Long id;
    private String vCode;
    private String personId;
    /**
     * The coordinates are held as text, so callers must parse them before any numeric use.
     */
    private String latitude;
    private String longitude;
    private String locationName;
    private int status;
    private long time;

    public UserPointEntity() {
    }

    public UserPointEntity(Long id, String vCode, String personId, String latitude, String longitude,
                           String locationName, int status, long time) {
        this.id = id;
        this.vCode = vCode;
        this.personId = personId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationName = locationName;
        this.status = status;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVCode() {
        return vCode;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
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

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

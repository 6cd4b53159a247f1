package com.dravevel.coordinate.vo;

/**
 * A point given as longitude and latitude in degrees.
 */
public class Coordinate {
    private final double lng;
    private final double lat;

    public Coordinate(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}

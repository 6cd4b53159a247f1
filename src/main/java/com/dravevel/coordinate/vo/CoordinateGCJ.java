package com.dravevel.coordinate.vo;

/**
 * A point in GCJ-02, the datum of the AMap (Gaode) maps.
 */
public class CoordinateGCJ extends Coordinate {
    public CoordinateGCJ(double lng, double lat) {
        super(lng, lat);
    }
}

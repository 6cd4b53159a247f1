package com.dravevel.coordinate.vo;

/**
 * A point in the geodetic datum of the Tianditu maps (CGCS2000, within centimetres of WGS-84).
 */
public class CoordinateGDS extends Coordinate {
    public CoordinateGDS(double lng, double lat) {
        super(lng, lat);
    }
}

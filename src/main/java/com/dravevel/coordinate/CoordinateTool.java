/*
 * Converts points between the geodetic datum and GCJ-02. The forward direction adds an offset
 * computed at the given point. The reverse direction repeatedly recomputes that offset at its
 * current estimate and subtracts it from the GCJ-02 input. Both directions share the private
 * offset function, which returns degrees in the order longitude, then latitude.
 */
package com.dravevel.coordinate;

import com.dravevel.coordinate.vo.Coordinate;
import com.dravevel.coordinate.vo.CoordinateGCJ;
import com.dravevel.coordinate.vo.CoordinateGDS;

/**
 * Converts between the geodetic datum (WGS-84/CGCS2000) and GCJ-02 with the published GCJ-02
 * offset formula; the reverse is solved by iteration.
 */
public class CoordinateTool {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static Coordinate gdsToGCJ(CoordinateGDS p) {
        double[] d = offset(p.getLng(), p.getLat());
        return new CoordinateGCJ(p.getLng() + d[0], p.getLat() + d[1]);
    }

    public static Coordinate gcjToGDS(CoordinateGCJ p) {
        double lng = p.getLng();
        double lat = p.getLat();
        // Fixed-point iteration: each pass evaluates the offset at the latest estimate, so the
        // result moves toward the point whose forward offset lands on the input. Exactly ten
        // passes run, with no convergence test.
        for (int i = 0; i < 10; i++) {
            double[] d = offset(lng, lat);
            lng = p.getLng() - d[0];
            lat = p.getLat() - d[1];
        }
        return new CoordinateGDS(lng, lat);
    }

    private static double[] offset(double lng, double lat) {
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        // The raw terms are scaled to degrees by the meridian radius of curvature,
        // A(1-EE)/magic^1.5, for latitude and by the parallel radius, A/sqrt(magic)·cos(lat), for
        // longitude.
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLng, dLat};
    }
}

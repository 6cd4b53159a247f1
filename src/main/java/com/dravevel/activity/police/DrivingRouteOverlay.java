/*
 * Turns one AMap DrivePath into map objects. addToMap gathers the start, every step or
 * traffic-segment point and the end into a single polyline, with a parallel colour list, and then
 * adds step, through, start and end markers. Every marker and polyline it creates is recorded, so
 * removeFromMap takes exactly those off again. zoomToSpan fits the camera to the ends and the step
 * points. The two setters only affect drawing if they are called before addToMap.
 */
package com.dravevel.activity.police;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving route on an AMap: the path as a polyline (coloured by traffic when asked),
 * a start and an end marker, optional markers at each step and at the pass-through points.
 */
public class DrivingRouteOverlay {

    /**
     * Width of the one polyline that addToMap draws.
     */
    private static final float LINE_WIDTH = 18f;
    /**
     * The default blue: used for the ends, for steps without traffic data and for unknown
     * statuses; the other colours come from colorOf.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#537EDC");
    private static final int COLOR_SMOOTH = Color.parseColor("#4CAF50");
    private static final int COLOR_SLOW = Color.parseColor("#FFC107");
    private static final int COLOR_JAM = Color.parseColor("#F44336");
    private static final int COLOR_SERIOUS_JAM = Color.parseColor("#990033");

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLng mStartPoint;
    private final LatLng mEndPoint;
    /**
     * Stored as given and read only in addToMap.
     */
    private final List<LatLonPoint> mThroughPoints;

    /**
     * Both flags start true, so a caller gets step markers and traffic colours unless it turns
     * them off first.
     */
    private boolean mNodeIconVisible = true;
    private boolean mIsColorfulline = true;

    /**
     * These lists track what this overlay added, so removeFromMap removes only its own objects.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();

    /**
     * @param throughPoints points the route passes through; may be null
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPoints) {
        mContext = context;
        mAMap = amap;
        mDrivePath = path;
        // Null ends are allowed; addToMap and zoomToSpan then leave that end out.
        mStartPoint = start == null ? null : AMapUtil.convertToLatLng(start);
        mEndPoint = target == null ? null : AMapUtil.convertToLatLng(target);
        mThroughPoints = throughPoints;
    }

    /**
     * Whether a small marker is put at the start of every driving step.
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * Whether the line is coloured by traffic (smooth green, slow yellow, jammed red) where the
     * route carries traffic data; otherwise it is drawn in one blue.
     */
    public void setIsColorfulline(boolean colorful) {
        mIsColorfulline = colorful;
    }

    /**
     * Puts the route's line and markers on the map.
     */
    public void addToMap() {
        // Without a map or a path nothing is drawn, not even the end markers.
        if (mAMap == null || mDrivePath == null) {
            return;
        }
        List<DriveStep> steps = mDrivePath.getSteps();
        List<LatLng> points = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (mStartPoint != null) {
            points.add(mStartPoint);
            // Each point added also gets one colour entry, which keeps colors the same length as
            // points for colorValues.
            colors.add(COLOR_NORMAL);
        }
        if (steps != null) {
            for (DriveStep step : steps) {
                if (step == null) {
                    continue;
                }
                // The step marker sits on the first point of the step's polyline, with the step's
                // instruction as its title.
                if (mNodeIconVisible && step.getPolyline() != null && !step.getPolyline().isEmpty()) {
                    addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(step.getPolyline().get(0)))
                            .title(step.getInstruction())
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                }
                // Steps with traffic data add the points of their TMC segments, each in that
                // segment's colour. Steps without traffic data, and all steps when colouring is
                // off, add their own polyline in blue.
                if (mIsColorfulline && step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                    for (TMC tmc : step.getTMCs()) {
                        addPoints(points, colors, tmc.getPolyline(), colorOf(tmc.getStatus()));
                    }
                } else {
                    addPoints(points, colors, step.getPolyline(), COLOR_NORMAL);
                }
            }
        }
        if (mEndPoint != null) {
            points.add(mEndPoint);
            colors.add(COLOR_NORMAL);
        }
        // A single point makes no line, so nothing is drawn unless at least two points were
        // gathered; for example, only a start and steps without polylines give one point.
        if (points.size() > 1) {
            PolylineOptions options = new PolylineOptions().addAll(points).width(LINE_WIDTH);
            // colorValues pairs each colour with the point at the same index, which is why both
            // lists grow together.
            if (mIsColorfulline) {
                options.colorValues(colors);
            } else {
                options.color(COLOR_NORMAL);
            }
            mPolylines.add(mAMap.addPolyline(options));
        }
        // Through-point markers are added before the start and end markers.
        if (mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(point))
                        .title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
            }
        }
        if (mStartPoint != null) {
            addMarker(new MarkerOptions().position(mStartPoint).title("起点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }
        if (mEndPoint != null) {
            addMarker(new MarkerOptions().position(mEndPoint).title("终点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
    }

    /**
     * Takes this overlay's line and markers off the map; other overlays stay.
     */
    public void removeFromMap() {
        // Running this twice does no harm, because the lists are cleared after the first run.
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mMarkers.clear();
        mPolylines.clear();
    }

    /**
     * Moves the camera so the whole route is in view.
     */
    public void zoomToSpan() {
        if (mAMap == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        int count = 0;
        if (mStartPoint != null) {
            builder.include(mStartPoint);
            count++;
        }
        if (mEndPoint != null) {
            builder.include(mEndPoint);
            count++;
        }
        // The bounds use only the step polylines and the ends, not the traffic segments or through
        // points, so a through point away from the route can fall outside the view.
        if (mDrivePath != null && mDrivePath.getSteps() != null) {
            for (DriveStep step : mDrivePath.getSteps()) {
                if (step == null || step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    builder.include(AMapUtil.convertToLatLng(point));
                    count++;
                }
            }
        }
        // With no point at all, the camera is left where it is.
        if (count == 0) {
            return;
        }
        // Converts 50 density-independent pixels to screen pixels; for example, density 3 gives
        // 150 px.
        int padding = (int) (50 * mContext.getResources().getDisplayMetrics().density);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    private void addMarker(MarkerOptions options) {
        Marker marker = mAMap.addMarker(options);
        // A null marker is not kept, so removeFromMap never calls remove on null.
        if (marker != null) {
            mMarkers.add(marker);
        }
    }

    private static void addPoints(List<LatLng> points, List<Integer> colors, List<LatLonPoint> line, int color) {
        // A null line adds nothing to either list, so points and colors stay the same length.
        if (line == null) {
            return;
        }
        for (LatLonPoint point : line) {
            points.add(AMapUtil.convertToLatLng(point));
            colors.add(color);
        }
    }

    /**
     * Maps the four traffic status texts (smooth, slow, jammed and seriously jammed) to their
     * colours. Any other text, including null, gives the normal blue, because equals is called on
     * the literal.
     */
    private static int colorOf(String status) {
        if ("畅通".equals(status)) {
            return COLOR_SMOOTH;
        } else if ("缓行".equals(status)) {
            return COLOR_SLOW;
        } else if ("拥堵".equals(status)) {
            return COLOR_JAM;
        } else if ("严重拥堵".equals(status)) {
            return COLOR_SERIOUS_JAM;
        }
        return COLOR_NORMAL;
    }
}

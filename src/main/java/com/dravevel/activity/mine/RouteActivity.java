/*
 * Reads two points from the intent, marks them on an AMap, asks the route search for a walking
 * route between them and draws the first returned path. If the search fails, it draws a dotted
 * straight line instead. onCreate does the reading, the marking and the asynchronous request, and
 * onWalkRouteSearched later receives the answer. Both drawing branches end in zoomTo, which fits
 * the camera to every drawn point. The lifecycle overrides pass each state change on to the
 * MapView, as the AMap SDK requires.
 */
package com.dravevel.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.dravevel.activity.police.AMapUtil;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Map of the walking route from the user's position to a patrol point. The two ends come as
 * [latitude, longitude] arrays under "startpoint" and "stoppoint". When no route can be planned
 * the straight line between them is drawn instead.
 */
public class RouteActivity extends AppCompatActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * Shared by the route line and the straight-line fallback, so both use the same blue.
     */
    private static final int LINE_COLOR = Color.parseColor("#1E88E5");

    private MapView mMapView;
    private AMap mAMap;
    private TextView mInfoView;
    /**
     * Both ends are set once in onCreate and read again by the search callback and by the
     * fallback.
     */
    private LatLng mStart;
    private LatLng mStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_map);
        ((TextView) findViewById(R.id.route_title)).setText("路线规划");
        findViewById(R.id.route_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mInfoView = (TextView) findViewById(R.id.route_info);
        mMapView = (MapView) findViewById(R.id.route_map_view);
        // The MapView has to receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        // toLatLng returns null for a missing or too-short array, for example {30.5}, and the
        // check below then shows a message instead of starting a search.
        mStart = toLatLng(getIntent().getDoubleArrayExtra("startpoint"));
        mStop = toLatLng(getIntent().getDoubleArrayExtra("stoppoint"));
        if (mStart == null || mStop == null) {
            mInfoView.setText("路线起点或终点为空");
            // Returning here leaves the map empty and creates no RouteSearch, so the callback
            // cannot run with null ends.
            return;
        }
        addEndMarkers();
        mInfoView.setText("路线规划中...");
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(mStart.latitude, mStart.longitude),
                new LatLonPoint(mStop.latitude, mStop.longitude));
        // The answer arrives later through onWalkRouteSearched; the bus, drive and ride callbacks
        // stay empty because only a walking route is requested.
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
    }

    /**
     * Reads index 0 as latitude and index 1 as longitude and ignores any further elements; for
     * example {31.2, 121.4, 5} gives (31.2, 121.4).
     */
    private static LatLng toLatLng(double[] point) {
        if (point == null || point.length < 2) {
            return null;
        }
        return new LatLng(point[0], point[1]);
    }

    private void addEndMarkers() {
        mAMap.addMarker(new MarkerOptions().position(mStart).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        mAMap.addMarker(new MarkerOptions().position(mStop).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // The search finishes asynchronously, so the activity may already be closing; in that case
        // nothing is drawn.
        if (isFinishing()) {
            return;
        }
        // A success code is not enough on its own: a null result, a null path list or an empty
        // path list also leads to the fallback.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null
                && result.getPaths() != null && !result.getPaths().isEmpty()) {
            // Only the first path is drawn; any others are ignored.
            WalkPath path = result.getPaths().get(0);
            List<LatLng> points = new ArrayList<>();
            // The exact start and stop are added around the step points, so the line reaches both
            // markers even when the step polylines begin or end elsewhere.
            points.add(mStart);
            if (path.getSteps() != null) {
                for (WalkStep step : path.getSteps()) {
                    // Null steps and steps without a polyline are skipped rather than failing the
                    // drawing.
                    if (step == null || step.getPolyline() == null) {
                        continue;
                    }
                    for (LatLonPoint point : step.getPolyline()) {
                        points.add(AMapUtil.convertToLatLng(point));
                    }
                }
            }
            points.add(mStop);
            mAMap.addPolyline(new PolylineOptions().addAll(points).width(16f).color(LINE_COLOR));
            zoomTo(points);
            // Distance and duration are cast to int, which drops any fraction, before AMapUtil
            // formats them.
            mInfoView.setText("步行 " + AMapUtil.getFriendlyLength((int) path.getDistance())
                    + "，约" + AMapUtil.getFriendlyTime((int) path.getDuration()));
        } else {
            ToastUtils.showShortToast("路线规划失败");
            // After the toast, the straight line still shows the user where the destination lies.
            drawStraightLine();
        }
    }

    /**
     * Without a planned route, the direct line between the two ends and its length.
     */
    private void drawStraightLine() {
        List<LatLng> points = new ArrayList<>();
        points.add(mStart);
        points.add(mStop);
        // Drawn dotted and at width 12, against 16 for a planned route, so it looks different from
        // a real path.
        mAMap.addPolyline(new PolylineOptions().addAll(points).width(12f).color(LINE_COLOR).setDottedLine(true));
        zoomTo(points);
        // calculateLineDistance returns metres, and the int cast truncates them; for example 152.8
        // becomes 152.
        int distance = (int) AMapUtils.calculateLineDistance(mStart, mStop);
        mInfoView.setText("直线距离 " + AMapUtil.getFriendlyLength(distance));
    }

    private void zoomTo(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // Converts 60 density-independent pixels to screen pixels; for example 60 × 2.0 gives 120
        // px on a density-2 screen.
        int padding = (int) (60 * getResources().getDisplayMetrics().density);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    /**
     * Required by the listener interface; only a walking route is ever requested.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle that onCreate later passes back
        // to it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy, so its resources are released while the
        // activity still exists.
        mMapView.onDestroy();
        super.onDestroy();
    }
}

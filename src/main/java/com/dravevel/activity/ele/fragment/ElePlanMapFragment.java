/*
 * Shows a set of plan points as labelled markers on an AMap map, joins them in list order with a
 * line, and fits the camera around them. Setup, lifecycle forwarding and the enlarge toggle match
 * the user-route map: onViewCreated creates the map view, runs initMap once and wires the size
 * button, while onDestroyView clears aMap. Drawing is driven from outside through the public
 * addMarkersToMap, clearMap and centerMap methods. Each marker's icon is a small inflated view
 * whose text colour depends on the point's status.
 */
package com.dravevel.activity.ele.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.ElectronicPatrolActivity;
import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.android.Config;
import com.dravevel.base.BaseFragment;
import com.dravevel.scenic.qhls.R;
import com.dravevel.view.map.MapContainer;

import java.util.ArrayList;
import java.util.List;

public class ElePlanMapFragment extends BaseFragment implements AMap.OnMapLoadedListener {

    private TextureMapView mapView;

    MapContainer mapcontainer;

    private UiSettings mUiSettings;

    private AMap aMap;

    /**
     * mapHeight stores the pre-enlarge height restored on shrink; isMapBig selects which branch a
     * click takes.
     */
    private int mapHeight;
    private int windowHeight;
    private boolean isMapBig = false;

    ImageView mImgBtnJoinBigMap;

    /**
     * Replaced on every getMyView call, so after drawing they point only at the views of the last
     * marker built.
     */
    private TextView mTvOverlay;
    private ImageView mImgOverlay;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ele_plan_map;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = (TextureMapView) view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initMap();

        // Casting the activity means this fragment only works inside ElectronicPatrolActivity.
        mapcontainer.setScrollView(((ElectronicPatrolActivity) getActivity()).getScrollView(), null);

        mImgBtnJoinBigMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMapBig == false) {
                    mapHeight = mapView.getHeight();
                    ((ElectronicPatrolActivity) getActivity()).hideBottomAndTop();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    int[] location = new int[2];
                    ((ElectronicPatrolActivity) getActivity()).getLocationOnScreen(location);
                    WindowManager wmManager = getActivity().getWindowManager();
                    windowHeight = wmManager.getDefaultDisplay().getHeight();
                    // For example, a window height of 1920 and location[1] of 400 gives a map
                    // height of 1520.
                    params.height = windowHeight - location[1];
                    mapView.setLayoutParams(params);
                    mapView.invalidate();
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_small);
                    isMapBig = true;
                } else {
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_big);
                    ((ElectronicPatrolActivity) getActivity()).showBottomAndTop();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    params.height = mapHeight;
                    mapView.setLayoutParams(params);
                    mapView.invalidate();
                    isMapBig = false;
                }
            }
        });
    }

    private void initMap() {
        // Runs setup only once per map view; onDestroyView resets aMap so a recreated view is set
        // up again.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.setOnMapLoadedListener(this);
            mUiSettings.setZoomControlsEnabled(false);
        }
    }

    public void clearMap() {
        // Removes every marker, line and overlay; it must be called while the view exists, because
        // aMap is null after onDestroyView.
        aMap.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        aMap = null;
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Adds one marker per point, then fits the camera and draws the connecting line; for three
     * points that means three markers and a line with three vertices. If a coordinate fails to
     * parse, markers added before it stay on the map, but the camera move and the line are
     * skipped.
     */
    public void addMarkersToMap(ElePlanEty value) {
        try {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            List<LatLng> latLngs = new ArrayList<>();

            for (int i = 0; i < value.getDatas().size(); i++) {
                double latitude = Double.valueOf(value.getDatas().get(i).getLatitude());
                double lontitude = Double.valueOf(value.getDatas().get(i).getLongitude());
                LatLng latLng = new LatLng(latitude, lontitude);
                latLngs.add(latLng);
                // fromView renders the inflated label view into a bitmap that is used as the
                // marker icon, and the marker cannot be dragged.
                aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(
                                getMyView(value.getDatas().get(i).getName(),
                                        value.getDatas().get(i).getStatus())))
                        .position(latLng)
                        .draggable(false));
                boundsBuilder.include(latLng);
            }
            LatLngBounds bounds = boundsBuilder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
            // Receives the points in data order, so the line follows the list order rather than
            // any order based on distance.
            addPolylinessoild(latLngs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a new label view for each call; status 3 uses the text colour, while every other
     * status value uses the main colour.
     */
    protected View getMyView(String name, int status) {
        View markerView = getActivity().getLayoutInflater().inflate(R.layout.item_an_overlay, null);
        mTvOverlay = (TextView) markerView.findViewById(R.id.item_index_tvan);
        mImgOverlay = (ImageView) markerView.findViewById(R.id.item_map_imgan);
        if (status == 3) {
            mTvOverlay.setTextColor(getResources().getColor(R.color.text));
        } else {
            mTvOverlay.setTextColor(getResources().getColor(com.dravevel.netutildemo.R.color.main));
        }
        mImgOverlay.setImageResource(R.mipmap.site);
        mTvOverlay.setText(name);
        return markerView;
    }

    public void centerMap() {
        try {
            double lat = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude());
            double lng = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude());
            LatLng latLng = new LatLng(lat, lng);
            // Zoom level 10 on the user's stored position; an unreadable value is caught and
            // leaves the camera unchanged.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestMapBackground() {
        String url = "http://files.example/uploadfile/test/ic_map_zjy.png";
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The image is stretched over the corner points from Config, drawn fully opaque
                // and placed below the other map items.
                LatLngBounds bounds = new LatLngBounds.Builder()
                        .include(Config.mSouthwestLatLng)
                        .include(Config.mNortheastLatLng).build();
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resource);
                // 定义地面覆盖物的选项
                GroundOverlayOptions options = new GroundOverlayOptions()
                        .positionFromBounds(bounds)
                        .image(bitmapDescriptor)
                        .transparency(0.0f)
                        .zIndex(-1);
                aMap.addGroundOverlay(options);
            }
        });
    }

    private void addPolylinessoild(List<LatLng> latLngs) {
        PolylineOptions mOptions = new PolylineOptions();
        mOptions.width(12f);
        mOptions.color(getResources().getColor(com.dravevel.netutildemo.R.color.main));
        mOptions.visible(true);
        for (int i = 0; i < latLngs.size(); i++) {
            mOptions.add((LatLng) latLngs.get(i));
        }
        aMap.addPolyline(mOptions);
    }
}

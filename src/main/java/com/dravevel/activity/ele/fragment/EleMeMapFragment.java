/*
 * Shows the signed-in user's route for today on an AMap map inside a scrolling activity.
 * onViewCreated creates the map view and runs initMap once, which sets up the location dot and
 * starts getData; that fetches route points on an IO thread, then on the main thread centres on
 * the user's stored position and draws a red line fitted to the points. A button switches the map
 * between its layout height and a height that reaches the bottom of the window, hiding or showing
 * the activity's bars. Lifecycle calls are forwarded to the map view, the request is disposed and
 * aMap cleared when the view goes, and each resume loads an image as a ground overlay.
 */
package com.dravevel.activity.ele.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.ElectronicPatrolActivity;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.android.Config;
import com.dravevel.base.BaseFragment;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.view.map.MapContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EleMeMapFragment extends BaseFragment implements AMap.OnMapLoadedListener{

    private TextureMapView mapView;

    /**
     * Filled by the view binding class before onViewCreated uses it to hand over the activity's
     * scroll view.
     */
    MapContainer mapcontainer;

    private UiSettings mUiSettings;

    private AMap aMap;

    /**
     * Kept so onDestroyView can cancel a route request that is still pending.
     */
    private Disposable mMeRouteDisposable;

    /**
     * Height saved just before enlarging, so shrinking can return to exactly the previous size.
     */
    private int mapHeight;
    private int windowHeight;
    /**
     * Enlarge state; each button click flips it and picks the matching branch.
     */
    private boolean isMapBig = false;

    ImageView mImgBtnJoinBigMap;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ele_me_map;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }


    /**
     * Alpha 180 of 255 makes the accuracy ring border mostly opaque, while the fill's alpha of 10
     * leaves it nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = (TextureMapView) view.findViewById(R.id.map);
        // The map view must receive onCreate before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMap();

        // Casts the host activity, so this fragment only works inside ElectronicPatrolActivity;
        // any other host throws ClassCastException.
        mapcontainer.setScrollView(((ElectronicPatrolActivity) getActivity()).getScrollView(), null);

        mImgBtnJoinBigMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMapBig == false) {
                    // Read at click time so the value restored later is the map's real laid-out
                    // height.
                    mapHeight = mapView.getHeight();
                    ((ElectronicPatrolActivity)getActivity()).hideBottomAndTop();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    int[] location = new int[2];
                    ((ElectronicPatrolActivity)getActivity()).getLocationOnScreen(location);
                    WindowManager wmManager = getActivity().getWindowManager();
                    windowHeight = wmManager.getDefaultDisplay().getHeight();
                    // Makes the map run from the reference point down to the bottom of the window;
                    // for example a window height of 1920 with location[1] equal to 400 gives a
                    // map height of 1520.
                    params.height = windowHeight - location[1];
                    mapView.setLayoutParams(params);
                    mapView.invalidate();
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_small);
                    isMapBig = true;
                } else {
                    mImgBtnJoinBigMap.setImageResource(R.mipmap.icon_big);
                    ((ElectronicPatrolActivity)getActivity()).showBottomAndTop();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    // Returns to the height saved in the enlarge branch.
                    params.height = mapHeight;
                    mapView.setLayoutParams(params);
                    mapView.invalidate();
                    isMapBig = false;
                }
            }
        });
    }

    private void initMap() {
        // Guard so setup and the data request run once per map; onDestroyView clears aMap, so a
        // recreated view sets everything up again.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.setOnMapLoadedListener(this);
            mUiSettings.setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            // Turns on the location layer, which starts locating and shows the current position
            // using the style set next.
            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
            setupLocationStyle();
            // Called last because the response handler draws on aMap, which has to be assigned
            // first.
            getData();
        }
    }

    /**
     * 自定义系统定位蓝点
     */
    private void setupLocationStyle(){
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.
                LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 获取本人今日轨迹并绘制
     */
    private void getData() {
        // Requests today's route for the stored user's vcode and person id; work runs on an IO
        // thread and results come back on the main thread so the map is only touched from the UI
        // thread.
        mMeRouteDisposable = Api.getInstance(2).getMeRouteData(SmartApplication.getInstance().getUser_2().getVcode(),
                SmartApplication.getInstance().getUser_2().getPersonId(),
                ComUtils.getTodayDate()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EleTaskMeBean>() {
                    @Override
                    public void accept(EleTaskMeBean value) throws Exception {
                        // Runs on success and failure alike, so the map always centres on the
                        // user; when a route is drawn, its camera move replaces this one.
                        centerMap();
                        if (value.getCode() == 0) {
                            // Draws only for code 0 with at least one point; an empty response
                            // leaves the map centred on the user.
                            if (value.getData().getDatas().size() > 0) {
                                addPolylinessoild(value);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        centerMap();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Requests the overlay image on every resume and adds it to the map whenever it arrives.
        requestMapBackground();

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
        if (mMeRouteDisposable != null) {
            // Disposing stops a late response from drawing on a map whose view has already been
            // destroyed.
            mMeRouteDisposable.dispose();
            mMeRouteDisposable = null;
        }
        // Cleared so the next onViewCreated passes the initMap guard and rebinds to the new map
        // view.
        aMap = null;
    }

    @Override
    public void onMapLoaded() {
    }


    /**
     * 绘制轨迹折线并移动视野以包含全部轨迹点
     */
    public void addPolylinessoild(EleTaskMeBean value) {
        // Any unreadable or missing coordinate throws during the loop, and because the line is
        // only added afterwards, nothing is drawn for that response.
        try {
            List<LatLng> latLngs = new ArrayList<>();

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

            for (int i = 0; i < value.getData().getDatas().size(); i++) {
                // Latitude and longitude arrive as strings and are parsed here; a value such as
                // "abc" raises NumberFormatException, which the catch below absorbs.
                double latitude = Double.valueOf(value.getData().getDatas().get(i).getLatitude());
                double lontitude = Double.valueOf(value.getData().getDatas().get(i).getLongitude());
                LatLng latLng = new LatLng(latitude,lontitude);
                latLngs.add(latLng);
                boundsBuilder.include(latLng);
            }

            PolylineOptions mOptions = new PolylineOptions();
            mOptions.width(10f);
            mOptions.color(getResources().getColor(com.dravevel.netutildemo.R.color.red));
            mOptions.visible(true);

            for (int i = 0; i < latLngs.size(); i++) {
                mOptions.add((LatLng) latLngs.get(i));
            }
            aMap.addPolyline(mOptions);
            // Bounds are built from every point, so the camera move at the next step fits the
            // whole route with 150 pixels of padding on each side.
            LatLngBounds bounds = boundsBuilder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void centerMap(){
        try {
            // Takes the user's stored position as strings; a null or non-numeric value is caught
            // and the camera is left where it is.
            double lat = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude());
            double lng = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude());
            LatLng latLng = new LatLng(lat, lng);
            // Zoom level 14 on the user's position.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestMapBackground(){
        String url = "http://files.example/uploadfile/test/ic_map_zjy.png";

        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Stretches the downloaded image over the rectangle between the two corner points
                // from Config.
                LatLngBounds bounds = new LatLngBounds.Builder()
                        .include(Config.mSouthwestLatLng)
                        .include(Config.mNortheastLatLng).build();
                // transparency 0 draws the image fully opaque, and zIndex -1 places it beneath the
                // other map items.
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

}

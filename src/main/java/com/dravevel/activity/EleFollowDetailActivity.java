/*
 * Shows an AMap map at zoom level 16, with the "number" extra as the title. The view fields are
 * set from the layout by the matching binding class. initMap passes the saved state to the
 * MapView, and the lifecycle overrides then forward resume, pause, destroy and state saving to it.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.dravevel.scenic.qhls.R;

public class EleFollowDetailActivity extends BaseFragmentActivity {
    TextView headerTitleTV;
    MapView mapMV;
    //地图
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_follow_detail);
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);

    }

    private void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String number = intent.getStringExtra("number");
        // A null or empty extra keeps the title set in the layout.
        if (!TextUtils.isEmpty(number)) {
            headerTitleTV.setText(number);
        }
        initMap(savedInstanceState);
    }
    //高德地图

    private void initMap(Bundle savedInstanceState) {
        // The saved state goes to MapView.onCreate before getMap is called, because the MapView
        // has to be created before its map is used.
        mapMV.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapMV.getMap();

        }
        // A negative bottom margin moves the map logo lower than its default position.
        aMap.getUiSettings().setLogoBottomMargin(-50);

        // Only the zoom level is set here; no target is given, so the camera stays at its current
        // center.
        CameraUpdate update = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(update);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapMV.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapMV.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapMV != null) {
            mapMV.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both onSaveInstanceState overloads pass the bundle on to the map, so its state is saved
        // whichever one the system calls.
        mapMV.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapMV.onSaveInstanceState(outState);
    }

    public void back() {
        finish();
    }

    public void controllerClick() {

    }

}

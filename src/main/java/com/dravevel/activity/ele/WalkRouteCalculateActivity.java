/*
 * Runs walking navigation between two points passed in the launching intent as myLat, myLng,
 * destLat and destLng. Once the navigation engine reports that it is ready, a walking route is
 * requested, and when route calculation succeeds guidance starts. The map view and engine fields
 * come from BaseActivity.
 */
package com.dravevel.activity.ele;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.dravevel.scenic.qhls.R;

public class WalkRouteCalculateActivity extends BaseActivity {

    private NaviLatLng myLocation;
    private NaviLatLng destLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The map view receives the activity's onCreate call so that its own lifecycle starts
        // together with the activity's.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(1);

    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        //开始步行车路线规划
        Intent intent = getIntent();
        // A missing extra becomes 0, so an absent coordinate routes to or from latitude 0,
        // longitude 0.
        myLocation = new NaviLatLng(intent.getDoubleExtra("myLat", 0), intent.getDoubleExtra("myLng", 0));
        destLocation = new NaviLatLng(intent.getDoubleExtra("destLat", 0), intent.getDoubleExtra("destLng", 0));
        mAMapNavi.calculateWalkRoute(myLocation, destLocation);
    }

    /**
     * 计算车路线成功后的回调函数
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        //计算成功后开始导航
        mAMapNavi.startNavi(1);
    }

}

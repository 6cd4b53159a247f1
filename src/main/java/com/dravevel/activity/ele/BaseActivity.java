/*
 * onCreate takes the navigation engine and registers this activity as its listener. The subclass
 * must then find mAMapNaviView and set it up in its own onCreate. The lifecycle steps pass on to
 * the view only once it is set, and onDestroy also stops and destroys the engine. Most callbacks
 * only log or toast; arrival and cancel close the screen.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.dravevel.util.ToastUtils;

/**
 * Base of the AMap navigation screens: creates the AMapNavi engine and listens to it, forwards
 * the lifecycle to mAMapNaviView (which the subclass finds and sets up in onCreate) and closes
 * the screen when navigation is cancelled or the destination is reached.
 */
public class BaseActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {

    private static final String TAG = "NaviActivity";

    protected AMapNavi mAMapNavi;
    protected AMapNaviView mAMapNaviView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view stays null until the subclass assigns it, which is why each lifecycle step
        // checks for null first.
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is torn down before the engine, and stopNavi runs before destroy, so guidance
        // has stopped before the engine goes.
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
    }

    @Override
    public void onInitNaviFailure() {
        // This only shows a toast. The screen stays open even though no route can be planned.
        ToastUtils.showShortToast("导航初始化失败");
    }

    @Override
    public void onInitNaviSuccess() {
        Log.d(TAG, "navi ready");
    }

    @Override
    public void onStartNavi(int type) {
        Log.d(TAG, "navi started, type " + type);
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // routeIds may be null; in that case it is logged as 0 routes instead of throwing.
        Log.d(TAG, "route calculated: " + (routeIds == null ? 0 : routeIds.length) + " route(s)");
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastUtils.showShortToast("路线规划失败(" + errorCode + ")");
    }

    @Override
    public void onArriveDestination() {
        ToastUtils.showShortToast("已到达目的地");
        // finish leads to onDestroy, which then stops and destroys the engine.
        finish();
    }

    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviViewLoaded() {
        Log.d(TAG, "navi view loaded");
    }
}

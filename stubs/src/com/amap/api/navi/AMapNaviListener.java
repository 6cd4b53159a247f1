// Stand-in for AMap navi (not served in a version compatible with 3dmap 8.0.0): only the members this app uses.
package com.amap.api.navi;

/** Navigation events of AMapNavi. */
public interface AMapNaviListener {

    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onArriveDestination();
}

// Stand-in for AMap navi (not served in a version compatible with 3dmap 8.0.0): only the members this app uses.
package com.amap.api.navi;

/** Events of the navigation view's own controls. */
public interface AMapNaviViewListener {

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviViewLoaded();
}

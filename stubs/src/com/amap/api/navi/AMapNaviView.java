// Stand-in for AMap navi (not served in a version compatible with 3dmap 8.0.0): only the members this app uses.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The navigation view: a plain FrameLayout here (no map or guidance is drawn). It forwards the
 * activity lifecycle and reports onNaviViewLoaded from onCreate.
 */
public class AMapNaviView extends FrameLayout {

    /** Navigation modes of setNaviMode. */
    public static final int CAR_UP_MODE = 0;
    public static final int NORTH_UP_MODE = 1;

    private AMapNaviViewListener listener;
    private int naviMode = CAR_UP_MODE;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onNaviViewLoaded();
                    }
                }
            });
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setNaviMode(int mode) {
        this.naviMode = mode;
    }
}

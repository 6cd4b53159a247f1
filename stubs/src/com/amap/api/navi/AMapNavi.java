// Stand-in for AMap navi (not served in a version compatible with 3dmap 8.0.0): only the members this app uses.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation engine singleton. No routing is done here: initialisation and route planning
 * always succeed (one route, id 1), and each event is posted to the listeners on the main thread.
 */
public class AMapNavi {

    /** Navigation types of startNavi. */
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private AMapNavi(Context context) {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    /** Adds a listener; it receives onInitNaviSuccess right after. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onCalculateRouteSuccess(new int[]{1});
                }
            }
        });
        return true;
    }

    public boolean startNavi(final int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onStartNavi(type);
                }
            }
        });
        return true;
    }

    public void stopNavi() {
    }

    /** Drops all listeners and the singleton. */
    public void destroy() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

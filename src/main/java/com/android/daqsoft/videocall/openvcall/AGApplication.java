package com.android.daqsoft.videocall.openvcall;

import android.app.Activity;
import android.app.Application;

import org.xutils.x;

/**
 * Application of the video-call module. Holds the activity in front, which the module's
 * helpers (common.Utils.justCall) start other screens from.
 */
public class AGApplication extends Application {
    public static Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}

package com.android.daqsoft.videocall.openvcall.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.daqsoft.videocall.openvcall.AGApplication;

/**
 * Base of the module's screens: subclasses set up their views and events in initUIandEvent
 * once the activity is created, and release them in deInitUIandEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initUIandEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AGApplication.activity = this;
    }

    @Override
    protected void onDestroy() {
        deInitUIandEvent();
        super.onDestroy();
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();
}

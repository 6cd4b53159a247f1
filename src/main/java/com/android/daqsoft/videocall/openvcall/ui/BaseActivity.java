package com.android.daqsoft.videocall.openvcall.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.android.daqsoft.videocall.openvcall.AGApplication;

/**
 * Base of the module's screens: subclasses set up their views in initView and their events in
 * initUIandEvent once the activity is created (onPostCreate), and release them in deInitUIandEvent. It also asks for the
 * permissions a call needs (microphone, camera, storage).
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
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

    /** Whether the call's permissions are held; asks for the first one that is not. */
    public boolean checkSelfPermissions() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2)
                && checkSelfPermission(Manifest.permission.CAMERA, 3)
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }

    /** Whether the permission is held; when it is not, asks for it with the request code. */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    public Context getContext() {
        return this;
    }

    /** Sets up the screen's views once it is created and bound. */
    public void initView() {
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();
}

/*
 * Gives empty defaults for four UpdateCallback methods, so subclasses override only the events
 * they need.
 */
package com.dravevel.update;

public abstract class AppUpdateCallback implements UpdateCallback {
    @Override
    public void onStart(String downloadUrl) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onDownloading(boolean b) {
    }

    @Override
    public void onCancel() {
    }
}

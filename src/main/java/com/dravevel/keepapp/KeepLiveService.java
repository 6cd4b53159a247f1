/*
 * Two-method callback interface that an implementer fills in to react to working and stopped
 * states.
 */
package com.dravevel.keepapp;

public interface KeepLiveService{
    /**
     * 运行中
     */
    void onWorking();

    /**
     * 停止
     */
    void onStop();
}

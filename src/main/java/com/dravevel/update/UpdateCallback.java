package com.dravevel.update;

import java.io.File;

/**
 * Progress of an AppUpdater download, reported on the main thread.
 */
public interface UpdateCallback {

    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /**
     * @param progress bytes received so far
     * @param total    size of the file in bytes, or -1 when unknown
     * @param isChange whether the percentage changed since the last call
     */
    void onProgress(int progress, int total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}

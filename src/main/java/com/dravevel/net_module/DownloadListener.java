package com.dravevel.net_module;

/**
 * Progress of NetUtil.downloadFile, reported on OkHttp's thread.
 */
public interface DownloadListener {

    void onStart(long total);

    void onDownloading(long downloaded);

    void onComplete();
}

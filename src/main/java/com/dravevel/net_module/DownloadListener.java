package com.dravevel.net_module;

import java.io.IOException;

/**
 * Progress of NetUtil.downloadFile, reported on OkHttp's thread.
 */
public interface DownloadListener {

    void onStart(long total);

    void onDownloading(long downloaded);

    void onComplete();

    /** The request failed (network error, unreachable host); no other call follows. */
    void onFail(IOException e);
}

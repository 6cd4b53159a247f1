package com.dravevel.update;

/**
 * What AppUpdater downloads: the url of the new APK.
 */
public class UpdateConfig {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.dravevel.internetreview.bean;

/**
 * EventBus event telling the online-review lists to reload after a comment changed stage.
 */
public class InternetRefresh {
    private boolean refresh;
    private String type;

    public InternetRefresh(boolean refresh, String type) {
        this.refresh = refresh;
        this.type = type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

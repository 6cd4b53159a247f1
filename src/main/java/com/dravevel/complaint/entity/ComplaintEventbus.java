/*
 * Notification object carrying two boolean flags. The constructor sets only isRefresh, so
 * isRefreshTime stays false until setRefreshTime is called.
 */
package com.dravevel.complaint.entity;

/**
 * 投诉相关的通知
 */
public class ComplaintEventbus {
    public boolean isRefreshTime() {
        return isRefreshTime;
    }

    public void setRefreshTime(boolean refreshTime) {
        isRefreshTime = refreshTime;
    }

    // 是否刷新页面

    private boolean isRefreshTime;
    private boolean isRefresh;
public ComplaintEventbus(boolean isRefresh){
   this.isRefresh = isRefresh;

}

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}

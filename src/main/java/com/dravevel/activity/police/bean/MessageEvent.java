package com.dravevel.activity.police.bean;

/**
 * EventBus event made from a JPush message about an alarm event: new command-centre messages, or a
 * request to switch the live stream (status "1" off, else on; statusStr is the text to show).
 */
public class MessageEvent {
    private String eventid;
    private String rtmpUrl;
    private String status;
    private String statusStr;

    public MessageEvent() {
    }

    public MessageEvent(String eventid, String rtmpUrl) {
        this.eventid = eventid;
        this.rtmpUrl = rtmpUrl;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}

/*
 * Plain holder of one alarm event of the list. id, title, time, address and the stream address
 * stay strings as sent, and status is the only numeric field.
 */
package com.dravevel.activity.police.bean;

/**
 * An alarm event of eePush/selectByPhoneList (status 4 = being handled).
 */
public class PoliceListBean {
    private String id;
    private String title;
    private String time;
    private String address;
    /**
     * Stream address of the event, stored as given and possibly null or empty.
     */
    private String rtmpUrl;
    /**
     * An int, so it reads 0 until set; the class comment gives a meaning only to 4.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Serializable holder for one video meeting, with every field kept as a String, so it can be put
 * in an Intent or Bundle extra. MeetMainActivity fills it from string resources and gives it to
 * ShowDialog's enter dialog.
 */
package com.android.daqsoft.videocall.report.entity;

import java.io.Serializable;

public class Meeting implements Serializable {
    private String id;
    private String name;
    private String hostName;
    /**
     * MeetMainActivity sets this to "1". It is kept as text, not as a number.
     */
    private String agoraType;
    /**
     * MeetMainActivity sets this to "2".
     */
    private String operation;
    /**
     * beginTime and lastTime stay as the strings they were given. Nothing here parses or checks
     * them.
     */
    private String beginTime;
    private String lastTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getAgoraType() {
        return agoraType;
    }

    public void setAgoraType(String agoraType) {
        this.agoraType = agoraType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}

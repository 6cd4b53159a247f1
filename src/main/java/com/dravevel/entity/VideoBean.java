package com.dravevel.entity;

import java.util.List;

/**
 * A camera group of rest/monitor/getMonitorGroup with its cameras.
 */
public class VideoBean {
    private String groupName;
    private List<VideoMonitor> list;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<VideoMonitor> getList() {
        return list;
    }

    public void setList(List<VideoMonitor> list) {
        this.list = list;
    }

    /**
     * The group name, which is what the group drop-down shows.
     */
    @Override
    public String toString() {
        return groupName;
    }
}

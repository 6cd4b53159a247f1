package com.dravevel.entity;

/**
 * A camera search the user made earlier (rest/monitor/getMonitorSearchList); id is used to delete
 * it.
 */
public class SearchHistoryStr {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

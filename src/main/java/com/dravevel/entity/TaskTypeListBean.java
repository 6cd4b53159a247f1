package com.dravevel.entity;

/**
 * A task list kind (待派, 已派, 上报 or 任务) with its count, from rest/qh/appTask/getTaskTypes.
 */
public class TaskTypeListBean {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

package com.dravevel.activity.ele.bean;

/**
 * EventBus event posted when a patrol task point was checked in, so patrol screens reload.
 */
public class TaskUpEty {
    private String type;

    public TaskUpEty(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

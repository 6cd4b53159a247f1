package com.dravevel.activity.outpolice.bean;

/**
 * EventBus event posted after a boundary alarm was marked viewed; type tells which list reloads (0
 * the overview list, 1 the day list).
 */
public class EvenBusDetail {
    private int type;

    public EvenBusDetail(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

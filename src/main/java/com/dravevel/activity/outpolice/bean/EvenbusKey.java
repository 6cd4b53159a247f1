package com.dravevel.activity.outpolice.bean;

/**
 * EventBus event posted when the boundary-alarm date changes; year holds the picked date.
 */
public class EvenbusKey {
    private int key;
    private String year;

    public EvenbusKey(int key, String year) {
        this.key = key;
        this.year = year;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

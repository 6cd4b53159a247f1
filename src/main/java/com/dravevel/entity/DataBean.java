/*
 * Holds one key/value pair of strings as a mutable bean, built either empty and filled by setters
 * or all at once through the two-argument constructor.
 */
package com.dravevel.entity;

/**
 * One key/value row of the monitoring station's real-time data list.
 */
public class DataBean {
    private String key;
    private String value;

    public DataBean() {
    }

    public DataBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

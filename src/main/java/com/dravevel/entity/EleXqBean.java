package com.dravevel.entity;

/**
 * One media cell of an event or task detail: type 0 image, 1 video, 2 audio; str is the
 * address (or local path).
 */
public class EleXqBean {
    private int type;
    private String str;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}

/*
 * Maps the whole reply: a numeric code next to a nested DataBean whose single int num holds the
 * count. data stays null if the reply carries none, so check it before calling getNum.
 */
package com.dravevel.entity;

/**
 * Answer of rest/signInfo/getPersonSignNum: how often the user signed in.
 */
public class SignNum {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The sign-in count.
     */
    public static class DataBean {
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}

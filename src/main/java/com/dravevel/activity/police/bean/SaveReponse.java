package com.dravevel.activity.police.bean;

/**
 * Answer of the calls that only save something: code 0 means success, otherwise message says why.
 */
public class SaveReponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

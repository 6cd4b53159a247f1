package com.dravevel.entity;

/**
 * Answer of rest/signInfo/insertSignIn: code 0 means the sign-in was stored, otherwise message says
 * why.
 */
public class MySign {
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

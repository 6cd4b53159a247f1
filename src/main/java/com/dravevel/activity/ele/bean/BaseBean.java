package com.dravevel.activity.ele.bean;

/**
 * The envelope of the car-pass calls: code "0" means success, otherwise message says why.
 */
public class BaseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.dravevel.complaint.entity;

/**
 * Outcome of a complaint or web-comment action (save, assign, process, feedback): code 0
 * means success, otherwise message says why.
 */
public class UpDataStatus {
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

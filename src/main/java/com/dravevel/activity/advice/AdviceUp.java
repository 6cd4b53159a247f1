package com.dravevel.activity.advice;

/**
 * Reply of rest/complaint/handleComplaints: only the outcome of saving the handling text.
 */
public class AdviceUp {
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

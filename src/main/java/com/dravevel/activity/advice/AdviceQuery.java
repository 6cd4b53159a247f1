/*
 * Mirrors the single-complaint reply: an int code and one data object. The data holds the
 * complaint text, time, source, name, type, phone and handling text. Unlike AdviceList's rows it
 * carries no id, and its handled flag is read with two states rather than three.
 */
package com.dravevel.activity.advice;

/**
 * Reply of rest/complaint/getComplaintInfos: one complaint with its handling state.
 */
public class AdviceQuery {
    /**
     * This is a primitive int, so it reads 0 when the reply omits code.
     */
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
     * The complaint itself.
     */
    public static class DataBean {
        /** 0 unhandled; anything else counts as handled. */
        private int ishandle;
        private String handleContent;
        private String content;
        /**
         * createTime stays as the server's text and is never parsed here.
         */
        private String createTime;
        private String from;
        private String complaintName;
        /**
         * type is kept as free text. Nothing here limits it to a fixed set of values.
         */
        private String type;
        /**
         * The phone is kept as a String, so leading zeros and symbols such as "+" or "-" survive
         * as sent.
         */
        private String complaintPhone;

        public int getIshandle() {
            return ishandle;
        }

        public void setIshandle(int ishandle) {
            this.ishandle = ishandle;
        }

        public String getHandleContent() {
            return handleContent;
        }

        public void setHandleContent(String handleContent) {
            this.handleContent = handleContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getComplaintName() {
            return complaintName;
        }

        public void setComplaintName(String complaintName) {
            this.complaintName = complaintName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getComplaintPhone() {
            return complaintPhone;
        }

        public void setComplaintPhone(String complaintPhone) {
            this.complaintPhone = complaintPhone;
        }
    }
}

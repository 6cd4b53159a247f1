/*
 * Mirrors the complaint-detail reply, which has no code or data wrapper: its top level is just the
 * datas list, and the complaint is the first row. Each row holds the title, content, type, phone,
 * beComplaint, sex, creation time, handling text and proof addresses.
 */
package com.dravevel.activity.advice;

import java.util.List;

/**
 * Reply of rest/complaint/getComplaintInfo: the complaint is the first entry of datas.
 */
public class ComplaintDetail {
    /**
     * This is null when the reply lacks datas, and the list may also be empty. Reading the first
     * row needs both a null check and a size check.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One complaint with its handling reply.
     */
    public static class DatasBean {
        /** 0 unprocessed; anything else counts as processed. */
        private int isHandle;
        private String createTime;
        private String beComplaint;
        private String type;
        /**
         * This is spelled complaintphone, all in lower case, unlike AdviceQuery's complaintPhone.
         * Each name must match its reply key exactly.
         */
        private String complaintphone;
        private String complaintTitle;
        private String content;
        private String sex;
        private String handleContent;
        /** Comma-separated image addresses. */
        private String proof;

        /**
         * The getter is getIsHandle, with a capital H, unlike the getIshandle of the other
         * complaint classes.
         */
        public int getIsHandle() {
            return isHandle;
        }

        public void setIsHandle(int isHandle) {
            this.isHandle = isHandle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBeComplaint() {
            return beComplaint;
        }

        public void setBeComplaint(String beComplaint) {
            this.beComplaint = beComplaint;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getComplaintphone() {
            return complaintphone;
        }

        public void setComplaintphone(String complaintphone) {
            this.complaintphone = complaintphone;
        }

        public String getComplaintTitle() {
            return complaintTitle;
        }

        public void setComplaintTitle(String complaintTitle) {
            this.complaintTitle = complaintTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHandleContent() {
            return handleContent;
        }

        public void setHandleContent(String handleContent) {
            this.handleContent = handleContent;
        }

        /**
         * Returns the raw string without splitting it. A single address contains no comma, so
         * splitting it gives one entry.
         */
        public String getProof() {
            return proof;
        }

        public void setProof(String proof) {
            this.proof = proof;
        }
    }
}

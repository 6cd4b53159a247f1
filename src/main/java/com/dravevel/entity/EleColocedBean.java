/*
 * Models a detail reply whose single event sits inside a list, so a reader takes the first element
 * of getDatas(). A null or empty list therefore means there is no event. Each DatasBean has three
 * groups of text fields: the report (content, location, type, reporter, phone and time, with its
 * video, audio and images), the handling (handler, deadline, task, handle time and result) and the
 * handling media. Only the two image fields are stated to join several addresses with commas.
 * status is the only numeric field.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of rest/appEvent/getEventInfo: the event is the first entry of datas.
 */
public class EleColocedBean {
    /**
     * Null until set. Check the size before calling get(0), because on an empty list that call
     * throws IndexOutOfBoundsException.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One event with what was reported, how it was assigned and how it was dealt with.
     */
    public static class DatasBean {
        /**
         * A primitive int, so a missing status reads 0; this class gives no meaning to its values.
         */
        private int status;
        private String eventContent;
        private String eventLocation;
        private String typeName;
        private String eventPhone;
        private String eventName;
        private String eventTime;
        private String eventPersonName;
        /**
         * No separator rule is stated for this field or eventAudio, so treat each as one opaque
         * string.
         */
        private String eventVideo;
        private String eventAudio;
        /** Comma-separated image addresses. */
        private String eventAccessory;
        /**
         * The handling media mirror the report media: dealwithVideo, dealwithAudio and
         * dealwithPicture pair with eventVideo, eventAudio and eventAccessory.
         */
        private String dealwithVideo;
        private String dealwithAudio;
        /** Comma-separated image addresses. */
        private String dealwithPicture;
        private String handleName;
        /**
         * The deadline is held as text. Comparing it with handleTime means parsing both, since no
         * date type is used.
         */
        private String handleTimeDeadline;
        private String taskName;
        private String handleTime;
        /**
         * Free text, stored as given; it reads null when never set.
         */
        private String eventResult;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEventContent() {
            return eventContent;
        }

        public void setEventContent(String eventContent) {
            this.eventContent = eventContent;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public void setEventLocation(String eventLocation) {
            this.eventLocation = eventLocation;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getEventPhone() {
            return eventPhone;
        }

        public void setEventPhone(String eventPhone) {
            this.eventPhone = eventPhone;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public String getEventPersonName() {
            return eventPersonName;
        }

        public void setEventPersonName(String eventPersonName) {
            this.eventPersonName = eventPersonName;
        }

        public String getEventVideo() {
            return eventVideo;
        }

        public void setEventVideo(String eventVideo) {
            this.eventVideo = eventVideo;
        }

        public String getEventAudio() {
            return eventAudio;
        }

        public void setEventAudio(String eventAudio) {
            this.eventAudio = eventAudio;
        }

        public String getEventAccessory() {
            return eventAccessory;
        }

        public void setEventAccessory(String eventAccessory) {
            this.eventAccessory = eventAccessory;
        }

        public String getDealwithVideo() {
            return dealwithVideo;
        }

        public void setDealwithVideo(String dealwithVideo) {
            this.dealwithVideo = dealwithVideo;
        }

        public String getDealwithAudio() {
            return dealwithAudio;
        }

        public void setDealwithAudio(String dealwithAudio) {
            this.dealwithAudio = dealwithAudio;
        }

        public String getDealwithPicture() {
            return dealwithPicture;
        }

        public void setDealwithPicture(String dealwithPicture) {
            this.dealwithPicture = dealwithPicture;
        }

        public String getHandleName() {
            return handleName;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName;
        }

        public String getHandleTimeDeadline() {
            return handleTimeDeadline;
        }

        public void setHandleTimeDeadline(String handleTimeDeadline) {
            this.handleTimeDeadline = handleTimeDeadline;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getEventResult() {
            return eventResult;
        }

        public void setEventResult(String eventResult) {
            this.eventResult = eventResult;
        }
    }
}

/*
 * Maps the task-detail reply into a flat set of event fields plus an ordered list of
 * ProcessListBean steps. Every field is filled by name, and any missing field stays null, or 0 for
 * status. Media fields hold text references rather than files. The event carries its own video,
 * audio and picture strings, and each step carries a separate set, so media can be shown per step
 * as well as for the event.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * data of rest/qh/appTask/getTaskDetail: one event task with its media (eventPic is a comma list)
 * and its process history.
 */
public class TaskInfoBean {
    /**
     * Primitive int, so a missing status reads as 0 and cannot be told apart from a real 0.
     */
    private int status;
    private String eventContent;
    private String eventLocation;
    private String warningType;
    private String phone;
    private String eventName;
    private String eventTime;
    private String reportPerson;
    private String eventVideo;
    private String eventAudio;
    /**
     * Split on commas to get the pictures, e.g. "a.jpg,b.jpg" gives two entries. A null or empty
     * string means no pictures and must be checked before splitting.
     */
    private String eventPic;
    /**
     * Steps in the order the reply lists them. This is null when the reply has no history, so
     * check it before iterating.
     */
    private List<ProcessListBean> processList;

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

    public String getWarningType() {
        return warningType;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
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

    public String getEventPic() {
        return eventPic;
    }

    public void setEventPic(String eventPic) {
        this.eventPic = eventPic;
    }

    public List<ProcessListBean> getProcessList() {
        return processList;
    }

    public void setProcessList(List<ProcessListBean> processList) {
        this.processList = processList;
    }

    /**
     * One step of the task's process (step "assign" names the assignee in to).
     */
    public static class ProcessListBean {
        private String step;
        /**
         * This is meaningful only alongside step, so test step first, e.g. "assign".equals(step),
         * before showing this value as a person.
         */
        private String to;
        /**
         * When the step was done, kept as the reply's text with no date parsing here.
         */
        private String doTime;
        private String message;
        private String remark;
        /**
         * These per-step media strings are separate from the event's own eventVideo, eventAudio
         * and eventPic, and each one stays null when the step has none.
         */
        private String video;
        private String audio;
        private String picture;

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getDoTime() {
            return doTime;
        }

        public void setDoTime(String doTime) {
            this.doTime = doTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}

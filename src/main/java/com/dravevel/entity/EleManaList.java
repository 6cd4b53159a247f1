/*
 * Models a list reply as one list of DatasBean events, each with an id, name, walk id, location,
 * time, status, images and two handling fields. eventAccessory is the only field with a default,
 * the empty string, so splitting it needs no null check unless a setter stores null. All other
 * strings start null and both ints start at 0.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of rest/appEvent/getEventList: the patrol events in datas.
 */
public class EleManaList {
    /**
     * Null until set; it can also be an empty list.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One event of the list.
     */
    public static class DatasBean {
        /**
         * A primitive int, so a missing id reads 0.
         */
        private int id;
        private String eventName;
        /**
         * Held as text, unlike the int id.
         */
        private String walkId;
        private String eventLocation;
        private String eventTime;
        /**
         * An int code with no values defined here; a missing value reads 0.
         */
        private int status;
        /** Comma-separated image addresses; empty, not null, when absent. */
        private String eventAccessory = "";
        /**
         * Both handling fields are plain text with no default, so they read null until set.
         */
        private String handleTime;
        private String handleName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getWalkId() {
            return walkId;
        }

        public void setWalkId(String walkId) {
            this.walkId = walkId;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public void setEventLocation(String eventLocation) {
            this.eventLocation = eventLocation;
        }

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEventAccessory() {
            return eventAccessory;
        }

        public void setEventAccessory(String eventAccessory) {
            this.eventAccessory = eventAccessory;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getHandleName() {
            return handleName;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName;
        }
    }
}

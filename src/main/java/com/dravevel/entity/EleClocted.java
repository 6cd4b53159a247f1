/*
 * Models a two-level reply: the outer object holds one DataBean, which holds a total count and a
 * list of ListBean events. A reader reaches the events through getData().getList(), and either
 * step can return null, since no reference field is initialised. num is a separate primitive, so
 * it reads 0 when unset. It need not equal the list's size, because the list holds one page only.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of the events reported on a day (Consts.getEventInfoByDate): data.num and one page of
 * events in data.list.
 */
public class EleClocted {
    /**
     * Null until set, so check it before reading num or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Total count and the page of events.
     */
    public static class DataBean {
        /**
         * A total across all pages, not list.size(). A page of 20 rows out of 57 events gives num
         * 57.
         */
        private int num;
        /**
         * Null until set; an empty list and a missing list are both possible.
         */
        private List<ListBean> list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One reported event.
         */
        public static class ListBean {
            /**
             * A primitive int, so a missing id reads 0 rather than null.
             */
            private int id;
            private String eventName;
            /** Comma-separated image addresses. */
            private String eventAccessory;
            private String eventLocation;
            /**
             * Kept as unparsed text; comparing or sorting by time needs parsing first.
             */
            private String eventTime;
            /** Reporter's name. */
            private String name;
            /**
             * A bare int code whose values this class does not define; a missing value reads 0.
             */
            private int status;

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

            public String getEventAccessory() {
                return eventAccessory;
            }

            public void setEventAccessory(String eventAccessory) {
                this.eventAccessory = eventAccessory;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}

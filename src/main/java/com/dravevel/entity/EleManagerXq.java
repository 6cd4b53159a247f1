package com.dravevel.entity;

/**
 * Reply of an event's detail (Consts.getEventDetail): its status and images.
 */
public class EleManagerXq {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The event.
     */
    public static class DataBean {
        /** 1 handled, -1 unhandled, anything else unassigned. */
        private int status;
        /** Comma-separated image addresses. */
        private String eventAccessory;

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
    }
}

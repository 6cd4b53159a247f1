/*
 * Maps the day's patrol reply as a numeric code beside a nested DataBean with four counts. The
 * counts arrive as strings, so they can be shown as text directly but must be parsed before any
 * arithmetic, such as adding lineNum and unLineNum to get a route total.
 */
package com.dravevel.entity;

/**
 * Answer of rest/hwAppEleInspection/getTodayCount: the patrol figures of one day.
 */
public class TodayCount {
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
     * People on patrol, reported events, routes done and routes not done.
     */
    public static class DataBean {
        /**
         * A count absent from the reply stays null, not "0", so display code needs its own
         * fallback.
         */
        private String personNum;
        private String eventNum;
        private String lineNum;
        private String unLineNum;

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public String getEventNum() {
            return eventNum;
        }

        public void setEventNum(String eventNum) {
            this.eventNum = eventNum;
        }

        public String getLineNum() {
            return lineNum;
        }

        public void setLineNum(String lineNum) {
            this.lineNum = lineNum;
        }

        public String getUnLineNum() {
            return unLineNum;
        }

        public void setUnLineNum(String unLineNum) {
            this.unLineNum = unLineNum;
        }
    }
}

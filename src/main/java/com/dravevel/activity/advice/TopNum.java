/*
 * The four counts arrive and stay as Strings, so they can be displayed directly but must be parsed
 * before any arithmetic or comparison. A missing key leaves its count null, while code falls back
 * to 0.
 */
package com.dravevel.activity.advice;

/**
 * Reply of rest/complaint/getComplaintCountData: complaint counts of the current day,
 * month, quarter and year.
 */
public class TopNum {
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
     * The four counts, as text.
     */
    public static class DataBean {
        /**
         * For example, "12" goes straight into a TextView as it is; adding it to another count
         * first needs Integer.parseInt.
         */
        private String day;
        private String month;
        /**
         * Counts for the current quarter.
         */
        private String quarter;
        private String year;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getQuarter() {
            return quarter;
        }

        public void setQuarter(String quarter) {
            this.quarter = quarter;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}

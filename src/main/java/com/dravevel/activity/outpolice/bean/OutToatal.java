/*
 * Wraps a data object with four int alarm counts, one for each period, behind plain accessors.
 */
package com.dravevel.activity.outpolice.bean;

/**
 * Answer of rest/crossingAlarm/getAlrmOverview: the number of boundary alarms by period.
 */
public class OutToatal {
    /**
     * Null until set; check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Alarms of today, this month, this quarter and this year.
     */
    public static class DataBean {
        /**
         * Primitive ints, so a missing count reads 0 and cannot be told apart from a real zero.
         */
        private int todayNum;
        private int monthNum;
        private int quarterNum;
        private int yearNum;

        public int getTodayNum() {
            return todayNum;
        }

        public void setTodayNum(int todayNum) {
            this.todayNum = todayNum;
        }

        public int getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(int monthNum) {
            this.monthNum = monthNum;
        }

        public int getQuarterNum() {
            return quarterNum;
        }

        public void setQuarterNum(int quarterNum) {
            this.quarterNum = quarterNum;
        }

        public int getYearNum() {
            return yearNum;
        }

        public void setYearNum(int yearNum) {
            this.yearNum = yearNum;
        }
    }
}

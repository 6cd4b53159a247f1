package com.dravevel.activity.advice;

/**
 * Reply of rest/complaint/getCountComplaintsAnalysis: the yearly complaint trend that is
 * handed to the chart page as JSON.
 */
public class AdviceTu {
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
     * The data object holding the trend.
     */
    public static class DataBean {
        /** Kept as parsed (map or list) and re-serialised for the page, so its shape is the server's. */
        private Object tendency;

        public Object getTendency() {
            return tendency;
        }

        public void setTendency(Object tendency) {
            this.tendency = tendency;
        }
    }
}

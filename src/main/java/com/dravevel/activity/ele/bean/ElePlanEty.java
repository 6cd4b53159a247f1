/*
 * Carries a numeric code and a list of route points as mutable fields with plain accessors and no
 * logic. Each point holds a latitude, a longitude, a name and an integer status.
 */
package com.dravevel.activity.ele.bean;

import java.util.List;

/**
 * Answer of the planned patrol route of a day: its points in order.
 */
public class ElePlanEty {
    /**
     * A primitive int, so an unset code reads 0.
     */
    private int code;
    /**
     * Null until setDatas runs; callers must check for null as well as for an empty list.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * A patrol point and its status.
     */
    public static class DatasBean {
        /**
         * Both coordinates are kept as strings, so map code must parse them to numbers before use
         * and must handle text that does not parse.
         */
        private String latitude;
        private String longitude;
        private String name;
        /**
         * An unset status reads 0; nothing here limits its range.
         */
        private int status;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

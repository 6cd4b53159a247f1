/*
 * Wraps a numeric code and a nested data object whose only content is a list of positions, each a
 * latitude and longitude string. Reaching a point takes getData().getDatas().get(i), and every
 * level can be null until set.
 */
package com.dravevel.activity.ele.bean;

import java.util.List;

/**
 * Answer of rest/personPosition/getPersonLocation: the track a person walked on a day.
 */
public class EleTaskMeBean {
    private int code;
    /**
     * Null until set, so check getData() before calling getDatas() on it.
     */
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
     * The track.
     */
    public static class DataBean {
        /**
         * Null until set; an unset list and an empty track both have to be handled by the reader.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One recorded position.
         */
        public static class DatasBean {
            /**
             * Latitude and longitude are strings; parse them before building map coordinates from
             * them.
             */
            private String latitude;
            private String longitude;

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
        }
    }
}

/*
 * Models a route as a list of DatasBean points, each with text coordinates, a name and an int
 * status whose values this class does not define. The list keeps the order it was given in, so a
 * path drawn through the points follows that order.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of today's planned patrol route (Consts.getTodayTaskRoute): its points in datas.
 */
public class ElePlanRoute {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One point of the route.
     */
    public static class DatasBean {
        /**
         * Coordinates stay strings and must be parsed before use; null or empty text fails to
         * parse.
         */
        private String latitude;
        private String longitude;
        private String name;
        /**
         * A missing status reads 0.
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

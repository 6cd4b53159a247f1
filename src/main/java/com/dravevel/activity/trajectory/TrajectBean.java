/*
 * Nests the patrol answer in three levels: a code and a data object, a list of tasks, and the
 * recorded positions of each task. All classes are plain fields with getters and setters, and
 * lists are stored and returned as the same objects.
 */
package com.dravevel.activity.trajectory;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the weekly patrol list: the patrol tasks of a person with their tracks.
 */
public class TrajectBean {
    /**
     * Result code of the answer; this class gives no value a meaning.
     */
    private int code;
    /**
     * May be null if never set, so a caller reaches list through a null check.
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
     * The tasks.
     */
    public static class DataBean {
        /**
         * Tasks in the order given; null or empty when there are none.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A patrol task (status 0-6) and the positions recorded for it. Serializable, as it travels
         * in an Intent.
         */
        public static class ListBean implements Serializable {
            private String taskName;
            private String routePointName;
            private String planTime;
            /**
             * An int, so it reads 0 until set, which falls inside the 0-6 range.
             */
            private int status;
            /**
             * Positions belonging to this task; it can be null or empty, for example for a task
             * with no recorded track.
             */
            private List<LocationListBean> locationList;

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getRoutePointName() {
                return routePointName;
            }

            public void setRoutePointName(String routePointName) {
                this.routePointName = routePointName;
            }

            public String getPlanTime() {
                return planTime;
            }

            public void setPlanTime(String planTime) {
                this.planTime = planTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<LocationListBean> getLocationList() {
                return locationList;
            }

            public void setLocationList(List<LocationListBean> locationList) {
                this.locationList = locationList;
            }
        }

        /**
         * One recorded position.
         */
        public static class LocationListBean implements Serializable {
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

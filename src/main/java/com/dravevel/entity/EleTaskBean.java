/*
 * Models one patrol task's check points as a list of DatasBean entries. Each point has a name, a
 * requirement, a status code, two time texts, text coordinates, the int id of its task and a
 * patrol type. Status is the only field with documented values. A missing status reads 0, and 0
 * and 2 both fall outside the documented set, so code that switches on status needs a default
 * branch.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of Consts.getTaskPointInfo: the check points of one patrol task in datas.
 */
public class EleTaskBean {
    /**
     * Null until set; guard it before iterating.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One check point.
     */
    public static class DatasBean {
        private String name;
        private String taskRequire;
        /** 1 cancelled, 3 to do, 4 on time, 5 late, 6 expired. */
        private int status;
        /**
         * saveTime and playTime are both unparsed text; this class does not define how they
         * relate.
         */
        private String saveTime;
        private String playTime;
        /**
         * Coordinates are text and need parsing; an empty value fails.
         */
        private String latitude;
        private String longitude;
        /**
         * A primitive int, so an unset id reads 0.
         */
        private int taskId;
        /**
         * Text, not a code with fixed values.
         */
        private String patrolType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTaskRequire() {
            return taskRequire;
        }

        public void setTaskRequire(String taskRequire) {
            this.taskRequire = taskRequire;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSaveTime() {
            return saveTime;
        }

        public void setSaveTime(String saveTime) {
            this.saveTime = saveTime;
        }

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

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

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getPatrolType() {
            return patrolType;
        }

        public void setPatrolType(String patrolType) {
            this.patrolType = patrolType;
        }
    }
}

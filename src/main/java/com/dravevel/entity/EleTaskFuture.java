/*
 * Models a reply of coming tasks, with an int code beside the datas list. Each DatasBean holds a
 * planned time, a point name, a routes text and an int task id. code and datas are set
 * independently, so a reader checks the code and checks datas for null as separate steps.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of the coming patrol tasks (rest/hwAppEleInspection/getHwTaskFuture,
 * Consts.getTaskFuture): the tasks in datas.
 */
public class EleTaskFuture {
    /**
     * A primitive int, so a missing code reads 0; this class gives no meaning to its values.
     */
    private int code;
    /**
     * Null until set.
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
     * One planned task.
     */
    public static class DatasBean {
        /** yyyy-MM-dd HH:mm:ss */
        private String planTime;
        private String pointName;
        /**
         * One string, not a list; any splitting is left to the reader.
         */
        private String routes;
        /**
         * Reads 0 when unset.
         */
        private int taskId;

        public String getPlanTime() {
            return planTime;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getRoutes() {
            return routes;
        }

        public void setRoutes(String routes) {
            this.routes = routes;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }
}

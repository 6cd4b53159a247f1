package com.dravevel.entity;

import java.util.List;

/**
 * Reply of Consts.getAllTaskInfo: the points of one route task in datas.
 */
public class EleUnfinishRout {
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
        private String name;
        /** 3 means not patrolled yet. */
        private int status;
        private String saveTime;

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

        public String getSaveTime() {
            return saveTime;
        }

        public void setSaveTime(String saveTime) {
            this.saveTime = saveTime;
        }
    }
}

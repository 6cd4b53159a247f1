package com.dravevel.activity.mine.bean;

import java.util.List;

/**
 * Answer of the track-history query: which person has a track on which day.
 */
public class HistoryEntiy {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * A person's track of one day.
     */
    public static class DatasBean {
        private String name;
        private String date;
        private int personId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }
    }
}

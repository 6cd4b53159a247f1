/*
 * Wraps a list of alarm records through plain accessors. Each record has a confirm flag, a view
 * time, an event time, a name and an image address, all as strings.
 */
package com.dravevel.activity.outpolice.bean;

import java.util.List;

/**
 * Answer of rest/crossingAlarm/getAlrmInfo: one boundary alarm (the first entry).
 */
public class OutDetailEt {
    /**
     * Null until set; a reader taking the first entry must also check that the list is not empty.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * The alarm: confirm "1" means viewed.
     */
    public static class DatasBean {
        /**
         * Kept as a string, so compare it with "1" using equals, not as a number; null means the
         * flag was never set.
         */
        private String confirm;
        /**
         * Both times are stored as text and never parsed here.
         */
        private String viewTime;
        private String dateTime;
        private String name;
        /**
         * An image address string, null until set; nothing checks its form.
         */
        private String imageUrl;

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getViewTime() {
            return viewTime;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

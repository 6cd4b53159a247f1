/*
 * Wraps a data object through plain accessors. It holds a total count and a list of alarm entries,
 * each with an int id, a name, a date-time string and a confirm flag.
 */
package com.dravevel.activity.outpolice.bean;

import java.util.List;

/**
 * Answer of rest/crossingAlarm/getAlrmOverviewList: one page of the boundary alarms of a period.
 */
public class OutToatalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The total and the page's alarms.
     */
    public static class DataBean {
        /**
         * A primitive that reads 0 when unset; it can exceed the size of list, since list holds
         * only one page.
         */
        private int num;
        /**
         * Null until set; an unset list and an empty page both have to be handled.
         */
        private List<ListBean> list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A boundary alarm: confirm "1" means viewed.
         */
        public static class ListBean {
            /**
             * An int id here, whereas OutMap's alarm events keep their id as a string.
             */
            private int id;
            private String name;
            private String dateTime;
            /**
             * A string flag; compare it with "1" using equals.
             */
            private String confirm;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getConfirm() {
                return confirm;
            }

            public void setConfirm(String confirm) {
                this.confirm = confirm;
            }
        }
    }
}

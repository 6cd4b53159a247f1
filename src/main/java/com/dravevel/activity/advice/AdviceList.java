/*
 * Mirrors the complaint-list reply one key per field: an int code at the top, and a data object
 * wrapping the datas rows. The field names are the reply's keys, so renaming a field breaks the
 * mapping of that key.
 */
package com.dravevel.activity.advice;

import java.util.List;

/**
 * Reply of rest/complaint/getComplaintListByParam: the complaint/advice list, nested as
 * data.datas.
 */
public class AdviceList {
    /**
     * This is a primitive int, so it reads 0 when the reply omits code.
     */
    private int code;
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
     * The data object; it only wraps the list.
     */
    public static class DataBean {
        /**
         * This stays null when the reply has no datas key, since nothing initialises it. Reading
         * rows needs a null check as well as an empty check.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One complaint row of the list.
         */
        public static class DatasBean {
            /**
             * TotalList's DataListBean extends this row class, so a field added or renamed here
             * changes that reply's rows too.
             */
            private int id;
            /** 0 unhandled, 1 handled; other values show as unknown. */
            private int ishandle;
            private String content;
            /**
             * createTime stays as the server's text and is never parsed here.
             */
            private String createTime;
            private String from;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIshandle() {
                return ishandle;
            }

            public void setIshandle(int ishandle) {
                this.ishandle = ishandle;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }
        }
    }
}

package com.dravevel.activity.advice;

import java.util.List;

/**
 * Reply of rest/complaint/getComplaintData: the complaints of one period (day, month,
 * quarter or year), nested as data.dataList.
 */
public class TotalList {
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
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One complaint row of the period.
         */
        public static class DataListBean {
            private int id;
            /** 0 unhandled, 1 handled; other values show as unknown. */
            private int ishandle;
            private String content;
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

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
         * One complaint row of the period: the same record as a row of AdviceList.
         */
        public static class DataListBean extends AdviceList.DataBean.DatasBean {
        }
    }
}

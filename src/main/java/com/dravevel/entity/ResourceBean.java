/*
 * Holds the reply code and a list of resource kinds with integer counts. The nested class is a
 * plain name and count pair, and a list absent from the reply stays null.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Answer of rest/customization/getResourceNum: the scenic area's resource counts.
 */
public class ResourceBean {
    private int code;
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
     * One resource kind and how many there are.
     */
    public static class DatasBean {
        private String name;
        /**
         * Count is an int here, while ResouStatisBean keeps its count as text.
         */
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}

/*
 * Holds a list of checkpoints, each an id and a name, as mutable fields with plain getters and
 * setters and no logic; it extends BaseBean and so also carries whatever that base declares.
 */
package com.dravevel.activity.ele.bean;

import java.util.ArrayList;

/**
 * Answer of rest/resRunt/checkPointOptions: the checkpoints a pass can be recorded at.
 */
public class CarPassBean extends BaseBean {
    /**
     * Stays null until setDatas is called, so callers must check it before iterating.
     */
    private ArrayList<CarPassPoint> datas;

    public ArrayList<CarPassPoint> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<CarPassPoint> datas) {
        this.datas = datas;
    }

    /**
     * A checkpoint.
     */
    public static class CarPassPoint {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

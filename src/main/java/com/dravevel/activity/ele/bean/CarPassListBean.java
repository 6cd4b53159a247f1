/*
 * Holds a list of item records in which every field is a string exposed through a plain getter and
 * setter, with no parsing or checks. The outer bean extends BaseBean and carries only the list.
 * The item type is a non-static inner class, so each item is tied to an enclosing CarPassListBean
 * instance.
 */
package com.dravevel.activity.ele.bean;

import java.util.ArrayList;

public class CarPassListBean extends BaseBean{

    /**
     * Package-private and null until setDatas is called or a deserializer fills it, so callers
     * must handle a null list as well as an empty one.
     */
    ArrayList<CarPassListItemBean> datas;

    public ArrayList<CarPassListItemBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<CarPassListItemBean> datas) {
        // Stores the given list reference as is, so later changes to that list show through
        // getDatas.
        this.datas = datas;
    }

    /**
     * Being non-static, an item can be created in code only through an outer instance, for example
     * outer.new CarPassListItemBean().
     */
    public class CarPassListItemBean {

        String id;
        String vcode;
        String checkPointId;
        String image;
        String licenseNo;
        String inputer;
        String source;
        /**
         * Both time values stay raw strings; no format is enforced here, so any parsing or sorting
         * by time happens elsewhere.
         */
        String inputTime;
        String createTime;
        String checkPointName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVcode() {
            return vcode;
        }

        public void setVcode(String vcode) {
            this.vcode = vcode;
        }

        public String getCheckPointId() {
            return checkPointId;
        }

        public void setCheckPointId(String checkPointId) {
            this.checkPointId = checkPointId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public String getInputer() {
            return inputer;
        }

        public void setInputer(String inputer) {
            this.inputer = inputer;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getInputTime() {
            return inputTime;
        }

        public void setInputTime(String inputTime) {
            this.inputTime = inputTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCheckPointName() {
            return checkPointName;
        }

        public void setCheckPointName(String checkPointName) {
            this.checkPointName = checkPointName;
        }
    }
}

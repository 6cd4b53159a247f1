/*
 * Plain data holder for a complaint list: the outer object wraps a list of DataBean entries, and
 * each entry carries complaint fields, complainant and contact details, and its own list of
 * RecordsBean entries. There is no logic beyond getters and setters. Setters store references as
 * given and getters return them unchanged, so a list obtained from one bean and then modified
 * changes what that bean holds.
 */
package com.dravevel.complaint.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataBean and RecordsBean implement Serializable; this outer wrapper does not, so
 * it cannot itself go through Java serialization.
 */
public class ComplainList {


    /**
     * Stays null until setData is called; callers iterating getData() must handle a null list as
     * well as an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One complaint entry. Because it is Serializable with no serialVersionUID declared, Java
     * derives the version from the class structure, so adding, removing or retyping a field
     * changes it and stops earlier serialized instances from reading back. Serializing an entry
     * also writes its records list, so that list instance and its elements must be serializable
     * too.
     */
    public static class DataBean implements Serializable {

        private String userName;
        private String dataVersion;
        /**
         * Primitive int, so an entry whose id was never set reads as 0 rather than null and cannot
         * be told apart from a real id of 0.
         */
        private int id;
        private String complaintCode;
        private String complaintTitle;
        /**
         * complaintSource and complaintType are ints that default to 0, while processingStatus
         * further down in this class is a String; the RecordsBean field of the same name is an
         * int.
         */
        private int complaintSource;
        private String complaintObject;
        private String vcode;
        private String content;
        private String imgUrl;
        private String videoUrl;
        /**
         * The accessors getComplantUser and setComplantUser keep this exact spelling, so the bean
         * property name matches the field.
         */
        private String complantUser;
        private String complaintUserPhone;
        private int complaintType;

        /**
         * complaintTime and processingTimes are held as Strings, not parsed; any ordering or
         * arithmetic on them must first parse them from whatever format they were set in.
         */
        private String complaintTime;
        private String processingTimes;
        private String processingStatus;
        private String complaintUserDeptName;
        private String complaintUserHeadPortrait;


        /**
         * Its accessors are getComplaintUsername and setComplaintUsername with a lowercase "n", so
         * accessor-based tools see a property named complaintUsername, while field-based tools see
         * complaintUserName.
         */
        private String complaintUserName;
        private String confirmType;
        private String processingUser;


        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDataVersion() {
            return dataVersion;
        }

        public void setDataVersion(String dataVersion) {
            this.dataVersion = dataVersion;
        }

        public String getComplaintUserDeptName() {
            return complaintUserDeptName;
        }

        public void setComplaintUserDeptName(String complaintUserDeptName) {
            this.complaintUserDeptName = complaintUserDeptName;
        }

        public String getComplaintUserHeadPortrait() {
            return complaintUserHeadPortrait;
        }

        public void setComplaintUserHeadPortrait(String complaintUserHeadPortrait) {
            this.complaintUserHeadPortrait = complaintUserHeadPortrait;
        }

        /**
         * Returns the stored records reference, which is null until setRecords is called.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Declared after its accessors; it holds this entry's list of RecordsBean items and
         * defaults to null.
         */
        private List<RecordsBean> records;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }


        /**
         * name, phone, deptName and headPortrait are independent of the complaintUser-prefixed
         * fields above, so setting one group leaves the other unchanged.
         */
        private String name;
        private String phone;
        private String deptName;
        private String headPortrait;

        /**
         * String-typed here; comparing it with a RecordsBean status, which is an int, needs an
         * explicit conversion.
         */
        public String getProcessingStatus() {
            return processingStatus;
        }

        public void setProcessingStatus(String processingStatus) {
            this.processingStatus = processingStatus;
        }

        public String getComplaintTime() {
            return complaintTime;
        }

        public void setComplaintTime(String complaintTime) {
            this.complaintTime = complaintTime;
        }

        public String getProcessingTimes() {
            return processingTimes;
        }

        public void setProcessingTimes(String processingTimes) {
            this.processingTimes = processingTimes;
        }

        public String getComplaintObject() {
            return complaintObject;
        }

        public void setComplaintObject(String complaintObject) {
            this.complaintObject = complaintObject;
        }

        public String getVcode() {
            return vcode;
        }

        public void setVcode(String vcode) {
            this.vcode = vcode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProcessingUser() {
            return processingUser;
        }

        public void setProcessingUser(String processingUser) {
            this.processingUser = processingUser;
        }

        public String getComplaintTitle() {
            return complaintTitle;
        }

        public void setComplaintTitle(String complaintTitle) {
            this.complaintTitle = complaintTitle;
        }

        public String getComplaintCode() {
            return complaintCode;
        }

        public void setComplaintCode(String complaintCode) {
            this.complaintCode = complaintCode;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getComplaintSource() {
            return complaintSource;
        }

        public void setComplaintSource(int complaintSource) {
            this.complaintSource = complaintSource;
        }

        public int getComplaintType() {
            return complaintType;
        }

        public void setComplaintType(int complaintType) {
            this.complaintType = complaintType;
        }

        public String getComplantUser() {
            return complantUser;
        }

        public void setComplantUser(String complantUser) {
            this.complantUser = complantUser;
        }

        public String getComplaintUserPhone() {
            return complaintUserPhone;
        }

        public void setComplaintUserPhone(String complaintUserPhone) {
            this.complaintUserPhone = complaintUserPhone;
        }

        public int getId() {
            return id;
        }

        /**
         * Overwrites the primitive id; there is no check for 0 or negative values.
         */
        public void setId(int id) {
            this.id = id;

        }

        public String getComplaintUsername() {
            return complaintUserName;
        }

        public void setComplaintUsername(String complaintUserName) {
            this.complaintUserName = complaintUserName;
        }

        public String getConfirmType() {
            return confirmType;
        }

        public void setConfirmType(String confirmType) {
            this.confirmType = confirmType;
        }

        /**
         * One entry in a complaint's records list, serializable for the same reason as its
         * enclosing DataBean and subject to the same derived-version rule when fields change.
         */
        public static class RecordsBean implements Serializable{

            private int id;
            private String processingUser;
            private String processingTime;
            private String content;
            private String phone;
            private String deptName;
            /**
             * Int here, unlike the String processingStatus in DataBean; it reads as 0 when never
             * set.
             */
            private int processingStatus;
            private String userName;
            private String imgUrl;
            private String videoUrl;
            private String headPortrait;
            /**
             * Plain int with no link enforced to the enclosing DataBean's id; it defaults to 0
             * when never set.
             */
            private int complaintId;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getProcessingUser() {
                return processingUser;
            }

            public void setProcessingUser(String processingUser) {
                this.processingUser = processingUser;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getProcessingStatus() {
                return processingStatus;
            }

            public void setProcessingStatus(int processingStatus) {
                this.processingStatus = processingStatus;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getComplaintId() {
                return complaintId;
            }

            public void setComplaintId(int complaintId) {
                this.complaintId = complaintId;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getProcessingTime() {
                return processingTime;
            }

            public void setProcessingTime(String processingTime) {
                this.processingTime = processingTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }


        }
    }
}

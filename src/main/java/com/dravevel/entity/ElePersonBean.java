/*
 * Models the persons to mark on a map as one list of DatasBean entries. Two different sources fill
 * the same entry type, each with its own coordinate pair. A reader must use the pair that its
 * source filled and expect the other pair to be null. Every field is a string, coordinates
 * included, so they need parsing to numbers before use.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * Reply of the person-position calls (rest/meshing/pp/getPersonnelTypeNum,
 * rest/appEleInspection/getElePersonLocation): the persons to mark on the map in datas.
 */
public class ElePersonBean {
    /**
     * Null until set; an empty list means there are no persons to mark.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One person. lat/lon come from the personnel-type calls, latitude/longitude from the
     * patrol location call.
     */
    public static class DatasBean {
        /** Person type, e.g. manager, security, cleaning. */
        private String type;
        /**
         * Coordinates held as text. Double.parseDouble throws NumberFormatException on empty or
         * non-numeric text and NullPointerException on null.
         */
        private String lat;
        private String lon;
        /**
         * Serves the same purpose as lat/lon under the other source's names, so a change to one
         * pair usually needs the same change to the other.
         */
        private String latitude;
        private String longitude;
        private String name;
        private String phone;
        /** Current location text. */
        private String position;
        /**
         * A text id, like DutyInfo.personId, which is also a string.
         */
        private String personId;
        /**
         * An image address stored as given, with no check that it is well formed.
         */
        private String headPortrait;
        private String department;
        /**
         * department and duty are plain labels, as in DutyInfo.
         */
        private String duty;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }
    }
}

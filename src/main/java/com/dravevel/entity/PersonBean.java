/*
 * Holds the list of people a notice can be addressed to, with each person as a parcelable entry.
 * Entries compare and hash by personId alone, so collections treat two entries with the same id as
 * one person, whatever their name, department or selected flag. The outer class is only a list
 * holder and is not parcelable itself.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * data of rest/glance/userList: the staff that a glance notice can be sent to.
 */
public class PersonBean {
    /**
     * Null when the reply carries no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One person of the notice recipient picker. Two entries are equal when their personId is
     * equal, so lists can merge picks without duplicates; selected is the picker's own check state.
     */
    public static class ListBean implements Parcelable {
        private int personId;
        private String userName;
        private String departmentName;
        private boolean selected;

        public ListBean() {
        }

        /**
         * Builds an entry from id and name only; departmentName stays null and selected false.
         */
        public ListBean(int personId, String userName) {
            this.personId = personId;
            this.userName = userName;
        }

        /**
         * Reads the four fields in writeToParcel's order, with selected last as one byte where
         * nonzero means true.
         */
        protected ListBean(Parcel in) {
            personId = in.readInt();
            userName = in.readString();
            departmentName = in.readString();
            selected = in.readByte() != 0;
        }

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(personId);
            dest.writeString(userName);
            dest.writeString(departmentName);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Checks identity first, then type; the instanceof test also rejects null, and subclasses
         * of ListBean pass it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListBean)) {
                return false;
            }
            // Only personId counts: new ListBean(7, "A") equals new ListBean(7, "B"). A list's
            // contains or remove therefore matches a pick by id even when its other fields differ.
            return personId == ((ListBean) o).personId;
        }

        @Override
        public int hashCode() {
            // Returns personId itself, so equal entries always get equal hashes, as HashMap and
            // HashSet require.
            return personId;
        }
    }
}

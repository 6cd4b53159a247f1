/*
 * Holds one person who can be chosen as responsible for an environment task, carried between
 * screens through Parcel. The parcel constructor and writeToParcel move six fields in the same
 * order. personId is an Integer written with writeValue, so a missing id comes back from a parcel
 * as null instead of turning into 0.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person of rest/environment/personList who can be made responsible for an environment task;
 * checked is the picker's own selection state.
 */
public class PersonListBean implements Parcelable {
    /**
     * Boxed so it can be null; getPersonId may return null, and unboxing that to int would throw.
     */
    private Integer personId;
    private String userName;
    private String dutyName;
    private String phone;
    private String headPortrait;
    /**
     * Local check state, parcelled as one byte.
     */
    private boolean checked;

    public PersonListBean() {
    }

    protected PersonListBean(Parcel in) {
        // readValue returns an Object, hence the cast; a null that was written reads back as null.
        personId = (Integer) in.readValue(Integer.class.getClassLoader());
        userName = in.readString();
        dutyName = in.readString();
        phone = in.readString();
        headPortrait = in.readString();
        checked = in.readByte() != 0;
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, and that tag lets the read side tell a null
        // personId apart from a number.
        dest.writeValue(personId);
        dest.writeString(userName);
        dest.writeString(dutyName);
        dest.writeString(phone);
        dest.writeString(headPortrait);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Creator<PersonListBean> CREATOR = new Creator<PersonListBean>() {
        @Override
        public PersonListBean createFromParcel(Parcel in) {
            return new PersonListBean(in);
        }

        @Override
        public PersonListBean[] newArray(int size) {
            return new PersonListBean[size];
        }
    };
}

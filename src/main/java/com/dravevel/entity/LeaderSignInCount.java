/*
 * Holds one person's sign-in summary, filled from a leader's sign-in list and also passed between
 * screens through Android's Parcel mechanism. The parcel constructor and writeToParcel move the
 * same eleven fields in the same order: id first as an int, then ten strings. CREATOR is the hook
 * the platform uses to rebuild objects and arrays from a parcel. All other members just store and
 * return values.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One person's sign-in summary of rest/signInfo/getSignListLeader. Also used locally to carry
 * a person id (and a head image) to the sign-in detail screen as a Parcelable.
 */
public class LeaderSignInCount implements Parcelable {
    /**
     * Numeric row id, separate from the text personId.
     */
    private int id;
    private String personId;
    private String personName;
    private String headImg;
    /** yyyy-MM-dd HH:mm:ss */
    private String signTime;
    /** Sign-in count, as text. */
    private String num;
    private String phone;
    private String department;
    private String duty;
    private String address;
    /** 1 signed, 2 not signed, 3 absent, 4 late, 5 left early, 6 normal. */
    private String type;

    /**
     * Empty constructor for filling the object field by field; every field starts as null or 0.
     */
    public LeaderSignInCount() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on one side only would shift every later value into the wrong field.
     */
    protected LeaderSignInCount(Parcel in) {
        id = in.readInt();
        personId = in.readString();
        personName = in.readString();
        headImg = in.readString();
        signTime = in.readString();
        num = in.readString();
        phone = in.readString();
        department = in.readString();
        duty = in.readString();
        address = in.readString();
        type = in.readString();
    }

    /**
     * Parcelable requires this static field; the platform looks it up to turn a parcel into an
     * object or to size an array of them.
     */
    public static final Creator<LeaderSignInCount> CREATOR = new Creator<LeaderSignInCount>() {
        @Override
        public LeaderSignInCount createFromParcel(Parcel in) {
            return new LeaderSignInCount(in);
        }

        @Override
        public LeaderSignInCount[] newArray(int size) {
            return new LeaderSignInCount[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order fixes the parcel layout; keep it matched to the parcel constructor.
        dest.writeInt(id);
        dest.writeString(personId);
        dest.writeString(personName);
        dest.writeString(headImg);
        dest.writeString(signTime);
        dest.writeString(num);
        dest.writeString(phone);
        dest.writeString(department);
        dest.writeString(duty);
        dest.writeString(address);
        dest.writeString(type);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts any text; the status codes are not checked.
     */
    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Carries one staff member's profile fields plus three picker-side fields, and can be passed
 * between Android components as a Parcelable. writeToParcel writes all twelve fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the write and the read must always be changed together.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A staff member offered by the person pickers (rest/appcommon/getAllScenicPersonByType and the
 * like). checked, namePinyin and index are the picker's own selection and A-Z grouping.
 */
public class SignMember implements Parcelable {
    private int id;
    private String name;
    private String account;
    private String department;
    private String departmentName;
    private String postName;
    private String duty;
    private String phone;
    private String headImg;
    private boolean checked;
    private String namePinyin;
    private String index;

    /**
     * Empty constructor used when building a member with the setters; every string starts null, id
     * at 0 and checked at false.
     */
    public SignMember() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so adding or moving one read without the matching write shifts every later value into the
     * wrong field.
     */
    protected SignMember(Parcel in) {
        id = in.readInt();
        name = in.readString();
        account = in.readString();
        department = in.readString();
        departmentName = in.readString();
        postName = in.readString();
        duty = in.readString();
        phone = in.readString();
        headImg = in.readString();
        // checked travels as a single byte, and any non-zero byte is read back as true, such as
        // the 1 written for true.
        checked = in.readByte() != 0;
        namePinyin = in.readString();
        index = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeString(department);
        dest.writeString(departmentName);
        dest.writeString(postName);
        dest.writeString(duty);
        dest.writeString(phone);
        dest.writeString(headImg);
        // true is written as 1 and false as 0, the byte that the Parcel constructor turns back
        // into a boolean.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(namePinyin);
        dest.writeString(index);
    }

    /**
     * Android looks up this static CREATOR field to rebuild SignMember objects, for example from
     * an Intent extra or a parcelled list.
     */
    public static final Creator<SignMember> CREATOR = new Creator<SignMember>() {
        @Override
        public SignMember createFromParcel(Parcel in) {
            return new SignMember(in);
        }

        @Override
        public SignMember[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new SignMember[size];
        }
    };
}

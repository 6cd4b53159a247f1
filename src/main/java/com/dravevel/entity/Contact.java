package com.dravevel.entity;

/**
 * One person of the address book (name, duty, phone, head image). namePinyin and index are
 * filled locally for sorting and the letter headers.
 */
public class Contact {
    private String name;
    private String duty;
    private String phone;
    private String headImg;
    /** Pinyin of the name, set when the list is sorted. */
    private String namePinyin;
    /** Upper-case first letter of namePinyin, or "#". */
    private String index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}

/*
 * Plain holder for one on-duty person's id, name, duty, head image and phone, with a getter and
 * setter per field and no checks.
 */
package com.dravevel.entity;

/**
 * One person on duty as listed by rest/dutyArrange/getDutyInfoByCondition; id is the person id.
 */
public class Member {
    /**
     * Person id kept as text; nothing here checks its form.
     */
    private String id;
    private String name;
    private String duty;
    private String headImg;
    private String phone;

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

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

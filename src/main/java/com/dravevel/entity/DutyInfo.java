/*
 * Holds one duty record as seven plain string fields with no validation or conversion. Each value
 * goes in and out unchanged through its setter and getter, and a field that was never set reads
 * null.
 */
package com.dravevel.entity;

/**
 * One person on duty on a given day (rest/appcommon/getDutyInfoByDate).
 */
public class DutyInfo {
    /**
     * The id is text, so leading zeros or non-numeric ids are kept exactly as given.
     */
    private String personId;
    private String name;
    private String phone;
    private String duty;
    private String department;
    /** The day, yyyy-MM-dd. */
    private String dutyTime;
    /**
     * Raw text, like the other fields; unlike dutyTime, no format is stated for it.
     */
    private String workTime;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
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

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(String dutyTime) {
        this.dutyTime = dutyTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}

/*
 * Groups a department name with its list of Contact entries, plus a boolean display flag that is
 * read and changed through getZhankai and setZhankai.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * One department of rest/appcommon/getDepPersonList with its people. zhankai (expanded) is
 * a local display flag.
 */
public class DeptContact {
    private String depName;
    private List<Contact> personList;
    /**
     * Defaults to false, so every new instance starts with this flag off.
     */
    private boolean zhankai;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public List<Contact> getPersonList() {
        return personList;
    }

    public void setPersonList(List<Contact> personList) {
        this.personList = personList;
    }

    public boolean getZhankai() {
        return zhankai;
    }

    public void setZhankai(boolean zhankai) {
        this.zhankai = zhankai;
    }
}

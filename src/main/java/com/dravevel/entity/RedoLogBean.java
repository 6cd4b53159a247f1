/*
 * Plain holder for one redo-log entry of an environment task: who acted, when, the outcome, a note
 * and photos. Fields only store what they are given. Nothing here checks type or fills in images
 * when the reply leaves them out.
 */
package com.dravevel.entity;

import java.util.ArrayList;

/**
 * One entry of an environment task's redo log (rest/environment/redoLog): type 0 is a report, type
 * 1 an approval, with its note and photos.
 */
public class RedoLogBean {
    private String headPortrait;
    private String userName;
    private String dutyName;
    private String phone;
    private String time;
    /**
     * Outcome as text, separate from the free note in detail.
     */
    private String result;
    /**
     * Entry kind as an int; values other than 0 and 1 are stored without complaint.
     */
    private int type;
    private String detail;
    /**
     * Declared as ArrayList rather than List. setImages stores the given list itself and getImages
     * returns it, so changes made on either side are shared.
     */
    private ArrayList<String> images;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}

/*
 * Adds two string fields to the shared comment fields (source, score, text, auther, date, site
 * image): the time the comment was added and confirmTimes.
 */
package com.dravevel.internetreview.bean;

/**
 * data of rest/commentProcess/adminUnconfirmedDetail: a comment waiting to be confirmed.
 */
public class InternetDetail extends InternetShared.Comment {
    private String addTime;
    private String confirmTimes;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getConfirmTimes() {
        return confirmTimes;
    }

    public void setConfirmTimes(String confirmTimes) {
        this.confirmTimes = confirmTimes;
    }
}

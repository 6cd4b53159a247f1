/*
 * Pairs a Date with an on-duty flag and a selection flag for a shift's day view. The two-argument
 * constructor sets the date and the duty flag and leaves selection false. toString renders the
 * date with DateUtil as yyyy-MM-dd and drops its time of day.
 */
package com.dravevel.entity;

import com.dravevel.util.DateUtil;

import java.util.Date;

/**
 * 班次详情的时间对象
 */
public class DutyDay {
    /**
     * 是否为上班日
     */
    private boolean isOnDuty;
    /**
     * 当前时间
     */
    private Date date;
    private boolean isSelect;
    /**
     * Leaves date null and both flags false until the setters are called.
     */
    public DutyDay() {
    }

    public DutyDay(Date date, boolean isOnDuty) {
        this.date = date;
        this.isOnDuty = isOnDuty;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isOnDuty() {
        return isOnDuty;
    }

    public void setOnDuty(boolean onDuty) {
        isOnDuty = onDuty;
    }

    @Override
    public String toString() {
        // Only the calendar day of date appears in this text; two DutyDay objects on the same day
        // but at different times print the same date.
        return "DutyDay{" +
                "date=" + DateUtil.formatDate(date, "yyyy-MM-dd") +
                ", isOnDuty=" + isOnDuty+
                ",isSelect="+isSelect+
                '}';
    }
}

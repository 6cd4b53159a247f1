package com.dravevel.entity;

/**
 * One row of the patrol follow list: a number, a speed and a date text, shown as stored.
 */
public class EleFollow {
    private String number;
    private String speed;
    private String dateStr;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}

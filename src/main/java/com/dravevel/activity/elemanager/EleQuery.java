/*
 * Holds one point of a schedule: its name, a planned time, a finish time and an integer status,
 * through plain accessors.
 */
package com.dravevel.activity.elemanager;

/**
 * A patrol point of a person's day: planned time, finish time and status 1-6.
 */
public class EleQuery {
    private String name;
    /**
     * Both times are stored as strings in whatever form the setter receives; nothing here parses
     * or checks them.
     */
    private String planTime;
    private String finishTime;
    /**
     * An unset status reads 0, which lies outside the 1 to 6 range the class comment gives;
     * nothing here checks the range.
     */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

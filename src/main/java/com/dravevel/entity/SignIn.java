package com.dravevel.entity;

/**
 * One sign-in of a person: when (yyyy-MM-dd HH:mm:ss) and where.
 */
public class SignIn {
    private String signTime;
    private String address;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

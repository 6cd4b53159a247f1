/*
 * Pairs one date with the list of SignIn records grouped under it. Both fields start as null and
 * are filled only through the setters.
 */
package com.dravevel.entity;

import java.util.Date;
import java.util.List;

/**
 * The sign-ins of one day, as grouped by EmployeeSigninActivity.
 */
public class SignInDay {
    private Date signDate;
    private List<SignIn> signIns;

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public List<SignIn> getSignIns() {
        return signIns;
    }

    public void setSignIns(List<SignIn> signIns) {
        this.signIns = signIns;
    }
}

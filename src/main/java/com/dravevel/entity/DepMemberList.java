package com.dravevel.entity;

import java.util.List;

/**
 * The members of one department, built from the department-keyed duty reply.
 */
public class DepMemberList {
    /** Read through getDepMame(), the spelling the adapter calls. */
    private String depName;
    private List<Member> members;

    public DepMemberList() {
    }

    public DepMemberList(String depName, List<Member> members) {
        this.depName = depName;
        this.members = members;
    }

    public String getDepMame() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public List<Member> getMembers() {
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }
}

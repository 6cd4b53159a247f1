package com.dravevel.entity;

/**
 * A department (or a sign-in status used the same way) offered in the department drop-down.
 */
public class SignDepartment {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

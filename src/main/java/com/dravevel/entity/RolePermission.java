package com.dravevel.entity;

import java.io.Serializable;

/**
 * One entry of a role's permission list: a menu or feature code and its label.
 */
public class RolePermission implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

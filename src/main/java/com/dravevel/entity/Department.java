package com.dravevel.entity;

/**
 * A name/value option: a department (rest/appcommon/getDepartment, rest/glance/dept) or a
 * position (rest/appcommon/getPosition). value is the id sent back to the server.
 */
public class Department {
    private String name;
    private String value;

    public Department() {
    }

    /** A local option without an id, such as "全部". */
    public Department(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The name, as shown by list popups. */
    @Override
    public String toString() {
        return name;
    }
}

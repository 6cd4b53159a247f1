package com.dravevel.entity;

/**
 * Name/value item of the emergency-plan screens: a plan type (name, value), a plan in the
 * list (id, name) or a plan's detail (name, content as HTML). selected marks the highlighted
 * type chip.
 */
public class CommonBean {
    private String id;
    private String name;
    private String value;
    private String content;
    private boolean selected;

    public CommonBean() {
    }

    /** A local item such as the "all plans" chip. */
    public CommonBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

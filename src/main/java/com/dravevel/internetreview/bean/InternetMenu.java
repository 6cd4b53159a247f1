package com.dravevel.internetreview.bean;

/**
 * A stage tab of the online-review screen with its count; selected marks the open tab.
 */
public class InternetMenu {
    private String name;
    private String type;
    private String value;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

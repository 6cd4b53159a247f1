package com.dravevel.entity;

/**
 * One tile of a menu grid: label, permission code, icon, optional background, badge count
 * and, for publishing channels, the channel's ditchType.
 */
public class Menu {
    private String name;
    private String code;
    private int imageResource;
    /** Background resource, or null for the adapter's default. */
    private Integer bg;
    private int messageCount;
    private String ditchType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public Integer getBg() {
        return bg;
    }

    public void setBg(Integer bg) {
        this.bg = bg;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }
}

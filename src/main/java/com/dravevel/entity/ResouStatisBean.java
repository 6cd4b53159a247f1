/*
 * Plain holder for a resource kind's name, count and icon, all kept as text.
 */
package com.dravevel.entity;

/**
 * A resource kind with its count and icon, from rest/app/resource/getResourceList.
 */
public class ResouStatisBean {
    private String name;
    /**
     * Count kept as text, so a caller needing a number has to parse it.
     */
    private String num;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

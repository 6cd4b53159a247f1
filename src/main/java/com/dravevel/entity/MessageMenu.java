package com.dravevel.entity;

/**
 * Publishing statistics of one channel (ditchSum entry of the info overview): name, count
 * and ditchType; imageResource is the tile icon.
 */
public class MessageMenu {
    private String name;
    private int count;
    private String ditchType;
    private int imageResource;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}

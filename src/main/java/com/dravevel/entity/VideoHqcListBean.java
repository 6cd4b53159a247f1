package com.dravevel.entity;

/**
 * A camera tile of the cached group list: its name, preview image and stream URL.
 */
public class VideoHqcListBean {
    private String name;
    private String imgUrl;
    private String videourl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}

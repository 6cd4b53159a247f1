package com.dravevel.activity.police.bean;

/**
 * Answer of the file upload: the URL the uploaded file is served at.
 */
public class UpImgEntity {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

/*
 * Holds one camera's four string fields and can be passed between Android components as a
 * Parcelable. writeToParcel writes name, image, url and status in that order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A camera: its name, preview image, stream URL and status ("1" usable, "0" not).
 */
public class VideoMonitor implements Parcelable {
    private String name;
    private String image;
    private String url;
    private String status;

    public VideoMonitor() {
    }

    /**
     * The read order must match writeToParcel exactly; swapping two reads would put, for example,
     * the url into image.
     */
    protected VideoMonitor(Parcel in) {
        name = in.readString();
        image = in.readString();
        url = in.readString();
        status = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is text, so test it as a string, e.g. "1".equals(status), which also handles null.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeString(status);
    }

    public static final Creator<VideoMonitor> CREATOR = new Creator<VideoMonitor>() {
        @Override
        public VideoMonitor createFromParcel(Parcel in) {
            return new VideoMonitor(in);
        }

        @Override
        public VideoMonitor[] newArray(int size) {
            return new VideoMonitor[size];
        }
    };
}

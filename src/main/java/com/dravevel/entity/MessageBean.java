/*
 * Holds published notice data and carries it between the list, detail and edit screens through
 * Parcel. The parcel constructor reads nine strings and then a string list, the same order
 * writeToParcel writes them, so the two must change together. imageList starts as an empty list,
 * so a bean made by the no-argument constructor has a list that is not null until setImageList is
 * given null.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A published notice or info item: a row of rest/app/publishInfo/list and the detail of
 * rest/glance/notice/info. Passed to the detail and edit screens as a Parcelable.
 */
public class MessageBean implements Parcelable {
    /**
     * Id kept as text here, while Message keeps an int id.
     */
    private String id;
    private String title;
    private String content;
    private String infoType;
    private String infoTypeName;
    private String publishTime;
    private String author;
    /** Comma-separated channel codes. */
    private String ditchType;
    /** Comma-separated channel names. */
    private String ditchTypeName;
    /**
     * Starts empty rather than null, so callers can add or iterate without a null check. A null
     * list stays null across a parcel, since writeStringList and createStringArrayList carry null
     * as null.
     */
    private List<String> imageList = new ArrayList<>();

    public MessageBean() {
    }

    /**
     * Field order mirrors writeToParcel; any mismatch moves values into the wrong fields.
     */
    protected MessageBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        infoType = in.readString();
        infoTypeName = in.readString();
        publishTime = in.readString();
        author = in.readString();
        ditchType = in.readString();
        ditchTypeName = in.readString();
        // Replaces the initial empty list with the one read from the parcel.
        imageList = in.createStringArrayList();
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(infoType);
        dest.writeString(infoTypeName);
        dest.writeString(publishTime);
        dest.writeString(author);
        dest.writeString(ditchType);
        dest.writeString(ditchTypeName);
        // Written last, after the nine strings, to match the read side.
        dest.writeStringList(imageList);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getInfoTypeName() {
        return infoTypeName;
    }

    public void setInfoTypeName(String infoTypeName) {
        this.infoTypeName = infoTypeName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }

    public String getDitchTypeName() {
        return ditchTypeName;
    }

    public void setDitchTypeName(String ditchTypeName) {
        this.ditchTypeName = ditchTypeName;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes alter this bean.
     */
    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through here.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}

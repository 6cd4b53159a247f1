/*
 * Message or notice data that can also stand for a whole page of notices through its list field,
 * and that crosses screen boundaries through Parcel. writeToParcel and the parcel constructor move
 * nine fields in one order. list is not among them, so a copy read back from a parcel has list
 * null. The boolean read travels as one byte, and every other member stores and returns its value
 * unchanged.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A message or notice of the inbox and the home ticker; parcelable so lists of them travel in
 * fragment arguments.
 */
public class Message implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String author;
    private String publishTime;
    private String infoType;
    /**
     * Stored flag only; nothing in this class changes it on its own.
     */
    private boolean read;
    /**
     * Status number stored as given; the class attaches no meaning to its values.
     */
    private int effectiveStatus;
    private String link;
    /** The page of notices when this object is the data of rest/glance/notice/list. */
    private List<Message> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getEffectiveStatus() {
        return effectiveStatus;
    }

    public void setEffectiveStatus(int effectiveStatus) {
        this.effectiveStatus = effectiveStatus;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }

    /**
     * No-argument constructor; fields start at null, 0 or false.
     */
    public Message() {
    }

    /**
     * Same order as writeToParcel, with list skipped on both sides.
     */
    protected Message(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        author = in.readString();
        publishTime = in.readString();
        infoType = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        read = in.readByte() != 0;
        effectiveStatus = in.readInt();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(author);
        dest.writeString(publishTime);
        dest.writeString(infoType);
        // The flag goes as one byte, 1 for true and 0 for false, matching the read.
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeInt(effectiveStatus);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static lookup the platform uses to rebuild Message objects and arrays from a parcel.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}

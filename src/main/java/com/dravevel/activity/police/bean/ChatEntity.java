/*
 * Holds one row of a multi-type chat list. getItemType, required by the MultiItemEntity interface,
 * returns the stored itemType, so the list adapter picks each row's layout from that value.
 * Everything else is a plain string with no checks.
 */
package com.dravevel.activity.police.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the command-centre chat: item type 1/2 a voice message of another person/the user, 3/4 a
 * video of the user/another person.
 */
public class ChatEntity implements MultiItemEntity {
    /**
     * An int, so it reads 0 until set, and 0 is none of the four types the class comment gives.
     */
    private int itemType;
    private String time;
    private String voice;
    /**
     * Length of the voice clip, kept as text exactly as it was given.
     */
    private String voicelong;
    private String video;
    private String imgPath;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoicelong() {
        return voicelong;
    }

    public void setVoicelong(String voicelong) {
        this.voicelong = voicelong;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}

/*
 * Holds one message as strings, exactly as sent, with nothing parsed. A message carries either the
 * video pair (video, images) or the voice pair (voice, timelong), and the getters and setters only
 * store and return them.
 */
package com.dravevel.activity.police.bean;

/**
 * A message of emerpoin/messagebylist: sender's personId, video with its preview image, or voice
 * with its length.
 */
public class ChatListEnty {
    /**
     * The sender's personId; nothing in this class compares it with the current user.
     */
    private String send;
    private String video;
    private String images;
    private String time;
    private String voice;
    /**
     * The voice length as text; its unit is not fixed here.
     */
    private String timelong;

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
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

    public String getTimelong() {
        return timelong;
    }

    public void setTimelong(String timelong) {
        this.timelong = timelong;
    }
}

/*
 * Wraps one complaint handling record for ComplaintResultMultipleAdapter. It carries the view type
 * that picks the row layout and, for RESULT rows, the media lists the adapter shows.
 */
package com.dravevel.complaint.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.complaint.entity.ComplainList;

import java.util.ArrayList;

/**
 * 处理意见
 */
public class ResultMultipleItem implements MultiItemEntity {
    /**
     * Type codes start at 3. The adapter maps each of these four to a layout, so any other value
     * has no registered layout.
     */
    public static final int RESULT = 3;
    public static final int BACK_NO = 4;
    public static final int BACK_HAVE = 5;
    public static final int BACK_HAVE_SIX = 6;
    private int itemType;
    private ComplainList.DataBean.RecordsBean recordsBean;
    /**
     * imgList is what the grid shows, including .mp4 entries; imgOnlyList is what the big-image
     * pager receives.
     */
    private ArrayList<String> imgList;
    private ArrayList<String> imgOnlyList;
    /**
     * When true, the adapter subtracts one from a tapped image's position before indexing
     * imgOnlyList.
     */
    private boolean isHaveVideo;

    public ResultMultipleItem(int itemType, ComplainList.DataBean.RecordsBean bean) {
        this.itemType = itemType;
        this.recordsBean = bean;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public ArrayList<String> getImgOnlyList() {
        return imgOnlyList;
    }

    public void setImgOnlyList(ArrayList<String> imgOnlyList) {
        this.imgOnlyList = imgOnlyList;
    }

    public boolean isHaveVideo() {
        return isHaveVideo;
    }

    public void setHaveVideo(boolean haveVideo) {
        isHaveVideo = haveVideo;
    }

    public ComplainList.DataBean.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    public void setRecordsBean(ComplainList.DataBean.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

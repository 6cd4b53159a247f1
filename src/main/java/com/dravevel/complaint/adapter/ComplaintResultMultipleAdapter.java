/*
 * Renders the handling records of a complaint detail as a list whose rows take one of four
 * layouts, chosen by the ResultMultipleItem's type. The constructor maps RESULT to
 * item_complaint_result and maps the three feedback types BACK_NO, BACK_HAVE and BACK_HAVE_SIX to
 * one shared layout, item_complaint_result_back_no. convert then fills the row from the item's
 * RecordsBean. RESULT rows also build a nested three-column grid of images and videos. Tapping an
 * entry opens the video player or the big-image pager, using the item's imgList, imgOnlyList and
 * isHaveVideo.
 */
package com.dravevel.complaint.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.common.CommonUtils;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;

import java.util.List;

/**
 * 投诉详情adapter
 */
public class ComplaintResultMultipleAdapter extends BaseMultiItemQuickAdapter<ResultMultipleItem, BaseViewHolder> {

    /**
     * Activity used as the launching context for the video player.
     */
    private Activity mActivity;
    /**
     * Compared with "2" when the name line is set.
     */
    private String mPageType;

    public ComplaintResultMultipleAdapter(List<ResultMultipleItem> data, Activity activity, String pageType) {
        super(data);
        mActivity = activity;
        mPageType = pageType;
        // A type with no entry here would have no layout to inflate. The three feedback types
        // share one layout and differ only in how convert sets its tag views.
        addItemType(ResultMultipleItem.RESULT, R.layout.item_complaint_result);
        addItemType(ResultMultipleItem.BACK_NO, R.layout.item_complaint_result_back_no);
        addItemType(ResultMultipleItem.BACK_HAVE, R.layout.item_complaint_result_back_no);
        addItemType(ResultMultipleItem.BACK_HAVE_SIX, R.layout.item_complaint_result_back_no);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResultMultipleItem item) {
        switch (helper.getItemViewType()) {
            case ResultMultipleItem.RESULT:
                // Records without a department name are shown as from a visitor. For example, an
                // empty deptName and userName "A" give "游客  A".
                String deptName = "游客";
                if (EmptyUtils.isNotEmpty(item.getRecordsBean().getDeptName())) {
                    deptName = item.getRecordsBean().getDeptName();
                }
                if (mPageType.equals("2")) {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                } else {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                }
                // Only RESULT rows prefix the time with a label; the other types show the raw
                // processing time.
                helper.setText(R.id.tv_time, "处理时间 : " + item.getRecordsBean().getProcessingTime());
                helper.setText(R.id.tv_content, item.getRecordsBean().getContent());
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.gld_clz_nomal, item.getRecordsBean().getHeadPortrait(), ((ImageView) helper.getView(R.id.img_head)));
                RecyclerView rv_img = helper.getView(R.id.result_rv);
                // A new three-column grid manager is set on every bind. Vertical scrolling is
                // turned off so the nested grid does not scroll by itself inside the outer list.
                rv_img.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                // imgList must be set for RESULT items. An empty list clears the image adapter.
                if (item.getImgList().size() > 0) {
                    // A fresh image adapter is built on each bind so that its click handlers
                    // capture this row's item.
                    BaseQuickAdapter imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_complaint_detail_img, item.getImgList()) {
                        @Override
                        protected void convert(final BaseViewHolder helper, final String items) {
                            // Entries ending in .mp4 are treated as videos: the image view is
                            // hidden and the play marker is shown instead. Anything else is loaded
                            // as an image.
                            if (items.endsWith(".mp4")) {
                                helper.setVisible(R.id.detail_img, false);
                                helper.setVisible(R.id.detail_video_play, true);
                            } else {
                                ImgUtils.showImageView(mContext, R.mipmap.gld_clz_nomal, items, ((ImageView) helper.getView(R.id.detail_img)));
                                helper.setVisible(R.id.detail_video_play, false);
                                helper.setVisible(R.id.detail_img, true);
                            }
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (items.endsWith(".mp4")) {
                                        // 跳转视频
                                        CommonUtils.goToVideoPlayer(mActivity, items, false, "视频播放");
                                    } else {// 跳转图片
                                        // The big-image pager receives imgOnlyList, not imgList,
                                        // so when the item has a video the grid position is
                                        // lowered by one to index into that list. The index
                                        // matches only if imgOnlyList is imgList with one leading
                                        // video removed. For [v.mp4, a.jpg, b.jpg], tapping b.jpg
                                        // gives position 2, reduced to 1, which is b.jpg in
                                        // [a.jpg, b.jpg].
                                        int position = helper.getAdapterPosition();
                                        if (item.isHaveVideo()) {
                                            position--;
                                        }
                                        CommonUtils.gotoBigimgPage(mContext, position, item.getImgOnlyList());
                                    }
                                }
                            });
                        }
                    };
                    rv_img.setAdapter(imgAdapter);
                } else {
                    // Clearing the adapter matters because this row may be recycled from one that
                    // showed images.
                    rv_img.setAdapter(null);
                }

                break;
            case ResultMultipleItem.BACK_NO:
                deptName = "游客";
                if (EmptyUtils.isNotEmpty(item.getRecordsBean().getDeptName())) {
                    deptName = item.getRecordsBean().getDeptName();
                }
                if (mPageType.equals("2")) {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                } else {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                }
                helper.setText(R.id.tv_time, item.getRecordsBean().getProcessingTime());
                helper.setText(R.id.tv_content, item.getRecordsBean().getContent());
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.gld_clz_nomal, item.getRecordsBean().getHeadPortrait(), ((ImageView) helper.getView(R.id.img_head)));
                // BACK_NO shows the img_tag icon but leaves ll_tag and tv_tag as the layout
                // defines them.
                helper.setVisible(R.id.img_tag, true);
                helper.setImageResource(R.id.img_tag, R.mipmap.gld_wjj_bumanyi);
                break;

            case ResultMultipleItem.BACK_HAVE:
                deptName = "游客";
                if (EmptyUtils.isNotEmpty(item.getRecordsBean().getDeptName())) {
                    deptName = item.getRecordsBean().getDeptName();
                }
                if (mPageType.equals("2")) {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                } else {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                }
                helper.setText(R.id.tv_time, item.getRecordsBean().getProcessingTime());
                helper.setText(R.id.tv_content, item.getRecordsBean().getContent());
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.gld_clz_nomal, item.getRecordsBean().getHeadPortrait(), ((ImageView) helper.getView(R.id.img_head)));
                // BACK_HAVE marks the row as resolved: icon shown, green badge and the text "已解决".
                helper.setVisible(R.id.img_tag, true);
                helper.setImageResource(R.id.img_tag, R.mipmap.gld_yjj_icon);
                helper.setBackgroundRes(R.id.ll_tag, R.drawable.bg_status_complaint_green);
                helper.setText(R.id.tv_tag, "已解决");
                break;

            case ResultMultipleItem.BACK_HAVE_SIX:
                deptName = "游客";
                if (EmptyUtils.isNotEmpty(item.getRecordsBean().getDeptName())) {
                    deptName = item.getRecordsBean().getDeptName();
                }
                if (mPageType.equals("2")) {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                } else {
                    helper.setText(R.id.tv_manage_name, deptName + "  " + item.getRecordsBean().getUserName());
                }
                helper.setText(R.id.tv_time, item.getRecordsBean().getProcessingTime());
                helper.setText(R.id.tv_content, item.getRecordsBean().getContent());
                ImgUtils.showImageViewToCircle(mContext, R.mipmap.gld_clz_nomal, item.getRecordsBean().getHeadPortrait(), ((ImageView) helper.getView(R.id.img_head)));
                // BACK_HAVE_SIX hides the icon and shows an orange badge reading "已打回", meaning
                // sent back.
                helper.setVisible(R.id.img_tag, false);
                helper.setBackgroundRes(R.id.ll_tag, R.drawable.bg_status_complaint_orange);
                helper.setText(R.id.tv_tag, "已打回");
                break;
        }
    }

}

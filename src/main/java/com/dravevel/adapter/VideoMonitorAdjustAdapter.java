/*
 * Binds VideoMonitor items to video_monitor_item rows with a visible play marker, the name and an
 * image with a default placeholder. Tapping a row logs the name and opens the video player with
 * the item's URL.
 */
package com.dravevel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.daqsoft.videocall.report.common.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.VideoMonitor;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ImgUtils;

public class VideoMonitorAdjustAdapter extends BaseQuickAdapter<VideoMonitor,BaseViewHolder> {

    public VideoMonitorAdjustAdapter() {
        super(R.layout.video_monitor_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoMonitor item) {
        helper.setVisible(R.id.play_view, true);
        helper.setText(R.id.descTV, item.getName());
        ImgUtils.showImageView(helper.itemView.getContext(), R.mipmap.monitor_image_list_def, item.getImage(), (ImageView) helper.getView(R.id.monitorIV));
        // The listener captures this bind's item, and each rebind replaces it, so a recycled row
        // always opens its current item's URL.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("name" + item.getName());
                //跳转到播放界面
                CommonUtils.goToVideoPlayer(helper.itemView.getContext(), item.getUrl(), true, "视频监控");
            }
        });
    }
}

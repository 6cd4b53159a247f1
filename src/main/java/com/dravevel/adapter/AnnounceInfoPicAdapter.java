/*
 * Loads each image URL string into the pic_view of an item_pic row with Glide, showing a
 * placeholder drawable until the image arrives.
 */
package com.dravevel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.scenic.qhls.R;

public class AnnounceInfoPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnnounceInfoPicAdapter() {
        // BaseQuickAdapter inflates this row layout for each item.
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.pic_view);

        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.img_placeholder)
                .into(imageView);
    }
}

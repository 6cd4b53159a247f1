/*
 * Shows each string of the list as an image, which Glide loads into the row's root view;
 * item_image must therefore have an ImageView as its root.
 */
package com.dravevel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.scenic.qhls.R;

import java.util.List;

/**
 * Describe: 图片加载适配器
 */

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> list) {
        super(R.layout.item_image, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final  String item) {
        // The first and last character are dropped before loading, and a string shorter than two
        // characters makes substring throw.
        Glide.with(helper.itemView.getContext())
                .load(item.substring(1, item.length() - 1))
                .crossFade()
                .into((ImageView) helper.itemView);
    }
}

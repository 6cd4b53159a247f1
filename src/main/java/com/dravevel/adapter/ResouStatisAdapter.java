/*
 * Binds each ResouStatisBean to a list row whose only TextView shows the name in bold with the
 * number on the next line, then loads the item's image with Glide as a bitmap drawn below that
 * text. The Glide target for a row is kept in the TextView's tag under R.id.resou_name_view, so
 * rebinding a recycled row first clears the previous request before starting a new one.
 */
package com.dravevel.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.ResouStatisBean;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.util.SpannUtils;

public class ResouStatisAdapter extends BaseQuickAdapter<ResouStatisBean, BaseViewHolder> {

    public ResouStatisAdapter() {
        super(R.layout.slm_item_resou_statis);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResouStatisBean item) {
        TextView textView = (TextView) helper.getView(R.id.resou_name_view);
        // The name and the number form one styled text, with only the name run set bold.
        SpannUtils.getBuilder(textView)
                .append(item.getName()).setBold()
                .append("\n" + item.getNum()).build();
        // A load still running for the item this view showed before is cleared, so its bitmap
        // cannot land on the row after it has been rebound.
        Object previous = textView.getTag(R.id.resou_name_view);
        if (previous instanceof Target) {
            Glide.clear((Target<?>) previous);
        }
        SimpleTarget<Bitmap> target = Glide.with(mContext).load(item.getImg()).asBitmap().error(R.drawable.slmh_tab_home_selected).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (errorDrawable != null) {
                    // setCompoundDrawables draws with the drawable's existing bounds, so both
                    // callbacks size it to dp_20 square first.
                    errorDrawable.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_20), ResouUtils.getDimension(R.dimen.dp_20));
                }
                textView.setCompoundDrawables(null, null, null, errorDrawable);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), resource);
                bd.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_20), ResouUtils.getDimension(R.dimen.dp_20));
                textView.setCompoundDrawables(null, null, null, bd);
            }
        });
        textView.setTag(R.id.resou_name_view, target);
    }
}

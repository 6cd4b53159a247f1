/*
 * Loads banner images by passing each path to Glide along with the target ImageView.
 */
package com.dravevel.http;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.scenic.qhls.R;
import com.youth.banner.loader.ImageLoader;

//功能：轮播图片加载工具类
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String paths show a placeholder while loading and Integer paths load without one. Any
        // other type is ignored, and the view keeps whatever it showed before.
        if (path instanceof String) {
            Glide.with(context).load(path).placeholder(R.drawable.img_placeholder).into(imageView);
        } else if (path instanceof Integer) {
            Glide.with(context).load(path).into(imageView);
        }

    }

}

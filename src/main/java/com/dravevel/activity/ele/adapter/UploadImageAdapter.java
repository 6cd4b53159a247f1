/*
 * Drives a grid of picked image paths, where a null entry stands for the add-picture cell. update
 * swaps in the caller's list and adds or removes that trailing null, so that at most five photos
 * are shown. getView draws either the add icon or a thumbnail scaled to a sixth of the screen
 * width.
 */
package com.dravevel.activity.ele.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ImageUtils;

import java.util.LinkedList;

/**
 * 描述：九宫格图片展示
 */
public class UploadImageAdapter extends BaseAdapter {
    private Context context;
    private LinkedList<String> imagePathList;
    /**
     * True while the list is expected to end with the add cell.
     */
    private boolean isAddData = true;
    private int imageNumber = 5;

    public UploadImageAdapter(Context context, LinkedList<String> imagePathList) {
        super();
        this.context = context;
        this.imagePathList = imagePathList;
    }

    /**
     * 更新图片
     *
     * @param imagePathList
     */
    public void update(LinkedList<String> imagePathList) {
        this.imagePathList = imagePathList;
        if (isAddData) {
            // With five photos plus the add cell the size is 6, so the trailing null is removed
            // and no more photos can be added. Once the flag is false, the next update appends
            // null again whatever the size.
            if (imagePathList.size() == imageNumber + 1) {
                imagePathList.removeLast();
                isAddData = false;
            }
        } else {
            imagePathList.addLast(null);
            isAddData = true;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return imagePathList == null ? 0 : imagePathList.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePathList == null ? null : imagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;

        if (convertView == null) {
            imageView = new ImageView(context);
            internal(imageView, context);
        } else {
            imageView = (ImageView) convertView;
        }
        if (getItem(position) == null) {
            imageView.setImageResource(R.mipmap.img_addpicture_selected);
        } else {
            // For example, at a width of 1080 this decodes a 175 by 175 thumbnail, and it does so
            // again on each bind.
            Bitmap bitmap = ImageUtils.getImageThumbnail((String) getItem(position), ImageUtils.getWidth(context) / 6 - 5, ImageUtils.getWidth(context) / 6 - 5);
            imageView.setImageBitmap(bitmap);
        }
        return imageView;
    }

    private void internal(ImageView imageView, Context context) {
        imageView.setPadding(10, 10, 0, 0);
        // Layout and padding are set only for new views; recycled views keep them.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ImageUtils.getWidth(context) / 6 - 5, ImageUtils.getWidth(context) / 6 - 5));
        imageView.setScaleType(ScaleType.FIT_XY);
    }
}

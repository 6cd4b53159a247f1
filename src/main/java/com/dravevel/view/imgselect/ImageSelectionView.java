/*
 * Builds, in code, a vertical stack: a multi-line text field above a four-column grid of picked
 * image paths. The images list drives the grid. Each change to it is followed by refreshImages,
 * which rebuilds every cell and adds the add tile only while fewer than MAX_IMAGES paths are held.
 * The add tile starts MultiImageSelector from the nearest Activity with the current paths already
 * ticked. This view never reads the picker result, so the host has to pass the returned paths to
 * setImglist.
 */
package com.dravevel.view.imgselect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.scenic.qhls.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Remark box with attached pictures, used when a complaint or review is handled: a text field
 * above a grid of the picked images (each with a remove button) and an add tile. The add tile
 * opens the image picker for the hosting activity with request code 23 (REQUEST_CODE_CHOOSE);
 * the activity hands the picked paths back through setImglist.
 */
public class ImageSelectionView extends LinearLayout {

    /** Request code the hosting activities check in onActivityResult. */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /** Most pictures one remark can carry. */
    public static final int MAX_IMAGES = 9;
    /**
     * Each cell is 72dp square with an 8dp right and bottom margin, so a full set of nine images
     * fills three rows.
     */
    private static final int COLUMNS = 4;

    private EditText contentView;
    private GridLayout imageGrid;
    /**
     * Holds the paths in display order. getImageList hands out a copy, so changes a caller makes
     * to that list do not reach the grid.
     */
    private final ArrayList<String> images = new ArrayList<>();

    public ImageSelectionView(Context context) {
        super(context);
        initViews(context);
    }

    public ImageSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ImageSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        contentView = new EditText(context);
        contentView.setHint("请输入处理备注");
        contentView.setGravity(Gravity.TOP | Gravity.LEFT);
        contentView.setMinLines(3);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setPadding(dp(10), dp(10), dp(10), dp(10));
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.parseColor("#F5F5F5"));
        box.setCornerRadius(dp(4));
        contentView.setBackgroundDrawable(box);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        imageGrid = new GridLayout(context);
        imageGrid.setColumnCount(COLUMNS);
        LayoutParams gridParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = dp(10);
        addView(imageGrid, gridParams);
        // Calling this once here means a fresh view already shows the add tile.
        refreshImages();
    }

    /** The remark text as typed. */
    public String getContent() {
        return contentView.getText().toString();
    }

    /** The picked file paths, in order; empty when there are none. */
    public List<String> getImageList() {
        return new ArrayList<>(images);
    }

    /** Replaces the shown pictures; null clears them. */
    public void setImglist(List<String> paths) {
        images.clear();
        if (paths != null) {
            for (String path : paths) {
                // Null entries are dropped and anything past the ninth path is ignored, so a
                // longer list is cut short rather than rejected. Duplicate paths are kept.
                if (path != null && images.size() < MAX_IMAGES) {
                    images.add(path);
                }
            }
        }
        refreshImages();
    }

    private void refreshImages() {
        // The grid is cleared and refilled from images on every call, so the cells always match
        // the list.
        imageGrid.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            imageGrid.addView(imageCell(images.get(i)), cellParams());
        }
        // Once nine images are held the add tile is left out, and that is what stops further picks
        // from this view.
        if (images.size() < MAX_IMAGES) {
            ImageView add = new ImageView(getContext());
            add.setScaleType(ImageView.ScaleType.FIT_CENTER);
            add.setImageResource(R.mipmap.img_addpicture_selected);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPicker();
                }
            });
            imageGrid.addView(add, cellParams());
        }
    }

    private GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = dp(72);
        params.height = dp(72);
        params.setMargins(0, 0, dp(8), dp(8));
        return params;
    }

    private View imageCell(final String path) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads the path asynchronously and crops it to fill the square cell.
        Glide.with(getContext()).load(path).centerCrop().into(image);

        TextView remove = new TextView(getContext());
        remove.setText("×");
        remove.setGravity(Gravity.CENTER);
        remove.setTextColor(Color.WHITE);
        remove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x99000000);
        remove.setBackgroundDrawable(circle);
        remove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops only the first equal path, so when a path is duplicated
                // each tap removes one copy.
                images.remove(path);
                refreshImages();
            }
        });
        cell.addView(remove, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.RIGHT));
        return cell;
    }

    private void openPicker() {
        // The view's context may be a wrapper around the activity, so it is unwrapped to find the
        // Activity that has to receive the result. If none is found, the tap does nothing.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        // MAX_IMAGES is passed as the total limit rather than the space left, because the current
        // paths go in as already ticked and count against that limit inside the picker.
        MultiImageSelector.create(activity)
                .showCamera(true)
                .count(MAX_IMAGES)
                .multi()
                .origin(new ArrayList<>(images))
                .start(activity, REQUEST_CODE_CHOOSE);
    }

    private static Activity findActivity(Context context) {
        // Walks down the chain of base contexts and returns null once it reaches a context that is
        // not a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

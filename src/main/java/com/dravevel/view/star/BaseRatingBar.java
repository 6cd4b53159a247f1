/*
 * Draws a horizontal row of ImageViews, one per star, each 16dp square with 2dp between them, and
 * shows the platform's filled star on the first N. Every constructor runs init, which builds the
 * row and draws the current rating; it starts at 0, so all stars start empty. setRating rounds,
 * clamps and stores the value, then redraws.
 */
package com.dravevel.view.star;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of stars showing a score, e.g. 3 of 5 stars filled. Whole stars only: the rating is rounded
 * to the nearest star and kept between 0 and the number of stars.
 */
public class BaseRatingBar extends LinearLayout {

    private static final int DEFAULT_NUM_STARS = 5;

    private int numStars = DEFAULT_NUM_STARS;
    private float rating;

    public BaseRatingBar(Context context) {
        super(context);
        init();
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        buildStars();
    }

    private void buildStars() {
        // Clears old stars so a rebuild never leaves extra children; showRating walks all children
        // and casts each one to ImageView.
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(size, size);
            // Only stars after the first get a margin, so five stars take 5×16 + 4×2 = 88dp.
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(star, params);
        }
        showRating();
    }

    private void showRating() {
        // After setRating the rating is already whole, so this round leaves it unchanged.
        int filled = Math.round(rating);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < filled
                    ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    public void setRating(float rating) {
        // Math.round on a float rounds halves up, then the result is clamped to 0..numStars: 3.5
        // gives 4, 7 gives 5, -2 gives 0.
        this.rating = Math.max(0, Math.min(numStars, Math.round(rating)));
        showRating();
    }
}

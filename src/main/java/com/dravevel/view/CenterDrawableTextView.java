package com.dravevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * TextView that centres its text together with its left (or right) compound drawable, instead of
 * pinning the drawable to the edge of the view. Used for the filter buttons of the list screens.
 */
public class CenterDrawableTextView extends AppCompatTextView {

    public CenterDrawableTextView(Context context) {
        super(context);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if (left != null || right != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int padding = getCompoundDrawablePadding();
            float bodyWidth = textWidth;
            if (left != null) {
                bodyWidth += left.getIntrinsicWidth() + padding;
            }
            if (right != null) {
                bodyWidth += right.getIntrinsicWidth() + padding;
            }
            int available = getWidth() - getPaddingLeft() - getPaddingRight();
            if (bodyWidth < available) {
                // The text is laid out against the drawable's side, then the whole block is
                // shifted to the middle.
                int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
                float offset = (available - bodyWidth) / 2;
                if (left != null) {
                    if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {
                        setGravity(Gravity.LEFT | vertical);
                    }
                    canvas.translate(offset, 0);
                } else {
                    if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.RIGHT) {
                        setGravity(Gravity.RIGHT | vertical);
                    }
                    canvas.translate(-offset, 0);
                }
            }
        }
        super.onDraw(canvas);
    }
}

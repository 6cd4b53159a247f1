package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup that lays its buttons out in rows, wrapping to a new row when the next button does
 * not fit, with configurable gaps between buttons and between rows.
 */
public class CustomRadioGroup extends RadioGroup {

    private int horizontalSpacing;
    private int verticalSpacing;

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gap in pixels between two buttons of one row. */
    public void setHorizontalSpacing(int pixels) {
        horizontalSpacing = pixels;
        requestLayout();
    }

    /** Gap in pixels between two rows. */
    public void setVerticalSpacing(int pixels) {
        verticalSpacing = pixels;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int needed = firstInLine ? childWidth : lineWidth + horizontalSpacing + childWidth;
            if (!firstInLine && needed > maxLineWidth) {
                totalHeight += lineHeight + verticalSpacing;
                widest = Math.max(widest, lineWidth);
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            firstInLine = false;
        }
        totalHeight += lineHeight;
        widest = Math.max(widest, lineWidth);

        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int start = firstInLine ? x : x + horizontalSpacing;
            if (!firstInLine && start + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
                start = x;
            }
            child.layout(start + lp.leftMargin, y + lp.topMargin,
                    start + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x = start + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
    }
}

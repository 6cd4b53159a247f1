/*
 * Draws a column of index labels, by default A to Z and then #, with each label in an equal slice
 * of the view's height, and maps touches on that column to a label. onMeasure sizes the view from
 * the font, while onDraw and onTouchEvent share getItemHeight, so a touch at a given y lands on
 * the label drawn there. currentIndex ties them together: the touch handler sets it, onDraw
 * highlights it, and lifting the finger resets it.
 */
package com.dravevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Alphabet index bar (A to Z and #) for the contact lists. Touching or sliding over a letter
 * reports it to the OnSelectIndexItemListener once per letter; the touched letter is highlighted.
 */
public class WaveSideBar extends View {

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] indexItems = DEFAULT_INDEX_ITEMS;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = 0xff969696;
    private int selectedColor = 0xff13b7f6;
    /**
     * -1 means no label is touched; any other value is a position in indexItems.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        super(context);
        init();
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The array is kept as passed rather than copied. A different count changes the wanted height,
     * which is why this calls requestLayout as well as invalidate.
     */
    public void setIndexItems(String... items) {
        indexItems = items;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // One label slot is the full font height from top to bottom, so with a 16px font height
        // the 27 default labels ask for 432px plus padding.
        float itemHeight = metrics.bottom - metrics.top;
        int desiredWidth = (int) (paint.measureText("W") + dp(12)) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (itemHeight * indexItems.length) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller limit from the parent win, so the slots actually
        // drawn can be shorter than this wish.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexItems.length == 0) {
            return;
        }
        float top = getPaddingTop();
        // The slot height comes from the real height, not from the measured wish, so the labels
        // always spread over the whole space the parent gave.
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Subtracting the mean of ascent (negative) and descent centres the glyphs in their slot.
        // For example, a 20px slot with ascent -12 and descent 4 puts the baseline at 10 + 4 = 14.
        float baselineOffset = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexItems.length; i++) {
            boolean selected = i == currentIndex;
            paint.setColor(selected ? selectedColor : textColor);
            paint.setFakeBoldText(selected);
            canvas.drawText(indexItems[i], centerX, top + itemHeight * i + baselineOffset, paint);
        }
    }

    private float getItemHeight() {
        // Math.max(1, ...) keeps an empty label list from causing a division by zero.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, indexItems.length);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the gesture while the finger
                    // slides along the bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The y position becomes a slot number and is then clamped to the list. With 20px
                // slots and no padding, y = 45 gives 2, y = -5 truncates to 0, and a drag below
                // the bar picks the last label.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                // Comparing with currentIndex is what limits the listener to one call per label.
                // The length check covers an empty list, where the clamp still yields 0.
                if (indexItems.length > 0 && index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting currentIndex here lets the next touch on the same letter report that
                // letter again.
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Told the letter under the finger each time it changes.
     */
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}

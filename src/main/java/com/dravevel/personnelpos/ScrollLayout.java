package com.dravevel.personnelpos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Bottom sheet over the map of the staff-position screen. Its content can be dragged between
 * three positions: OPENED (top of the content minOffset below the top of this view), CLOSED
 * (maxOffset below) and EXIT (only exitOffset of the content left showing at the bottom). The
 * content list scrolls on its own only while the sheet is OPENED. Position changes are reported
 * as a progress, 0 at OPENED and 1 at CLOSED (above 1 towards EXIT).
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT,
        OPENED,
        CLOSED
    }

    /** Told about the sheet's movement. */
    public interface OnScrollChangedListener {

        /** 0 when OPENED, 1 when CLOSED, above 1 between CLOSED and EXIT. */
        void onScrollProgressChanged(float currentProgress);

        /** The sheet came to rest at this position. */
        void onScrollFinished(Status currentStatus);

        /** The content list scrolled; top is its scroll offset in pixels. */
        void onChildScroll(int top);
    }

    private static final int ANIMATION_DURATION = 300;

    private int minOffset = 0;
    private int maxOffset = 0;
    private int exitOffset = 0;
    private boolean isSupportExit = false;
    private boolean isAllowHorizontalScroll = true;
    private Status currentStatus = Status.CLOSED;
    private OnScrollChangedListener onScrollChangedListener;
    private ContentRecyclerView contentView;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean isDragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The background stays in place while the content moves; the screen fades it by alpha.
        if (getBackground() == null) {
            setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    /** Whether sideways gestures are left to the content. */
    public void setAllowHorizontalScroll(boolean isAllowHorizontalScroll) {
        this.isAllowHorizontalScroll = isAllowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    void setContentView(ContentRecyclerView contentView) {
        this.contentView = contentView;
    }

    void onChildScroll(int top) {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onChildScroll(top);
        }
    }

    /** Distance from the top of this view to the top of the content at a position. */
    private int offsetOf(Status status) {
        switch (status) {
            case OPENED:
                return minOffset;
            case EXIT:
                return Math.max(maxOffset, getHeight() - exitOffset);
            default:
                return maxOffset;
        }
    }

    public void setToOpen() {
        jumpTo(Status.OPENED);
    }

    public void setToClosed() {
        jumpTo(Status.CLOSED);
    }

    public void setToExit() {
        jumpTo(Status.EXIT);
    }

    public void scrollToOpen() {
        animateTo(Status.OPENED);
    }

    public void scrollToClose() {
        animateTo(Status.CLOSED);
    }

    public void scrollToExit() {
        animateTo(Status.EXIT);
    }

    private void jumpTo(Status status) {
        cancelAnimation();
        currentStatus = status;
        scrollTo(0, -offsetOf(status));
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(status);
        }
    }

    private void animateTo(final Status status) {
        cancelAnimation();
        int from = -getScrollY();
        int to = offsetOf(status);
        if (from == to) {
            currentStatus = status;
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onScrollFinished(status);
            }
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, -(Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                currentStatus = status;
                if (onScrollChangedListener != null) {
                    onScrollChangedListener.onScrollFinished(status);
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // EXIT depends on the height, which is unknown before the first layout.
        if (animator == null || !animator.isRunning()) {
            scrollTo(0, -offsetOf(currentStatus));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null && maxOffset != minOffset) {
            float progress = (-t - minOffset) / (float) (maxOffset - minOffset);
            onScrollChangedListener.onScrollProgressChanged(progress);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) < touchSlop || (isAllowHorizontalScroll && Math.abs(dx) > Math.abs(dy))) {
                    return false;
                }
                if (currentStatus == Status.OPENED && -getScrollY() == minOffset) {
                    // When fully open, the list keeps the gesture unless it is pulled down at its
                    // top.
                    boolean listAtTop = contentView == null || !contentView.canScrollVertically(-1);
                    if (dy < 0 || !listAtTop) {
                        return false;
                    }
                }
                isDragging = true;
                lastY = ev.getY();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches above the content fall through to the map below.
                if (event.getY() < -getScrollY()) {
                    return false;
                }
                cancelAnimation();
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    float delta = event.getY() - lastY;
                    int lowest = isSupportExit ? offsetOf(Status.EXIT) : maxOffset;
                    int offset = (int) Math.max(minOffset, Math.min(lowest, -getScrollY() + delta));
                    scrollTo(0, -offset);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    settle();
                }
                isDragging = false;
                return true;
            default:
                return true;
        }
    }

    /** After a drag the sheet moves to the nearest position. */
    private void settle() {
        int offset = -getScrollY();
        if (offset < (minOffset + maxOffset) / 2) {
            scrollToOpen();
        } else if (isSupportExit && offset > (maxOffset + offsetOf(Status.EXIT)) / 2) {
            scrollToExit();
        } else {
            scrollToClose();
        }
    }
}

package com.dravevel.view.map;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a map inside a scrolling page. While a finger is on the map, the page neither scrolls nor
 * starts a pull-to-refresh, so the gesture pans the map; both work again when the finger lifts.
 */
public class MapContainer extends FrameLayout {

    private ViewGroup scrollView;
    private SwipeRefreshLayout refreshLayout;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param scrollView    the scrolling page around the map
     * @param refreshLayout the pull-to-refresh around the page, or null
     */
    public void setScrollView(ViewGroup scrollView, SwipeRefreshLayout refreshLayout) {
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hold(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hold(false);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            hold(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hold(boolean holding) {
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(holding);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(!holding);
        }
    }
}

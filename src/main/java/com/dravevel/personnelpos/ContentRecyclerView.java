/*
 * Every constructor runs init, which adds one scroll listener for the life of the view. Attaching
 * to a window finds the nearest ScrollLayout ancestor and registers with it, and detaching
 * unregisters, so the link exists only while the list is attached.
 */
package com.dravevel.personnelpos;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewParent;

/**
 * RecyclerView used as the content of a ScrollLayout: it tells the ScrollLayout it belongs to,
 * so the sheet can tell whether the list is scrolled to its top, and reports its scrolling.
 */
public class ContentRecyclerView extends RecyclerView {

    private ScrollLayout scrollLayout;

    public ContentRecyclerView(Context context) {
        super(context);
        init();
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling before attachment, or with no ScrollLayout ancestor, is not reported.
                if (scrollLayout != null) {
                    // computeVerticalScrollOffset is the total distance from the list's top, not
                    // this step's dy, so after two 40px scrolls the ScrollLayout receives 80.
                    scrollLayout.onChildScroll(computeVerticalScrollOffset());
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // The walk passes any intermediate parents, so the list need not be a direct child of the
        // ScrollLayout.
        while (parent != null && !(parent instanceof ScrollLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            scrollLayout = (ScrollLayout) parent;
            scrollLayout.setContentView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once the link is cleared, ScrollLayout treats the list as at its top when it decides who
        // takes a drag.
        if (scrollLayout != null) {
            scrollLayout.setContentView(null);
            scrollLayout = null;
        }
        super.onDetachedFromWindow();
    }
}

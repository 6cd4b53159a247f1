package com.dravevel.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of a fixed size between the rows (vertical) or columns (horizontal) of a linear list. No
 * gap follows the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final int space;

    /**
     * @param orientation HORIZONTAL (0) or VERTICAL (1)
     * @param space gap in pixels
     */
    public DividerItemDecoration(int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return;
        }
        if (orientation == HORIZONTAL) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}

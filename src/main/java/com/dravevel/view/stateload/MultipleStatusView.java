package com.dravevel.view.stateload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravevel.scenic.qhls.R;

/**
 * Container that shows either its content (the children declared in the layout), a loading
 * spinner or an empty hint ("暂无数据"). It starts on the content. The state views are created
 * on first use.
 */
public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;

    private View loadingView;
    private View emptyView;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        viewStatus = STATUS_LOADING;
        if (loadingView == null) {
            loadingView = inflateStateView(R.layout.view_msv_loading);
        }
        showOnly(loadingView);
    }

    public void showEmpty() {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            emptyView = inflateStateView(R.layout.view_msv_empty);
        }
        showOnly(emptyView);
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        showOnly(null);
    }

    /** One of STATUS_CONTENT, STATUS_LOADING, STATUS_EMPTY. */
    public int getViewStatus() {
        return viewStatus;
    }

    private View inflateStateView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows the given state view only, or the content when state is null. */
    private void showOnly(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != emptyView) {
                child.setVisibility(state == null ? VISIBLE : GONE);
            }
        }
        if (loadingView != null) {
            loadingView.setVisibility(loadingView == state ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(emptyView == state ? VISIBLE : GONE);
        }
    }
}

/*
 * Binds the six view fields of EleTodayOverviewFragment from its root view and clears them again
 * on unbind. The constructor looks up each id under source and casts it to the field's type;
 * unbind nulls the stored target first, then every field.
 */
package com.dravevel.activity.elemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class EleTodayOverviewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; null once unbind has run.
     */
    private EleTodayOverviewFragment target;

    @UiThread
    public EleTodayOverviewFragment_ViewBinding(EleTodayOverviewFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or a wrong type fails with the quoted field name
        // in the error.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.activity_electron_rv1, "field 'mRv'", RecyclerView.class);
        target.mToptvname = Utils.findRequiredViewAsType(source, R.id.activity_electron_total_tv_type1, "field 'mToptvname'", TextView.class);
        target.mTopNum = Utils.findRequiredViewAsType(source, R.id.activity_electron_total_tv_num1, "field 'mTopNum'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_elecmanage, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLLTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLLTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EleTodayOverviewFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mRv = null;
        target.mToptvname = null;
        target.mTopNum = null;
        target.mSwipeRefreshLayout = null;
        target.mLLTop = null;
    }
}

/*
 * Looks up the activity's views by id, stores them in its fields and routes back-button taps
 * through a debounced listener to onViewClicked. unbind clears all of it and may run only once.
 */
package com.dravevel.internetreview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

//功能：互联网点评返工记录页面的视图绑定
public class InternetDetailBackActivity_ViewBinding implements Unbinder {
    private InternetDetailBackActivity target;

    /**
     * Holds the back-button view so that unbind can remove its click listener.
     */
    private View view2131558698;

    public InternetDetailBackActivity_ViewBinding(InternetDetailBackActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // for the lookups to find anything.
        this(target, target.getWindow().getDecorView());
    }

    public InternetDetailBackActivity_ViewBinding(final InternetDetailBackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has the wrong type.
        target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
        target.mSwip = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'mSwip'", SwipeRefreshLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.complaintrv, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
        view2131558698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InternetDetailBackActivity target = this.target;
        // A second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitleTV = null;
        target.mSwip = null;
        target.mStateView = null;
        target.mRv = null;

        // Removes the listener so the back view no longer calls into the released activity.
        view2131558698.setOnClickListener(null);
        view2131558698 = null;
    }
}

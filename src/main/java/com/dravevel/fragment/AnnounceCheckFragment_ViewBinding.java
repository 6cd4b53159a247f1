/*
 * Binds and releases the view fields of AnnounceCheckFragment. The constructor looks up each view
 * in the inflated source by id, casts it to the field's type and stores it on the fragment, and
 * unbind sets the same seven fields back to null.
 */
package com.dravevel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;

public class AnnounceCheckFragment_ViewBinding implements Unbinder {
    private AnnounceCheckFragment target;

    public AnnounceCheckFragment_ViewBinding(AnnounceCheckFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or its view has another
        // type, so the layout must hold all seven views.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
        target.tabEdit = Utils.findRequiredViewAsType(source, R.id.ctl_announce_edit, "field 'tabEdit'", CommonTabLayout.class);
        target.recyclerEdit = Utils.findRequiredViewAsType(source, R.id.recycler_announce_edit, "field 'recyclerEdit'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'tvTitle'", TextView.class);
        target.swipeRefreshEdit = Utils.findRequiredViewAsType(source, R.id.swipeLayout_announce_edit, "field 'swipeRefreshEdit'", SwipeRefreshLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'ivRight'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnnounceCheckFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding holds no reference to the fragment once
        // unbound.
        this.target = null;

        target.mStateView = null;
        target.tabEdit = null;
        target.recyclerEdit = null;
        target.tvTitle = null;
        target.swipeRefreshEdit = null;
        target.ivRight = null;
        target.ivBack = null;
    }
}

/*
 * Attaches a ComplaintTobeFragment's refresh layout, status view, list and top tab bar to the
 * views with matching ids inside a given root view, and unbind detaches them again. Each lookup is
 * required, so a missing id or a view of another type makes construction fail.
 */
package com.dravevel.complaint;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;

public class ComplaintTobeFragment_ViewBinding implements Unbinder {
  private ComplaintTobeFragment target;

  public ComplaintTobeFragment_ViewBinding(ComplaintTobeFragment target, View source) {
    this.target = target;

    target.mSwip = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'mSwip'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.complaintrv, "field 'mRv'", RecyclerView.class);
    target.mTopTab = Utils.findRequiredViewAsType(source, R.id.compalint_list_tab, "field 'mTopTab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintTobeFragment target = this.target;
    // A second call to unbind fails here instead of doing nothing, because target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwip = null;
    target.mStateView = null;
    target.mRv = null;
    target.mTopTab = null;
  }
}

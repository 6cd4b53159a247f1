/*
 * Binds AdviceTodayOverviewFragment's list, refresh layout and animator fields to views in the
 * fragment's inflated view. No click handlers are set, so unbind only clears the three fields and
 * guards against running twice.
 */
package com.dravevel.activity.advice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class AdviceTodayOverviewFragment_ViewBinding implements Unbinder {
  private AdviceTodayOverviewFragment target;

  /**
   * Takes the root as a parameter, since a fragment has no window of its own; each lookup throws
   * if its id is missing.
   */
  public AdviceTodayOverviewFragment_ViewBinding(AdviceTodayOverviewFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.activity_electron_rv1, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.fg_ele_animator1, "field 'mAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    AdviceTodayOverviewFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mAnimator = null;
  }
}

/*
 * Binds the views of OutListFragment's layout to its fields and clears them again. The constructor
 * looks up each id in the source view and casts it; a missing or mistyped view fails with a
 * message naming the field. unbind nulls every bound field and works only once, so the fragment no
 * longer holds destroyed views.
 */
package com.dravevel.activity.outpolice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.flyco.tablayout.SegmentTabLayout;

public class OutListFragment_ViewBinding implements Unbinder {
  private OutListFragment target;

  @UiThread
  public OutListFragment_ViewBinding(OutListFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with this id and type, so a layout change must keep
    // all seven ids.
    target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegTabLayout'", SegmentTabLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.list_out_rv, "field 'mRv'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvUncomplte = Utils.findRequiredViewAsType(source, R.id.tv_uncomplte, "field 'tvUncomplte'", TextView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.fg_out_list_va, "field 'mVa'", ViewAnimator.class);
    target.mLL_top = Utils.findRequiredViewAsType(source, R.id.ll_toptag, "field 'mLL_top'", LinearLayout.class);
    target.mTv_un = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTv_un'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutListFragment target = this.target;
    // A second call throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegTabLayout = null;
    target.mRv = null;
    target.tvAll = null;
    target.tvUncomplte = null;
    target.mVa = null;
    target.mLL_top = null;
    target.mTv_un = null;
  }
}

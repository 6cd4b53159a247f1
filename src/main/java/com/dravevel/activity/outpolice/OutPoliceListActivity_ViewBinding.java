/*
 * Looks up the activity's views by id under a root view, writes them into its fields and wires
 * three views to its onViewClicked through debounced listeners. unbind reverses this by nulling
 * the fields and detaching the listeners. It can run only once per binding.
 */
package com.dravevel.activity.outpolice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class OutPoliceListActivity_ViewBinding implements Unbinder {
  private OutPoliceListActivity target;

  /**
   * Kept only so unbind can detach the click listeners it attached.
   */
  private View headerTitleView;
  private View headerBackView;
  private View imgSelectedView;

  public OutPoliceListActivity_ViewBinding(OutPoliceListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OutPoliceListActivity_ViewBinding(final OutPoliceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.headerTitleTV, "field 'headerTitleTV' and method 'onViewClicked'");
    target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    headerTitleView = view;
    // The debounced listener drops a click that follows another too quickly, which avoids opening
    // two pickers or finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's type, failing with the field description if
    // the layout holds a different class.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.scenic_rv, "field 'mRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.scenic_va, "field 'mVa'", ViewAnimator.class);
    target.scenicRg = Utils.findRequiredViewAsType(source, R.id.scenic_rg, "field 'scenicRg'", RadioGroup.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvUncomplte = Utils.findRequiredViewAsType(source, R.id.tv_uncomplte, "field 'tvUncomplte'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mLL_top = Utils.findRequiredViewAsType(source, R.id.ll_toptag, "field 'mLL_top'", LinearLayout.class);
    target.mTv_un = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTv_un'", TextView.class);
    target.mLL_top2 = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLL_top2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_seclected, "method 'onViewClicked'");
    imgSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutPoliceListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.headerTitleTV = null;
    target.mRv = null;
    target.mVa = null;
    target.scenicRg = null;
    target.tvAll = null;
    target.tvUncomplte = null;
    target.tvTime = null;
    target.swipeLayout = null;
    target.mLL_top = null;
    target.mTv_un = null;
    target.mLL_top2 = null;

    // The listeners capture target, so detaching them stops the views from reaching the activity
    // after unbind.
    headerTitleView.setOnClickListener(null);
    headerTitleView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    imgSelectedView.setOnClickListener(null);
    imgSelectedView = null;
  }
}

/*
 * Binds AdviceListActivity's header title, list, refresh layout, animator and three filter views
 * to its fields. The three filter views and the back icon all send clicks to the single
 * onViewClicked method, which switches on the view id. unbind clears every field and listener and
 * may be called only once.
 */
package com.dravevel.activity.advice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CenterDrawableTextView;

public class AdviceListActivity_ViewBinding implements Unbinder {
  private AdviceListActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View adviceFilterTimeView;

  private View adviceFilterNoneView;

  private View adviceFilterBothView;

  private View headerBackView;

  public AdviceListActivity_ViewBinding(AdviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceListActivity_ViewBinding(final AdviceListActivity target, View source) {
    // Each lookup throws if its id is missing from the layout.
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.activity_electron_rv1, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.advice_swip, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.fg_ele_animator1, "field 'mAnimator'", ViewAnimator.class);
    // The description names both the field and the method, so a lookup error identifies both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.advice_filter_time, "field 'adviceFilterTime' and method 'onViewClicked'");
    // castView checks that the view found above is a CenterDrawableTextView before assigning it.
    target.adviceFilterTime = Utils.castView(view, R.id.advice_filter_time, "field 'adviceFilterTime'", CenterDrawableTextView.class);
    adviceFilterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_none, "field 'adviceFilterNone' and method 'onViewClicked'");
    target.adviceFilterNone = Utils.castView(view, R.id.advice_filter_none, "field 'adviceFilterNone'", CenterDrawableTextView.class);
    adviceFilterNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_both, "field 'adviceFilterBoth' and method 'onViewClicked'");
    target.adviceFilterBoth = Utils.castView(view, R.id.advice_filter_both, "field 'adviceFilterBoth'", CenterDrawableTextView.class);
    adviceFilterBothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is bound only for its click and has no field.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mAnimator = null;
    target.adviceFilterTime = null;
    target.adviceFilterNone = null;
    target.adviceFilterBoth = null;

    adviceFilterTimeView.setOnClickListener(null);
    adviceFilterTimeView = null;
    adviceFilterNoneView.setOnClickListener(null);
    adviceFilterNoneView = null;
    adviceFilterBothView.setOnClickListener(null);
    adviceFilterBothView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

/*
 * Butter Knife view binding for ElectronManageListActivity. The constructor looks up each required
 * view by id, casts it into the matching target field, and attaches debouncing click listeners to
 * the back button and three filter views, all of which route to onViewClicked. It keeps those four
 * clickable views so that unbind can detach their listeners and null every target field.
 */
package com.dravevel.activity.ele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.stateload.MultipleStatusView;

public class ElectronManageListActivity_ViewBinding implements Unbinder {
  private ElectronManageListActivity target;

  private View viewHeaderBack;

  private View viewFilterTime;

  private View viewFilterNone;

  private View viewFilterBoth;

  @UiThread
  public ElectronManageListActivity_ViewBinding(ElectronManageListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronManageListActivity_ViewBinding(final ElectronManageListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type; the quoted text names the field in that error.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.headerBackIV, "field 'mImgBack'", ImageView.class);
    viewHeaderBack = view;
    // The debouncing listener collapses rapid repeat clicks, so one tap cannot start the same
    // handler twice, such as opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitleTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.advice_filter_time, "field 'mFilterTime' and method 'onViewClicked'");
    target.mFilterTime = Utils.castView(view, R.id.advice_filter_time, "field 'mFilterTime'", CenterDrawableTextView.class);
    viewFilterTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_elecmanage, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.advice_filter_none, "field 'mFilterNone' and method 'onViewClicked'");
    target.mFilterNone = Utils.castView(view, R.id.advice_filter_none, "field 'mFilterNone'", CenterDrawableTextView.class);
    viewFilterNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_both, "field 'mFilterBoth' and method 'onViewClicked'");
    target.mFilterBoth = Utils.castView(view, R.id.advice_filter_both, "field 'mFilterBoth'", CenterDrawableTextView.class);
    viewFilterBoth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronManageListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mImgBack = null;
    target.mTitleTV = null;
    target.recyclerView = null;
    target.mFilterTime = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterNone = null;
    target.mFilterBoth = null;

    // Clearing the listeners drops their references to the target activity so it is not held after
    // unbinding.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewFilterTime.setOnClickListener(null);
    viewFilterTime = null;
    viewFilterNone.setOnClickListener(null);
    viewFilterNone = null;
    viewFilterBoth.setOnClickListener(null);
    viewFilterBoth = null;
  }
}

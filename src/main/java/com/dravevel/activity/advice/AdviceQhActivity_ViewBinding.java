/*
 * Connects AdviceQhActivity to its layout by looking up each bound view by id, storing it in the
 * activity's field, and sending taps on seven views to onViewClicked through debouncing listeners.
 * The view references kept here are needed later by unbind, which clears the activity's fields and
 * detaches those listeners. unbind may run only once per instance.
 */
package com.dravevel.activity.advice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.web.ProgressWebView;

public class AdviceQhActivity_ViewBinding implements Unbinder {
  private AdviceQhActivity target;

  private View tvTaskTimeView;
  private View llDayView;
  private View llMouthView;
  private View llJiView;
  private View llYearView;
  private View headerBackView;
  private View acElectronView;

  public AdviceQhActivity_ViewBinding(AdviceQhActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceQhActivity_ViewBinding(final AdviceQhActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if an id is absent or the
    // view has another type, so a layout missing any of these ids fails at bind time rather than
    // at first use.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.webViewAdvice = Utils.findRequiredViewAsType(source, R.id.web_all, "field 'webViewAdvice'", ProgressWebView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    // tv_ele_task_time is both a field and a click target, so it is found once as a plain view,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ele_task_time, "field 'mTvTima' and method 'onViewClicked'");
    target.mTvTima = Utils.castView(view, R.id.tv_ele_task_time, "field 'mTvTima'", TextView.class);
    tvTaskTimeView = view;
    // Each DebouncingOnClickListener forwards the tapped view to onViewClicked, which branches on
    // its id, and it suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The remaining six targets are click-only, so only the view is kept, and only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_day, "method 'onViewClicked'");
    llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mouth, "method 'onViewClicked'");
    llMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ji, "method 'onViewClicked'");
    llJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_electron_stv, "method 'onViewClicked'");
    acElectronView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceQhActivity target = this.target;
    // Clearing target first makes a second call throw instead of working on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity holds no views after unbinding.
    target.headerTitleTV = null;
    target.tvDay = null;
    target.tvMouth = null;
    target.tvJi = null;
    target.tvYear = null;
    target.webViewAdvice = null;
    target.mRv = null;
    target.mTvTima = null;
    target.mSwipeRefreshLayout = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    tvTaskTimeView.setOnClickListener(null);
    tvTaskTimeView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
    llMouthView.setOnClickListener(null);
    llMouthView = null;
    llJiView.setOnClickListener(null);
    llJiView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    acElectronView.setOnClickListener(null);
    acElectronView = null;
  }
}

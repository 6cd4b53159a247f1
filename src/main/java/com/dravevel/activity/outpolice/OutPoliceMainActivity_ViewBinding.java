/*
 * Connects OutPoliceMainActivity's fields to views found under a root view and routes clicks on
 * six views to onViewClicked, then undoes both in unbind. Each lookup is a required ButterKnife
 * lookup, so a missing id fails with an exception naming the field or method. Every clickable view
 * is kept in its own field so unbind can detach its listener.
 */
package com.dravevel.activity.outpolice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.web.ProgressWebView;
import com.flyco.tablayout.SegmentTabLayout;

public class OutPoliceMainActivity_ViewBinding implements Unbinder {
  private OutPoliceMainActivity target;

  private View viewHeaderBack;
  private View viewEventTime;
  private View viewDay;
  private View viewJi;
  private View viewMouth;
  private View viewYear;

  @UiThread
  public OutPoliceMainActivity_ViewBinding(OutPoliceMainActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPoliceMainActivity_ViewBinding(final OutPoliceMainActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegTabLayout'", SegmentTabLayout.class);
    target.tvYjglDay = Utils.findRequiredViewAsType(source, R.id.tv_yjgl_day, "field 'tvYjglDay'", TextView.class);
    target.tvYjglMouth = Utils.findRequiredViewAsType(source, R.id.tv_yjgl_mouth, "field 'tvYjglMouth'", TextView.class);
    target.tvYjglJi = Utils.findRequiredViewAsType(source, R.id.tv_yjgl_ji, "field 'tvYjglJi'", TextView.class);
    target.tvYjglYear = Utils.findRequiredViewAsType(source, R.id.tv_yjgl_year, "field 'tvYjglYear'", TextView.class);
    target.mSwp = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'mSwp'", SwipeRefreshLayout.class);
    // tv_ele_event_time is both a bound field and a click target, so it is found once, cast to
    // TextView for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_ele_event_time, "field 'eventTime' and method 'onViewClicked'");
    target.eventTime = Utils.castView(view, R.id.tv_ele_event_time, "field 'eventTime'", TextView.class);
    viewEventTime = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before it
    // re-enables clicks on the next main-thread pass, so a double tap opens one picker or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.webView_ele_an, "field 'mWeb'", ProgressWebView.class);
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_ele, "field 'ScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjgl_day, "method 'onViewClicked'");
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjgl_mouth, "method 'onViewClicked'");
    viewMouth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjgl_ji, "method 'onViewClicked'");
    viewJi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjgl_year, "method 'onViewClicked'");
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutPoliceMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbind.
    target.headerTitleTV = null;
    target.mSegTabLayout = null;
    target.tvYjglDay = null;
    target.tvYjglMouth = null;
    target.tvYjglJi = null;
    target.tvYjglYear = null;
    target.mSwp = null;
    target.eventTime = null;
    target.mWeb = null;
    target.ScrollView = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    viewEventTime.setOnClickListener(null);
    viewEventTime = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewMouth.setOnClickListener(null);
    viewMouth = null;
    viewJi.setOnClickListener(null);
    viewJi = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
  }
}

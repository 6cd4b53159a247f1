/*
 * Connects MonitorNewActivity's tab layout, pager, header icon and title fields to views found
 * under a source view, which defaults to the window's decor view. The back icon, the search icon
 * and the img_more view all route clicks to the single onViewClicked, which branches on the view
 * id. Every lookup is required, so a layout missing any of these ids fails at construction. unbind
 * nulls the fields, detaches the three listeners, and throws if called again.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class MonitorNewActivity_ViewBinding implements Unbinder {
  private MonitorNewActivity target;

  private View headerRightIVView;

  private View headerBackIVView;

  private View imgMoreView;

  @UiThread
  public MonitorNewActivity_ViewBinding(MonitorNewActivity target) {
    // The decor view lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorNewActivity_ViewBinding(final MonitorNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_video_viewpager, "field 'mViewPager'", ViewPager.class);
    // headerRightIV is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.headerRightIV, "field 'headerRightIV' and method 'onViewClicked'");
    target.headerRightIV = Utils.castView(view, R.id.headerRightIV, "field 'headerRightIV'", ImageView.class);
    headerRightIVView = view;
    // The debouncing listener passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_more has no field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    imgMoreView = view;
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
    MonitorNewActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.headerRightIV = null;
    target.headerTitleTV = null;

    // Detaching the listeners drops their captured reference to the activity.
    headerRightIVView.setOnClickListener(null);
    headerRightIVView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
  }
}

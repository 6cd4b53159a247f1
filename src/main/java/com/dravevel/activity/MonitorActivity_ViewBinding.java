/*
 * Connects MonitorActivity's annotated fields and click handlers to views found under a source
 * view, which defaults to the window's decor view. Every lookup is required, so a layout missing
 * an id fails during construction. The header right icon is both assigned to a field and wired to
 * jumpToSearch, and the back icon is wired to back; both use debouncing click listeners. unbind
 * clears the fields and listeners and may run only once.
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

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  private View headerRightIVView;

  private View headerBackIVView;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // Uses the decor view so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // One lookup serves both the field and the click handler; the view is kept in
    // headerRightIVView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.headerRightIV, "field 'headerRightIV' and method 'jumpToSearch'");
    target.headerRightIV = Utils.castView(view, R.id.headerRightIV, "field 'headerRightIV'", ImageView.class);
    headerRightIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToSearch();
      }
    });
    target.tabTitleTL = Utils.findRequiredViewAsType(source, R.id.tabTitleTL, "field 'tabTitleTL'", TabLayout.class);
    target.videoMonitorVP = Utils.findRequiredViewAsType(source, R.id.videoMonitorVP, "field 'videoMonitorVP'", ViewPager.class);
    // The back icon has no field, so the view is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.headerRightIV = null;
    target.tabTitleTL = null;
    target.videoMonitorVP = null;

    // Removing the listeners drops their captured reference to the activity.
    headerRightIVView.setOnClickListener(null);
    headerRightIVView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}

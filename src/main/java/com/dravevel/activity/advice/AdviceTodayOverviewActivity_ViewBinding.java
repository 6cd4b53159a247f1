/*
 * Binds AdviceTodayOverviewActivity's header, pager and tab fields to views in a source tree and
 * routes back-icon clicks to its onViewClicked(). The constructor fills the fields and stores the
 * back view. unbind clears the fields and that listener, and it may run only once.
 */
package com.dravevel.activity.advice;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class AdviceTodayOverviewActivity_ViewBinding implements Unbinder {
  private AdviceTodayOverviewActivity target;

  private View headerBackView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before binding.
   */
  public AdviceTodayOverviewActivity_ViewBinding(AdviceTodayOverviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceTodayOverviewActivity_ViewBinding(final AdviceTodayOverviewActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup both fills the field and receives the click handler; the description names both
    // for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'onViewClicked'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_electron_toatalnew_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_electron_toatalnew_tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AdviceTodayOverviewActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listener drops the anonymous class's reference to the cleared activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

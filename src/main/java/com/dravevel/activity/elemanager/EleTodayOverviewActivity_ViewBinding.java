/*
 * Binds the back icon, title, pager and tab strip of EleTodayOverviewActivity to its fields. It
 * routes back-icon clicks to the activity's no-argument onViewClicked(), which finishes the
 * activity. Lookups throw at construction if any id is missing or the view has the wrong class.
 * unbind() clears the fields and the listener and may be called only once.
 */
package com.dravevel.activity.elemanager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.flyco.tablayout.SlidingTabLayout;

public class EleTodayOverviewActivity_ViewBinding implements Unbinder {
  private EleTodayOverviewActivity target;

  private View mBackView;

  public EleTodayOverviewActivity_ViewBinding(EleTodayOverviewActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public EleTodayOverviewActivity_ViewBinding(final EleTodayOverviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'onViewClicked'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    mBackView = view;
    // The listener holds the final target parameter, not the field, so unbind() has to remove it
    // explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_electron_toatalnew_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'mSlidTab'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    EleTodayOverviewActivity target = this.target;
    // this.target doubles as the bound flag: null means unbind() already ran, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.mViewPager = null;
    target.mSlidTab = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}

/*
 * Binds ComplainActivity's header title, tab layout and pager fields from the view tree, and
 * routes debounced clicks on the header back image to back(). unbind nulls those fields, removes
 * the listener, and throws if it is called a second time.
 */
package com.dravevel.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View viewHeaderBack;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.tabTitleTL = Utils.findRequiredViewAsType(source, R.id.tabTitleTL, "field 'tabTitleTL'", TabLayout.class);
    target.complainListVP = Utils.findRequiredViewAsType(source, R.id.complainListVP, "field 'complainListVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    // Kept only so unbind can clear this view's click listener.
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.tabTitleTL = null;
    target.complainListVP = null;

    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}

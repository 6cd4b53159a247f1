/*
 * Binds a SettingActivity to its layout. The constructor assigns the four text views and attaches
 * debounced listeners to logoutTV and headerBackIV, which call logout and back. The two clicked
 * views are kept here so that unbind can detach their listeners. unbind clears the activity fields
 * and both listeners, and a second call throws.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These two fields exist only so unbind can remove the listeners from the logout and back views.
   */
  private View view2131297036;

  private View view2131296715;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookups search the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.versionTV, "field 'versionTV'", TextView.class);
    target.appNameTV = Utils.findRequiredViewAsType(source, R.id.appNameTV, "field 'appNameTV'", TextView.class);
    // The appCode field is bound to the view with id appcode; the name in the layout differs from
    // the field name.
    target.appCode = Utils.findRequiredViewAsType(source, R.id.appcode, "field 'appCode'", TextView.class);
    // logoutTV has no activity field; its only role is to trigger logout, with repeated rapid taps
    // dropped.
    view = Utils.findRequiredView(source, R.id.logoutTV, "method 'logout'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.versionTV = null;
    target.appNameTV = null;
    target.appCode = null;

    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}

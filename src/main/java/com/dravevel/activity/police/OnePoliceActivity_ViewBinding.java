/*
 * Connects a OnePoliceActivity to its layout. It looks up the phone input and the header title
 * into the activity's fields, and routes clicks on police_ll and the header back icon to the
 * activity's single onViewClicked handler. The one-argument constructor searches the window's
 * decor view, and unbind reverses the whole binding.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class OnePoliceActivity_ViewBinding implements Unbinder {
  private OnePoliceActivity target;

  /**
   * Kept only so unbind can detach the listener, and headerBackView is kept for the same reason.
   */
  private View policeLlView;

  private View headerBackView;

  public OnePoliceActivity_ViewBinding(OnePoliceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnePoliceActivity_ViewBinding(final OnePoliceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing, so a
    // layout change shows up at bind time.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'mEtPhone'", EditText.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.police_ll, "method 'onViewClicked'");
    policeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    OnePoliceActivity target = this.target;
    // The target is nulled first, so a second unbind call hits this exception instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.headerTitleTV = null;

    policeLlView.setOnClickListener(null);
    policeLlView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

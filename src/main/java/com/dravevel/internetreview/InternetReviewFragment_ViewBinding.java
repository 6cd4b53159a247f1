/*
 * Binds InternetReviewFragment's dropdown menu field to R.id.trip_dropmenu in the given view and
 * throws if that view is missing; unbind clears the field once and throws on a second call.
 */
package com.dravevel.internetreview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.DropDownMenu;

public class InternetReviewFragment_ViewBinding implements Unbinder {
  private InternetReviewFragment target;

  public InternetReviewFragment_ViewBinding(InternetReviewFragment target, View source) {
    this.target = target;

    target.mDroMenu = Utils.findRequiredViewAsType(source, R.id.trip_dropmenu, "field 'mDroMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    InternetReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDroMenu = null;
  }
}

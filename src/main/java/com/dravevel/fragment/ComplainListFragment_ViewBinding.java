/*
 * Binds the complaint list and its empty-state hint text onto ComplainListFragment's fields, each
 * required and type-checked. unbind nulls both fields and throws if called a second time.
 */
package com.dravevel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class ComplainListFragment_ViewBinding implements Unbinder {
  private ComplainListFragment target;

  @UiThread
  public ComplainListFragment_ViewBinding(ComplainListFragment target, View source) {
    this.target = target;

    target.complainLV = Utils.findRequiredViewAsType(source, R.id.complainLV, "field 'complainLV'", ListView.class);
    target.remindTV = Utils.findRequiredViewAsType(source, R.id.remindTV, "field 'remindTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListFragment target = this.target;
    // target is nulled on the first unbind, so this check rejects a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complainLV = null;
    target.remindTV = null;
  }
}

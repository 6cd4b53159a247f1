/*
 * Finds the web_view view in a root view, assigns it to EmerPlanDetailsActivity's webView field,
 * and clears the field in unbind. A second unbind call throws IllegalStateException, because the
 * target reference is cleared on the first call.
 */
package com.dravevel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.tencent.smtt.sdk.WebView;

public class EmerPlanDetailsActivity_ViewBinding implements Unbinder {
  private EmerPlanDetailsActivity target;

  public EmerPlanDetailsActivity_ViewBinding(EmerPlanDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmerPlanDetailsActivity_ViewBinding(EmerPlanDetailsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    EmerPlanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

/*
 * Fills ResouStatisActivity's recyclerView from a view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. A second unbind throws because the
 * target is already null.
 */
package com.dravevel.slm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class ResouStatisActivity_ViewBinding implements Unbinder {
  private ResouStatisActivity target;

  public ResouStatisActivity_ViewBinding(ResouStatisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResouStatisActivity_ViewBinding(ResouStatisActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResouStatisActivity target = this.target;
    // target is nulled before the field is cleared, so unbind works exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Binds a RedoListActivity to its layout. The constructor assigns the list, the back icon and the
 * two header text views, and routes clicks on the back icon through a debounced listener to click.
 * unbind clears those fields and that listener, and a second call throws.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class RedoListActivity_ViewBinding implements Unbinder {
  private RedoListActivity target;

  private View view2131296715;

  public RedoListActivity_ViewBinding(RedoListActivity target) {
    // Uses the window decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RedoListActivity_ViewBinding(final RedoListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon is both stored in a field and given a listener; the clicked view is passed to
    // click, which switches on its id.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RedoListActivity target = this.target;
    // Once target is null the bindings are gone, and a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}

/*
 * Binds SlmhVersionActivity's three text views and its header back button, and undoes that in
 * unbind. Clicks on the button reach onViewClicked through a debouncing listener. unbind nulls the
 * text fields, removes that listener and forgets the button.
 */
package com.dravevel.slm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class SlmhVersionActivity_ViewBinding implements Unbinder {
  private SlmhVersionActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View headerBackIV;

  public SlmhVersionActivity_ViewBinding(SlmhVersionActivity target) {
    // Searches the whole window, through its decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SlmhVersionActivity_ViewBinding(final SlmhVersionActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version_view, "field 'versionView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIV = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SlmhVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.versionView = null;
    target.nameView = null;

    headerBackIV.setOnClickListener(null);
    headerBackIV = null;
  }
}

/*
 * Looks up bottom_tab and tabview2 in a view tree and assigns them to the activity's
 * package-private fields; unbind clears those fields and may run only once.
 */
package com.dravevel.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class SlmhMainActivity_ViewBinding implements Unbinder {
  private SlmhMainActivity target;

  @UiThread
  public SlmhMainActivity_ViewBinding(SlmhMainActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlmhMainActivity_ViewBinding(SlmhMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottomTab'", RadioGroup.class);
    target.tabview2 = Utils.findRequiredViewAsType(source, R.id.tabview2, "field 'tabview2'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    SlmhMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTab = null;
    target.tabview2 = null;
  }
}

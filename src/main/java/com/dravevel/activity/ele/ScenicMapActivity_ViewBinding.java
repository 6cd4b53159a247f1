/*
 * Connects ScenicMapActivity's annotated fields to views in its layout and routes taps on the map
 * image to onViewClicked. The one-argument constructor looks the views up in the activity window's
 * decor view. unbind reverses this work and may run only once, since a second call finds target
 * cleared and throws.
 */
package com.dravevel.activity.ele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.SuperTextView;

public class ScenicMapActivity_ViewBinding implements Unbinder {
  private ScenicMapActivity target;

  /**
   * Kept so that unbind can remove the click listener set below.
   */
  private View ivScenicPlgzView;

  @UiThread
  public ScenicMapActivity_ViewBinding(ScenicMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicMapActivity_ViewBinding(final ScenicMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.stvWaiteTask = Utils.findRequiredViewAsType(source, R.id.stv_waite_task, "field 'stvWaiteTask'", SuperTextView.class);
    target.acElectronAnRv = Utils.findRequiredViewAsType(source, R.id.ac_electron_an_rv, "field 'acElectronAnRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_scenic_plgz, "field 'ivScenicPlgz' and method 'onViewClicked'");
    target.ivScenicPlgz = Utils.castView(view, R.id.iv_scenic_plgz, "field 'ivScenicPlgz'", ImageView.class);
    ivScenicPlgzView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so the
    // viewer is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the check above.
    this.target = null;

    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.stvWaiteTask = null;
    target.acElectronAnRv = null;
    target.ivScenicPlgz = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    ivScenicPlgzView.setOnClickListener(null);
    ivScenicPlgzView = null;
  }
}

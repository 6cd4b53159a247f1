/*
 * Connects EleFollowDetailActivity to its layout in the ButterKnife pattern. The constructor finds
 * the title text and map view by id and stores them in the activity, then wires the back button to
 * back and the controller area to controllerClick. unbind clears those fields and listeners, and
 * it can run only once.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.scenic.qhls.R;

public class EleFollowDetailActivity_ViewBinding implements Unbinder {
  private EleFollowDetailActivity target;

  private View headerBackIVView;
  private View controllerLLView;

  @UiThread
  public EleFollowDetailActivity_ViewBinding(EleFollowDetailActivity target) {
    // Looks ids up under the window's decor view, so the whole content of the window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleFollowDetailActivity_ViewBinding(final EleFollowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mapMV = Utils.findRequiredViewAsType(source, R.id.mapMV, "field 'mapMV'", MapView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    // The debouncing listener drops quick repeat taps, so back is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Only the listener is kept for the controller area, and its view is stored here so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.controllerLL, "method 'controllerClick'");
    controllerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.controllerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EleFollowDetailActivity target = this.target;
    // Throws on a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mapMV = null;

    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    controllerLLView.setOnClickListener(null);
    controllerLLView = null;
  }
}

/*
 * Connects CarPassListActivity's view fields to the views in its layout and routes taps on the
 * back arrow to its onViewClicked. The constructor looks up each view by id and fails at once if a
 * view is absent or of the wrong type. unbind reverses this by nulling the fields and detaching
 * the click listener, and it may run only once.
 */
package com.dravevel.activity.carpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class CarPassListActivity_ViewBinding implements Unbinder {
  private CarPassListActivity target;

  private View headerBackClickView;

  @UiThread
  public CarPassListActivity_ViewBinding(CarPassListActivity target) {
    // With no source view given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPassListActivity_ViewBinding(final CarPassListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'tvTitle'", TextView.class);
    View view;
    // The quoted description appears in the exception thrown when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.headerBackIV, "field 'ivHead'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    headerBackClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_car_pass, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPassListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.mRefreshLayout = null;
    target.mStateView = null;

    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
  }
}

/*
 * Binds the activity's view fields to views in its layout by id, and routes clicks on the back
 * icon, filter bar and new-task button to the activity's onClick. Each lookup is a required one,
 * so a layout lacking any id fails during binding with a message naming the field. The three
 * clickable views are kept so that unbind can detach their listeners after clearing every bound
 * field. unbind works once; a second call throws.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class EnvironmentMissionActivity_ViewBinding implements Unbinder {
  private EnvironmentMissionActivity target;

  private View headerBackIVView;

  private View clSelectView;

  private View tvNewMissionView;

  @UiThread
  public EnvironmentMissionActivity_ViewBinding(EnvironmentMissionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentMissionActivity_ViewBinding(final EnvironmentMissionActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'onClick'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackIVView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to
    // onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect' and method 'onClick'");
    target.clSelect = Utils.castView(view, R.id.cl_select, "field 'clSelect'", ConstraintLayout.class);
    clSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_mission, "field 'tvNewMission' and method 'onClick'");
    target.tvNewMission = Utils.castView(view, R.id.tv_new_mission, "field 'tvNewMission'", TextView.class);
    tvNewMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.mViewAnimator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentMissionActivity target = this.target;
    // this.target doubles as the bound flag: it is nulled right after the check, so a repeated
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field so the activity no longer holds its views after unbinding.
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.rvTitle = null;
    target.clSelect = null;
    target.mRecyclerView = null;
    target.tvNewMission = null;
    target.tvSelect = null;
    target.mSwipeRefreshLayout = null;
    target.viewAnimator = null;

    // Listeners are detached from the stored views too, since those views still reference the
    // anonymous listeners that capture the activity.
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    clSelectView.setOnClickListener(null);
    clSelectView = null;
    tvNewMissionView.setOnClickListener(null);
    tvNewMissionView = null;
  }
}

/*
 * Looks up TaskActivity's annotated views by id and assigns them to its fields, and sends clicks
 * on the back icon, cancel text and start/stop button to onViewClicked. The one-argument
 * constructor searches from the window's decor view. unbind clears the fields and the three click
 * listeners, and may run only once.
 */
package com.dravevel.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Kept so unbind can remove the click listeners it set on these views.
   */
  private View headerBackClickView;
  private View cancelClickView;
  private View subButtonClickView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the id is not found
    // in the layout.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'onViewClicked'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'taskRv'", RecyclerView.class);
    target.va = Utils.findRequiredViewAsType(source, R.id.va_mator, "field 'va'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.task_subtn, "field 'mSuBtnUp' and method 'onViewClicked'");
    target.mSuBtnUp = Utils.castView(view, R.id.task_subtn, "field 'mSuBtnUp'", TextView.class);
    subButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIV = null;
    target.mTvTitle = null;
    target.searchET = null;
    target.cancelTV = null;
    target.taskRv = null;
    target.va = null;
    target.mSuBtnUp = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    subButtonClickView.setOnClickListener(null);
    subButtonClickView = null;
  }
}

/*
 * Binds TrajectoryListActivity's layout views into its fields and routes clicks on the start
 * label, end label and back icon to its single onViewClicked method. The three clicked views are
 * kept so unbind can detach their listeners once the activity's fields have been nulled.
 */
package com.dravevel.activity.trajectory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CenterDrawableTextView;

public class TrajectoryListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released, and a second unbind
   * throws.
   */
  private TrajectoryListActivity target;

  private View startTimeView;

  private View endTimeView;

  private View headerBackView;

  public TrajectoryListActivity_ViewBinding(TrajectoryListActivity target) {
    // Searches from the window's decor view, so the ids must belong to the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TrajectoryListActivity_ViewBinding(final TrajectoryListActivity target, View source) {
    this.target = target;

    View view;
    target.mVa = Utils.findRequiredViewAsType(source, R.id.traject_va, "field 'mVa'", ViewAnimator.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.traject_rv, "field 'mRv'", RecyclerView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // The start label serves as both the mStartTime field and a click target, so the view is found
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.advice_filter_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.advice_filter_time, "field 'mStartTime'", CenterDrawableTextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass the clicked view itself, so onViewClicked can tell the labels
        // and the back icon apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_none, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.advice_filter_none, "field 'mEndTime'", CenterDrawableTextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon gets no field; it is bound only so its click reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else, so a repeated unbind fails fast rather than
    // working on views already released.
    TrajectoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVa = null;
    target.mRv = null;
    target.headerTitleTV = null;
    target.mStartTime = null;
    target.mEndTime = null;

    // Detaching each listener releases the anonymous class that captures the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

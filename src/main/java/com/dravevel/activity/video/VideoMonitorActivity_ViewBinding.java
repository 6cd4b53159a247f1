/*
 * Looks up the activity's views by id in a source view, stores them in the activity's fields, and
 * attaches debounced click handlers. name_view calls videoFilter and headerBackIV calls
 * onViewClicked. The clicked views are kept here so unbind can remove their listeners. unbind also
 * nulls the activity fields and may run only once.
 */
package com.dravevel.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class VideoMonitorActivity_ViewBinding implements Unbinder {
  private VideoMonitorActivity target;

  private View nameViewBound;

  private View headerBackViewBound;

  @UiThread
  public VideoMonitorActivity_ViewBinding(VideoMonitorActivity target) {
    // Without an explicit source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMonitorActivity_ViewBinding(final VideoMonitorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // missing or has the wrong type.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", TextView.class);
    // name_view is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.name_view, "field 'nameView' and method 'videoFilter'");
    target.nameView = Utils.castView(view, R.id.name_view, "field 'nameView'", TextView.class);
    nameViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.videoFilter();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMonitorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. target is cleared first, so any
    // later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.numberView = null;
    target.nameView = null;
    target.recyclerView = null;

    nameViewBound.setOnClickListener(null);
    nameViewBound = null;
    headerBackViewBound.setOnClickListener(null);
    headerBackViewBound = null;
  }
}

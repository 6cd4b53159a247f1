/*
 * Connects TrajectoryMapActivity to its layout: each required view is looked up by id, cast into
 * the activity's view fields where it has one, and given a click listener where needed. The title,
 * date and back views call onViewClicked, the play icon calls playOrPause, and the next and
 * previous icons call speed2 and speedHalf. unbind undoes all of this and may run only once.
 */
package com.dravevel.activity.trajectory;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CenterDrawableTextView;

public class TrajectoryMapActivity_ViewBinding implements Unbinder {
  private TrajectoryMapActivity target;

  private View headerTitleTVView;
  private View adviceFilterTimeView;
  private View playPauseIVView;
  private View headerBackIVView;
  private View nextIVView;
  private View preIVView;

  /**
   * Binds against the activity's decor view, so ids are searched in the whole window content.
   */
  public TrajectoryMapActivity_ViewBinding(TrajectoryMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrajectoryMapActivity_ViewBinding(final TrajectoryMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.headerTitleTV, "field 'headerTitleTV' and method 'onViewClicked'");
    target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    headerTitleTVView = view;
    // onViewClicked has no case for the title id, so this click reaches it but changes nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.advice_filter_time, "field 'mStartTime'", CenterDrawableTextView.class);
    adviceFilterTimeView = view;
    // Each listener is a DebouncingOnClickListener, which ignores rapid repeat clicks before
    // passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so findRequiredViewAsType both finds and casts them in one
    // step.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.speedTV = Utils.findRequiredViewAsType(source, R.id.speedTV, "field 'speedTV'", TextView.class);
    target.playPB = Utils.findRequiredViewAsType(source, R.id.playPB, "field 'playPB'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.playPauseIV, "field 'playPauseIV' and method 'playOrPause'");
    target.playPauseIV = Utils.castView(view, R.id.playPauseIV, "field 'playPauseIV'", ImageView.class);
    playPauseIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playOrPause();
      }
    });
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    // The back, next and previous views are kept only so their listeners can be removed; the
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextIV, "method 'speed2'");
    nextIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speed2();
      }
    });
    view = Utils.findRequiredView(source, R.id.preIV, "method 'speedHalf'");
    preIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speedHalf();
      }
    });
  }

  @Override
  public void unbind() {
    TrajectoryMapActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mStartTime = null;
    target.tvDistance = null;
    target.speedTV = null;
    target.playPB = null;
    target.playPauseIV = null;
    target.nameTV = null;

    // Removing the listeners drops their references to the activity; the view references are then
    // cleared as well.
    headerTitleTVView.setOnClickListener(null);
    headerTitleTVView = null;
    adviceFilterTimeView.setOnClickListener(null);
    adviceFilterTimeView = null;
    playPauseIVView.setOnClickListener(null);
    playPauseIVView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    nextIVView.setOnClickListener(null);
    nextIVView = null;
    preIVView.setOnClickListener(null);
    preIVView = null;
  }
}

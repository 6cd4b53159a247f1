/*
 * Wires HistoryDetailActivity to its layout, and unbind undoes the wiring. The constructor looks
 * up each required view by id, failing if it is missing or of the wrong type, and stores it in the
 * activity's fields. It attaches debounced click listeners that call speedHalf, speed2,
 * playOrPause, back, beginTimeClick and endTimeClick, and keeps the clicked views so unbind can
 * detach them. unbind works only once, because a second call finds the target already cleared and
 * throws.
 */
package com.dravevel.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.scenic.qhls.R;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  private HistoryDetailActivity target;
  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View preIVClickView;
  private View nextIVClickView;
  private View playPauseIVClickView;
  private View headerBackIVClickView;
  private View beginTimeLLClickView;
  private View endTimeLLClickView;

  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDetailActivity_ViewBinding(final HistoryDetailActivity target, View source) {
    this.target = target;

    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightIV = Utils.findRequiredViewAsType(source, R.id.headerRightIV, "field 'headerRightIV'", ImageView.class);
    View view;
    // The description string names both the field and the handler method, and it appears in the
    // error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.preIV, "field 'preIV' and method 'speedHalf'");
    target.preIV = Utils.castView(view, R.id.preIV, "field 'preIV'", ImageView.class);
    preIVClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedHalf();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'speed2'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speed2();
      }
    });
    target.mapMV = Utils.findRequiredViewAsType(source, R.id.mapMV, "field 'mapMV'", MapView.class);
    target.timeIntervalTV = Utils.findRequiredViewAsType(source, R.id.timeIntervalTV, "field 'timeIntervalTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.speedTV = Utils.findRequiredViewAsType(source, R.id.speedTV, "field 'speedTV'", TextView.class);
    target.playPB = Utils.findRequiredViewAsType(source, R.id.playPB, "field 'playPB'", ProgressBar.class);
    target.endTimeIV = Utils.findRequiredViewAsType(source, R.id.endTimeIV, "field 'endTimeIV'", ImageView.class);
    target.beginTimeTV = Utils.findRequiredViewAsType(source, R.id.beginTimeTV, "field 'beginTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.endTimeTV, "field 'endTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playPauseIV, "field 'playPauseIV' and method 'playOrPause'");
    target.playPauseIV = Utils.castView(view, R.id.playPauseIV, "field 'playPauseIV'", ImageView.class);
    playPauseIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrPause();
      }
    });
    // The back button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.beginTimeLL, "method 'beginTimeClick'");
    beginTimeLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeLL, "method 'endTimeClick'");
    endTimeLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that runs late, such as posted UI runnables, sees these views as
    // null, which is why some of it checks playPB and timeIntervalTV first.
    target.headerTitleTV = null;
    target.headerRightIV = null;
    target.preIV = null;
    target.nextIV = null;
    target.mapMV = null;
    target.timeIntervalTV = null;
    target.nameTV = null;
    target.speedTV = null;
    target.playPB = null;
    target.endTimeIV = null;
    target.beginTimeTV = null;
    target.endTimeTV = null;
    target.playPauseIV = null;

    // Listeners are detached so the views no longer call into the released activity.
    preIVClickView.setOnClickListener(null);
    preIVClickView = null;
    nextIVClickView.setOnClickListener(null);
    nextIVClickView = null;
    playPauseIVClickView.setOnClickListener(null);
    playPauseIVClickView = null;
    headerBackIVClickView.setOnClickListener(null);
    headerBackIVClickView = null;
    beginTimeLLClickView.setOnClickListener(null);
    beginTimeLLClickView = null;
    endTimeLLClickView.setOnClickListener(null);
    endTimeLLClickView = null;
  }
}

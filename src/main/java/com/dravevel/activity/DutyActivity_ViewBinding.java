/*
 * Connects DutyActivity to its layout in the ButterKnife pattern. The constructor finds each
 * required view by id under a root view, stores it in the activity's package-visible fields, and
 * wires click listeners that call the activity's showOrHideList, showOrHideDatepicker,
 * cancelDatepicker, saveDatepicker and back. Views that receive a listener are also kept in this
 * object's own fields, so unbind can detach them later. unbind clears the activity's fields and
 * the listeners, and it can run only once per binding.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CustomCalendar;
import com.dravevel.view.PickTimeView;

public class DutyActivity_ViewBinding implements Unbinder {
  private DutyActivity target;

  private View headerTitleTV2View;
  private View dropDownIVView;
  private View headerRightIV2View;
  private View cancelTVView;
  private View okTVView;
  private View headerBackIVView;
  private View headerBackIV2View;

  @UiThread
  public DutyActivity_ViewBinding(DutyActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyActivity_ViewBinding(final DutyActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, and the quoted description string
    // names the field in that error.
    target.headerNormalRL = Utils.findRequiredViewAsType(source, R.id.normalRL, "field 'headerNormalRL'", RelativeLayout.class);
    target.headerLeaderRL = Utils.findRequiredViewAsType(source, R.id.leaderRL, "field 'headerLeaderRL'", RelativeLayout.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.dropDownLV = Utils.findRequiredViewAsType(source, R.id.dropDownLV, "field 'dropDownLV'", ListView.class);
    target.dutyList = Utils.findRequiredViewAsType(source, R.id.duty_list, "field 'dutyList'", ListView.class);
    target.llDutyList = Utils.findRequiredViewAsType(source, R.id.ll_duty_list, "field 'llDutyList'", LinearLayout.class);
    // The title text and the arrow image beside it both call showOrHideList, so a tap on either
    // one toggles the leader dropdown.
    view = Utils.findRequiredView(source, R.id.headerTitleTV2, "field 'headerTitleTV2' and method 'showOrHideList'");
    target.headerTitleTV2 = Utils.castView(view, R.id.headerTitleTV2, "field 'headerTitleTV2'", TextView.class);
    headerTitleTV2View = view;
    // DebouncingOnClickListener runs doClick for the first click and drops quick repeat taps on
    // any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropDownIV, "field 'dropDownIV' and method 'showOrHideList'");
    target.dropDownIV = Utils.castView(view, R.id.dropDownIV, "field 'dropDownIV'", ImageView.class);
    dropDownIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    target.calendarLL = Utils.findRequiredViewAsType(source, R.id.calendarLL, "field 'calendarLL'", LinearLayout.class);
    target.pickDatePV = Utils.findRequiredViewAsType(source, R.id.pickDatePV, "field 'pickDatePV'", PickTimeView.class);
    target.dutyCC = Utils.findRequiredViewAsType(source, R.id.dutyCC, "field 'dutyCC'", CustomCalendar.class);
    view = Utils.findRequiredView(source, R.id.headerRightIV2, "field 'headerRightIV2' and method 'showOrHideDatepicker'");
    target.headerRightIV2 = Utils.castView(view, R.id.headerRightIV2, "field 'headerRightIV2'", ImageView.class);
    headerRightIV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideDatepicker();
      }
    });
    // The cancel and OK buttons get only listeners and no activity field, because the activity
    // never touches these views.
    view = Utils.findRequiredView(source, R.id.cancelTV, "method 'cancelDatepicker'");
    cancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "method 'saveDatepicker'");
    okTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDatepicker();
      }
    });
    // Both header variants have their own back button, and each one calls the same back method.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV2, "method 'back'");
    headerBackIV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DutyActivity target = this.target;
    // A second call to unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views.
    target.headerNormalRL = null;
    target.headerLeaderRL = null;
    target.headerTitleTV = null;
    target.dropDownLV = null;
    target.dutyList = null;
    target.llDutyList = null;
    target.headerTitleTV2 = null;
    target.dropDownIV = null;
    target.calendarLL = null;
    target.pickDatePV = null;
    target.dutyCC = null;
    target.headerRightIV2 = null;

    // Listeners are removed before the stored views are released, so the old views stop calling
    // into the activity.
    headerTitleTV2View.setOnClickListener(null);
    headerTitleTV2View = null;
    dropDownIVView.setOnClickListener(null);
    dropDownIVView = null;
    headerRightIV2View.setOnClickListener(null);
    headerRightIV2View = null;
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    headerBackIV2View.setOnClickListener(null);
    headerBackIV2View = null;
  }
}

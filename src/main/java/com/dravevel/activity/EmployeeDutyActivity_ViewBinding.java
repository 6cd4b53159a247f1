/*
 * Connects EmployeeDutyActivity to its layout: it looks up each view by id inside a root view,
 * stores the ones the activity keeps as fields and attaches click listeners that call the
 * activity's toggle, date and back methods. The constructor must run before the activity touches
 * any of those fields. unbind reverses this once, nulling the fields and detaching the listeners;
 * a second call throws.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.PickTimeView;

public class EmployeeDutyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a repeated call.
   */
  private EmployeeDutyActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; four of them have no matching
   * field in the activity.
   */
  private View headerTitleTVView;
  private View departmentTVView;
  private View positionTVView;
  private View dropDownIVView;
  private View departmentIVView;
  private View positionIVView;
  private View headerRightIVView;
  private View cancelTVView;
  private View okTVView;
  private View headerBackIVView;

  public EmployeeDutyActivity_ViewBinding(EmployeeDutyActivity target) {
    // Binds against the window's decor view, so ids are looked up in everything the activity has
    // set as content.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeDutyActivity_ViewBinding(final EmployeeDutyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is absent,
    // so a layout missing any of these views stops binding here.
    view = Utils.findRequiredView(source, R.id.headerTitleTV2, "field 'headerTitleTV' and method 'showOrHideList'");
    target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV2, "field 'headerTitleTV'", TextView.class);
    headerTitleTVView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a double tap cannot open and close the menu at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    view = Utils.findRequiredView(source, R.id.departmentTV, "field 'departmentTV' and method 'selectDepartment'");
    target.departmentTV = Utils.castView(view, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    departmentTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.positionTV, "field 'positionTV' and method 'selectPosition'");
    target.positionTV = Utils.castView(view, R.id.positionTV, "field 'positionTV'", TextView.class);
    positionTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPosition();
      }
    });
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.dropDownLV = Utils.findRequiredViewAsType(source, R.id.dropDownLV, "field 'dropDownLV'", ListView.class);
    // The arrow icon shares the header title's handler, so tapping either one toggles the same
    // menu.
    view = Utils.findRequiredView(source, R.id.dropDownIV, "field 'dropDownIV' and method 'showOrHideList'");
    target.dropDownIV = Utils.castView(view, R.id.dropDownIV, "field 'dropDownIV'", ImageView.class);
    dropDownIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    // Like the department text, the arrow icon opens or closes the department list.
    view = Utils.findRequiredView(source, R.id.departmentIV, "field 'departmentIV' and method 'selectDepartment'");
    target.departmentIV = Utils.castView(view, R.id.departmentIV, "field 'departmentIV'", ImageView.class);
    departmentIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartment();
      }
    });
    // positionIV behaves like positionTV, including the toast when no department is chosen.
    view = Utils.findRequiredView(source, R.id.positionIV, "field 'positionIV' and method 'selectPosition'");
    target.positionIV = Utils.castView(view, R.id.positionIV, "field 'positionIV'", ImageView.class);
    positionIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPosition();
      }
    });
    // These views are bound without listeners; the activity sets their adapters and visibility
    // itself.
    target.departmentLV = Utils.findRequiredViewAsType(source, R.id.departmentLV, "field 'departmentLV'", ListView.class);
    target.positionLV = Utils.findRequiredViewAsType(source, R.id.positionLV, "field 'positionLV'", ListView.class);
    target.departmentMemberLV = Utils.findRequiredViewAsType(source, R.id.departmentMemberLV, "field 'departmentMemberLV'", ListView.class);
    target.calendarLL = Utils.findRequiredViewAsType(source, R.id.calendarLL, "field 'calendarLL'", LinearLayout.class);
    target.pickDatePV = Utils.findRequiredViewAsType(source, R.id.pickDatePV, "field 'pickDatePV'", PickTimeView.class);
    // The field is named viewAnimator but is bound to the id mViewAnimator.
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.mViewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    // Bound only for a click handler; the activity keeps no field for this view or the next three.
    view = Utils.findRequiredView(source, R.id.headerRightIV2, "method 'showOrHideDatepicker'");
    headerRightIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideDatepicker();
      }
    });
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
    // The back icon just finishes the activity.
    view = Utils.findRequiredView(source, R.id.headerBackIV2, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeDutyActivity target = this.target;
    // Guards against running twice; target is cleared first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; activity methods that touch these
    // views must not run after unbinding.
    target.headerTitleTV = null;
    target.departmentTV = null;
    target.positionTV = null;
    target.dividerView = null;
    target.dropDownLV = null;
    target.dropDownIV = null;
    target.departmentIV = null;
    target.positionIV = null;
    target.departmentLV = null;
    target.positionLV = null;
    target.departmentMemberLV = null;
    target.calendarLL = null;
    target.pickDatePV = null;
    target.viewAnimator = null;

    // Listeners are removed so the views no longer hold handlers that point at the activity.
    headerTitleTVView.setOnClickListener(null);
    headerTitleTVView = null;
    departmentTVView.setOnClickListener(null);
    departmentTVView = null;
    positionTVView.setOnClickListener(null);
    positionTVView = null;
    dropDownIVView.setOnClickListener(null);
    dropDownIVView = null;
    departmentIVView.setOnClickListener(null);
    departmentIVView = null;
    positionIVView.setOnClickListener(null);
    positionIVView = null;
    headerRightIVView.setOnClickListener(null);
    headerRightIVView = null;
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}

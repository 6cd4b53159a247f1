/*
 * Connects LeaderSigninListActivity's view fields and click handlers to its layout, and later
 * disconnects them. The constructor looks up each view in source, which is the window's decor view
 * in the one-argument form. It stores the views on the activity and attaches debouncing click
 * listeners that call jumpToSignIn, showOrHidecalendarIV, back, and jumpToMoreMember from two
 * views. Views that only carry a click are kept in private fields so unbind can detach their
 * listeners; unbind clears everything and may run only once.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class LeaderSigninListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that as its already-cleared check.
   */
  private LeaderSigninListActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View headerRightView;
  private View timeView;
  private View moreMembersView;
  private View signRangeView;
  private View headerBackView;

  public LeaderSigninListActivity_ViewBinding(LeaderSigninListActivity target) {
    // Searches the whole window decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderSigninListActivity_ViewBinding(final LeaderSigninListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and for clickable views also the method, in the
    // error raised when a required view is missing or of the wrong type.
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
    target.headContainerLL = Utils.findRequiredViewAsType(source, R.id.headContainerLL, "field 'headContainerLL'", LinearLayout.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'jumpToSignIn'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    headerRightView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeTV, "field 'timeTV' and method 'showOrHidecalendarIV'");
    target.timeTV = Utils.castView(view, R.id.timeTV, "field 'timeTV'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHidecalendarIV();
      }
    });
    target.pointTV = Utils.findRequiredViewAsType(source, R.id.pointTV, "field 'pointTV'", TextView.class);
    target.signinLV = Utils.findRequiredViewAsType(source, R.id.signinLV, "field 'signinLV'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // moreMembersLL and ll_sign_range both open the member chooser and get no activity field, only
    // a listener.
    view = Utils.findRequiredView(source, R.id.moreMembersLL, "method 'jumpToMoreMember'");
    moreMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMoreMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_range, "method 'jumpToMoreMember'");
    signRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMoreMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderSigninListActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLL = null;
    target.headContainerLL = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.timeTV = null;
    target.pointTV = null;
    target.signinLV = null;
    target.llNoData = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    moreMembersView.setOnClickListener(null);
    moreMembersView = null;
    signRangeView.setOnClickListener(null);
    signRangeView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

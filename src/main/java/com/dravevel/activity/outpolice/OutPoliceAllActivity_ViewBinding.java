/*
 * Binds OutPoliceAllActivity's view fields to views found by id under a source view, and routes
 * clicks on the title text and the back icon to onViewClicked through debouncing listeners. The
 * constructor does every lookup. unbind later nulls each field and removes both click listeners;
 * it can do so because the constructor keeps the clicked views in fields of this binding. A second
 * unbind throws IllegalStateException, because the first one clears target.
 */
package com.dravevel.activity.outpolice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class OutPoliceAllActivity_ViewBinding implements Unbinder {
  private OutPoliceAllActivity target;

  private View view2131296715;

  private View view2131296721;

  public OutPoliceAllActivity_ViewBinding(OutPoliceAllActivity target) {
    // Without an explicit source, lookups run against the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OutPoliceAllActivity_ViewBinding(final OutPoliceAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.scenic_rv, "field 'mRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.scenic_va, "field 'mVa'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.headerTitleTV, "field 'headerTitleTV' and method 'onViewClicked'");
    target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // Kept so unbind can remove the listener set just below.
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scenicRg = Utils.findRequiredViewAsType(source, R.id.scenic_rg, "field 'scenicRg'", RadioGroup.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The four radio buttons are bound here; OutPoliceAllActivity turns a checked rbtn_base,
    // rbtn_map, rbtn_video or rbtn_year into mType "1" to "4". rbtnDay is the field bound to
    // rbtn_base.
    target.rbtnDay = Utils.findRequiredViewAsType(source, R.id.rbtn_base, "field 'rbtnDay'", RadioButton.class);
    target.rbtnMouth = Utils.findRequiredViewAsType(source, R.id.rbtn_map, "field 'rbtnMouth'", RadioButton.class);
    target.rbtnJi = Utils.findRequiredViewAsType(source, R.id.rbtn_video, "field 'rbtnJi'", RadioButton.class);
    target.rbtnYear = Utils.findRequiredViewAsType(source, R.id.rbtn_year, "field 'rbtnYear'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OutPoliceAllActivity target = this.target;
    // Clearing target first makes any later call fail here instead of writing to a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mVa = null;
    target.headerTitleTV = null;
    target.scenicRg = null;
    target.tvAll = null;
    target.swipeLayout = null;
    target.rbtnDay = null;
    target.rbtnMouth = null;
    target.rbtnJi = null;
    target.rbtnYear = null;

    // Detaching the listeners drops the views' references back to target, which the anonymous
    // DebouncingOnClickListener instances hold.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}

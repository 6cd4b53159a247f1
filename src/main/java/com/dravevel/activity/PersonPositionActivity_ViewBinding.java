/*
 * Binds PersonPositionActivity's views: each required view is looked up by id under a source view,
 * cast into the activity's field, and the two clickable views get debounced listeners that both
 * call onViewClicked(View). The activity's handler therefore tells the scenic chooser and the back
 * icon apart by the view passed in. unbind reverses the wiring: it nulls the fields and detaches
 * the listeners, and it may run only once.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CenterDrawableTextView;

public class PersonPositionActivity_ViewBinding implements Unbinder {
  private PersonPositionActivity target;

  private View viewChooseScenic;

  private View viewHeaderBack;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this is called.
   */
  public PersonPositionActivity_ViewBinding(PersonPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonPositionActivity_ViewBinding(final PersonPositionActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.tvCountOnline = Utils.findRequiredViewAsType(source, R.id.tv_count_online, "field 'tvCountOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_scenic, "field 'tvChooseScenic' and method 'onViewClicked'");
    target.tvChooseScenic = Utils.castView(view, R.id.tv_choose_scenic, "field 'tvChooseScenic'", CenterDrawableTextView.class);
    // The view is kept so that unbind can remove its listener after the field on the target has
    // been nulled.
    viewChooseScenic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonPositionActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.tvCountOnline = null;
    target.tvChooseScenic = null;

    viewChooseScenic.setOnClickListener(null);
    viewChooseScenic = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}

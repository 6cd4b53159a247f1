/*
 * Binds InfoAnnounceActivity's list, header and counter views by id and wires two taps: the
 * header's right label calls announce and the back icon calls back. unbind nulls the activity's
 * fields and detaches both listeners through the references held here.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class InfoAnnounceActivity_ViewBinding implements Unbinder {
  private InfoAnnounceActivity target;

  private View viewHeaderRightTV;

  private View viewHeaderBackIV;

  public InfoAnnounceActivity_ViewBinding(InfoAnnounceActivity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InfoAnnounceActivity_ViewBinding(final InfoAnnounceActivity target, View source) {
    this.target = target;

    View view;
    target.menuRV = Utils.findRequiredViewAsType(source, R.id.menuRV, "field 'menuRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'announce'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    viewHeaderRightTV = view;
    // Each tap goes through ButterKnife's debouncing listener, which drops rapid repeats, before
    // announce is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.announce();
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.todayCountTV = Utils.findRequiredViewAsType(source, R.id.todayCountTV, "field 'todayCountTV'", TextView.class);
    target.totalCountTV = Utils.findRequiredViewAsType(source, R.id.totalCountTV, "field 'totalCountTV'", TextView.class);
    // The back icon is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    viewHeaderBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    InfoAnnounceActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRV = null;
    target.headerRightTV = null;
    target.headerTitleTV = null;
    target.todayCountTV = null;
    target.totalCountTV = null;

    // The listeners are removed through this class's own references because the activity fields
    // were already cleared.
    viewHeaderRightTV.setOnClickListener(null);
    viewHeaderRightTV = null;
    viewHeaderBackIV.setOnClickListener(null);
    viewHeaderBackIV = null;
  }
}

/*
 * Connects a PoliceMainActivity to its layout. It stores the header title view in the activity and
 * routes clicks on tv_police, tv_police_list and the header back icon to the activity's
 * onViewClicked, which tells them apart by id. The one-argument constructor binds against the
 * window's decor view. unbind clears the field and detaches all three listeners, and a second call
 * throws.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class PoliceMainActivity_ViewBinding implements Unbinder {
  private PoliceMainActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View tvPoliceView;

  private View tvPoliceListView;

  private View headerBackView;

  public PoliceMainActivity_ViewBinding(PoliceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoliceMainActivity_ViewBinding(final PoliceMainActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_police, "method 'onViewClicked'");
    tvPoliceView = view;
    // DebouncingOnClickListener drops a second click that lands before handling of the first one
    // re-enables it, so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_police_list, "method 'onViewClicked'");
    tvPoliceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    PoliceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;

    tvPoliceView.setOnClickListener(null);
    tvPoliceView = null;
    tvPoliceListView.setOnClickListener(null);
    tvPoliceListView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

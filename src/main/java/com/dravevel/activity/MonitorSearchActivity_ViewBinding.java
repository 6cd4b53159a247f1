/*
 * Finds the search screen's views by id under a given root view and stores them in the activity's
 * fields. It attaches debounced click handlers: cancel calls back, the back arrow calls backIV,
 * the search icon calls search, and clear-all calls clearAll. unbind reverses all of this once.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class MonitorSearchActivity_ViewBinding implements Unbinder {
  private MonitorSearchActivity target;

  private View cancelTVView;

  private View backIVView;

  private View searchIVView;

  private View clearAllTVView;

  public MonitorSearchActivity_ViewBinding(MonitorSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorSearchActivity_ViewBinding(final MonitorSearchActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout, and the quoted
    // description is put into that error message.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.searchHistoryLL = Utils.findRequiredViewAsType(source, R.id.searchHistoryLL, "field 'searchHistoryLL'", LinearLayout.class);
    target.videoMonitorRV = Utils.findRequiredViewAsType(source, R.id.videoMonitorRV, "field 'videoMonitorRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'back'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'backIV'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backIV();
      }
    });
    target.searchHistoryLV = Utils.findRequiredViewAsType(source, R.id.searchHistoryLV, "field 'searchHistoryLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.searchIV, "method 'search'");
    searchIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearAllTV, "method 'clearAll'");
    clearAllTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAll();
      }
    });
  }

  @Override
  public void unbind() {
    MonitorSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.searchHistoryLL = null;
    target.videoMonitorRV = null;
    target.cancelTV = null;
    target.backIV = null;
    target.searchHistoryLV = null;

    // The click listeners are removed and the views released, so the views no longer hold the
    // activity through the click handlers.
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    searchIVView.setOnClickListener(null);
    searchIVView = null;
    clearAllTVView.setOnClickListener(null);
    clearAllTVView = null;
  }
}

/*
 * Looks up the activity's menu list, header title and status view by id and stores them in its
 * fields, and routes clicks on the back icon to onViewClicked; unbind clears those fields and
 * removes the listener.
 */
package com.dravevel.internetreview;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetReviewListActivity_ViewBinding implements Unbinder {
  private InternetReviewListActivity target;

  private View headerBackView;

  @UiThread
  public InternetReviewListActivity_ViewBinding(InternetReviewListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetReviewListActivity_ViewBinding(final InternetReviewListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.internetview_rv, "field 'mMenuRv'", RecyclerView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    // The back view is kept so that unbind can detach its listener.
    headerBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InternetReviewListActivity target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRv = null;
    target.headerTitleTV = null;
    target.mStatusView = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

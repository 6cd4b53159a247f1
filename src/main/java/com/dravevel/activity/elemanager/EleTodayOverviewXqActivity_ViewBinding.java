/*
 * Connects the detail screen's view fields to views in its layout and wires the back icon to
 * onViewClicked. The constructor looks up each required view by id and stores it on the target. It
 * also keeps the back view so that unbind can detach that view's listener and null every field it
 * set. Unbinding clears the target reference first, so a second unbind throws.
 */
package com.dravevel.activity.elemanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class EleTodayOverviewXqActivity_ViewBinding implements Unbinder {
  private EleTodayOverviewXqActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed here.
   */
  private View headerBackView;

  /**
   * Uses the activity's window decor view as the lookup root, so the content view must already be
   * set when this runs.
   */
  public EleTodayOverviewXqActivity_ViewBinding(EleTodayOverviewXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EleTodayOverviewXqActivity_ViewBinding(final EleTodayOverviewXqActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitle'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.xq_img_head, "field 'mImgHead'", ImageView.class);
    target.mTvname = Utils.findRequiredViewAsType(source, R.id.title_name1, "field 'mTvname'", TextView.class);
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.title_name2, "field 'mTvDuty'", TextView.class);
    target.mTvRoutName = Utils.findRequiredViewAsType(source, R.id.title_name4, "field 'mTvRoutName'", TextView.class);
    target.mTvRoutPersion = Utils.findRequiredViewAsType(source, R.id.title_name6, "field 'mTvRoutPersion'", TextView.class);
    target.mllHead = Utils.findRequiredViewAsType(source, R.id.item_ll_head, "field 'mllHead'", LinearLayout.class);
    target.mllRoute = Utils.findRequiredViewAsType(source, R.id.item_ll_route, "field 'mllRoute'", LinearLayout.class);
    target.mllRoutePersion = Utils.findRequiredViewAsType(source, R.id.item_ll_persion, "field 'mllRoutePersion'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ele_query_rv, "field 'mRv'", RecyclerView.class);
    target.mllTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mllTop'", LinearLayout.class);
    target.mTvPointName = Utils.findRequiredViewAsType(source, R.id.title_name3, "field 'mTvPointName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EleTodayOverviewXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImgHead = null;
    target.mTvname = null;
    target.mTvDuty = null;
    target.mTvRoutName = null;
    target.mTvRoutPersion = null;
    target.mllHead = null;
    target.mllRoute = null;
    target.mllRoutePersion = null;
    target.mRv = null;
    target.mllTop = null;
    target.mTvPointName = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

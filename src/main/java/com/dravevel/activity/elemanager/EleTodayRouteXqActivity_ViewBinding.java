/*
 * Binds the route detail screen's title, list, avatar and three header text views to their layout
 * ids, and routes back-icon clicks to onViewClicked. unbind nulls the target first, then each
 * bound field, and detaches the back listener, so calling it twice throws.
 */
package com.dravevel.activity.elemanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class EleTodayRouteXqActivity_ViewBinding implements Unbinder {
  private EleTodayRouteXqActivity target;

  private View headerBackView;

  /**
   * Looks views up under the window's decor view, which needs the content view already set.
   */
  public EleTodayRouteXqActivity_ViewBinding(EleTodayRouteXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EleTodayRouteXqActivity_ViewBinding(final EleTodayRouteXqActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ac_electron_routxq_rv, "field 'mRv'", RecyclerView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.yTvName = Utils.findRequiredViewAsType(source, R.id.y_tv_name, "field 'yTvName'", TextView.class);
    target.yTvDuty = Utils.findRequiredViewAsType(source, R.id.y_tv_duty, "field 'yTvDuty'", TextView.class);
    target.yTvRoute = Utils.findRequiredViewAsType(source, R.id.y_tv_route, "field 'yTvRoute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EleTodayRouteXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mImgHead = null;
    target.yTvName = null;
    target.yTvDuty = null;
    target.yTvRoute = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

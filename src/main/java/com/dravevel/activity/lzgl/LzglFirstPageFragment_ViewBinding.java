/*
 * Binds eight views of a layout to fields of LzglFirstPageFragment with Butter Knife. The
 * constructor resolves each view by id inside the given source view and casts it to the field's
 * type, and unbind() later nulls the same fields. The constructor must run once the source view
 * has been inflated. unbind() may run only once per instance, since it throws when the target is
 * already cleared.
 */
package com.dravevel.activity.lzgl;

import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class LzglFirstPageFragment_ViewBinding implements Unbinder {
  /**
   * The Target.
   */
  private LzglFirstPageFragment target;

  /**
   * Instantiates a new Lzgl first page fragment view binding.
   *
   * @param target the target
   * @param source the source
   */
  public LzglFirstPageFragment_ViewBinding(LzglFirstPageFragment target, View source) {
    // Keeping the target lets unbind() find the fields to clear, and it also serves as the marker
    // that bindings are still live.
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has a different type, so the layout must contain all eight ids.
    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'",
        SwipeRefreshLayout.class);
    target.noticeVF =
        Utils.findRequiredViewAsType(source, R.id.vf_index_new, "field 'noticeVF'", ViewFlipper.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.first_scroll, "field 'scrollView'",
        NestedScrollView.class);
    target.ivWeather =
        Utils.findRequiredViewAsType(source, R.id.iv_index_weather, "field 'ivWeather'",
            ImageView.class);
    target.tvWeatherInfo =
        Utils.findRequiredViewAsType(source, R.id.tv_index_weather_info, "field 'tvWeatherInfo'",
            TextView.class);
    target.tvWeatherMore =
        Utils.findRequiredViewAsType(source, R.id.tv_index_weather_more, "field 'tvWeatherMore'",
            TextView.class);
    target.recyclerMenu =
        Utils.findRequiredViewAsType(source, R.id.recycler_index_menu, "field 'recyclerMenu'",
            RecyclerView.class);
    target.tvIndexTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_index_title, "field 'tvIndexTitle'",
            TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LzglFirstPageFragment target = this.target;
    // The target is cleared before the fields, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_refresh = null;
    target.noticeVF = null;
    target.scrollView = null;
    target.ivWeather = null;
    target.tvWeatherInfo = null;
    target.tvWeatherMore = null;
    target.recyclerMenu = null;
    target.tvIndexTitle = null;
  }
}

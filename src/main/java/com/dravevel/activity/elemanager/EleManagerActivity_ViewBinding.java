/*
 * Connects an EleManagerActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's fields. For clickable views it installs a debouncing
 * listener that forwards to the activity's single onViewClicked(View) handler. Views that get a
 * listener are also kept in this object's own fields so unbind can detach them later. unbind
 * reverses the binding once: it nulls the activity's view fields, removes every listener and drops
 * the kept views, and a second call throws.
 */
package com.dravevel.activity.elemanager;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;

public class EleManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also the sign that the bindings were already released.
   */
  private EleManagerActivity target;

  /**
   * Each of these fields holds one view that gets a click listener below, and is kept only so
   * unbind can remove that listener; views bound without a listener are not kept here.
   */
  private View view2131297535;

  private View view2131297536;

  private View view2131297537;

  private View view2131296349;

  private View view2131296347;

  private View view2131296345;

  private View view2131296348;

  private View view2131296344;

  private View view2131296715;

  private View view2131296314;

  private View view2131296954;

  private View view2131296905;

  private View view2131296906;

  private View view2131297490;

  private View view2131297690;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window; the content view must already be set, or the required lookups fail.
   */
  public EleManagerActivity_ViewBinding(EleManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method text,
   * when its id is missing under source, so a layout without one of these ids fails at bind time
   * rather than later through a null field.
   */
  public EleManagerActivity_ViewBinding(final EleManagerActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable lookup: it is found once, cast into the
    // activity field if there is one, kept for unbind, and then given its listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitle'", TextView.class);
    target.mPeople = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_people, "field 'mPeople'", TextView.class);
    target.mLuxian = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_luxian, "field 'mLuxian'", TextView.class);
    target.mWei = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_wei, "field 'mWei'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_collect, "field 'mCollect'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mapcontainer2, "field 'mContainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_ele, "field 'scrollView'", NestedScrollView.class);
    target.eventWebView = Utils.findRequiredViewAsType(source, R.id.webView_ele_event, "field 'eventWebView'", ProgressWebView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // same view is also needed uncast for the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_ele_event_time, "field 'eventTime' and method 'onViewClicked'");
    target.eventTime = Utils.castView(view, R.id.tv_ele_event_time, "field 'eventTime'", TextView.class);
    view2131297535 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onViewClicked once; p0 is the clicked view, which the handler
    // must use to tell its many sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top time label follows the same pattern and reaches the same onViewClicked handler as
    // the other time label.
    view = Utils.findRequiredView(source, R.id.tv_ele_event_toptime, "field 'eventTopTime' and method 'onViewClicked'");
    target.eventTopTime = Utils.castView(view, R.id.tv_ele_event_toptime, "field 'eventTopTime'", TextView.class);
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskWebView = Utils.findRequiredViewAsType(source, R.id.webView_ele_task, "field 'taskWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_ele_task_time, "field 'taskTime' and method 'onViewClicked'");
    target.taskTime = Utils.castView(view, R.id.tv_ele_task_time, "field 'taskTime'", TextView.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The big-map button is both an activity field and a click source, so it is cast to ImageView
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_electron_manage_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap' and method 'onViewClicked'");
    target.mImgBtnJoinBigMap = Utils.castView(view, R.id.activity_electron_manage_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap'", ImageView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwp = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'mSwp'", SwipeRefreshLayout.class);
    target.tv_line_clean = Utils.findRequiredViewAsType(source, R.id.tv_line_clean, "field 'tv_line_clean'", TextView.class);
    target.tv_line_an = Utils.findRequiredViewAsType(source, R.id.tv_line_an, "field 'tv_line_an'", TextView.class);
    target.tv_line_manage = Utils.findRequiredViewAsType(source, R.id.tv_line_manage, "field 'tv_line_manage'", TextView.class);
    target.tv_line_total = Utils.findRequiredViewAsType(source, R.id.tv_line_total, "field 'tv_line_total'", TextView.class);
    target.ll_map_type = Utils.findRequiredViewAsType(source, R.id.ll_map_type, "field 'll_map_type'", LinearLayout.class);
    target.ll_jrzl = Utils.findRequiredViewAsType(source, R.id.ll_jrzl, "field 'll_jrzl'", LinearLayout.class);
    // ll_sjsb is typed RelativeLayout, unlike the LinearLayout fields around it, so the layout
    // must declare that id as a RelativeLayout or the typed lookup throws.
    target.ll_sjsb = Utils.findRequiredViewAsType(source, R.id.ll_sjsb, "field 'll_sjsb'", RelativeLayout.class);
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
    // From here on the views only get a click listener and have no activity field, so this object
    // reaches them only through its kept view fields.
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_people, "method 'onViewClicked'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_luxian, "method 'onViewClicked'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_wei, "method 'onViewClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_collect, "method 'onViewClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header back icon also goes through onViewClicked rather than a listener of its own.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_electron_stv, "method 'onViewClicked'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager, "method 'onViewClicked'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoan, "method 'onViewClicked'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baojie, "method 'onViewClicked'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_list, "method 'onViewClicked'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click source; adding another needs a new kept field, a listener here and a matching
    // removal in unbind, or the listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.tv_shijian_list, "method 'onViewClicked'");
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target locally and nulling the field before any clearing makes a repeated call see
    // null and throw instead of running twice.
    EleManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these fields in the activity sees null, and the
    // activity no longer holds the views through them.
    target.mTitle = null;
    target.mPeople = null;
    target.mLuxian = null;
    target.mWei = null;
    target.mCollect = null;
    target.mContainer = null;
    target.scrollView = null;
    target.eventWebView = null;
    target.eventTime = null;
    target.eventTopTime = null;
    target.taskWebView = null;
    target.taskTime = null;
    target.llTop = null;
    target.llBottom = null;
    target.mImgBtnJoinBigMap = null;
    target.mSwp = null;
    target.tv_line_clean = null;
    target.tv_line_an = null;
    target.tv_line_manage = null;
    target.tv_line_total = null;
    target.ll_map_type = null;
    target.ll_jrzl = null;
    target.ll_sjsb = null;
    target.tv_badge = null;

    // Each listener captures the activity target, so removing it before dropping the reference
    // stops the views from keeping the activity reachable.
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
  }
}

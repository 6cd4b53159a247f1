/*
 * Binds the patrol activity's views to its fields, and routes the clicks of five views to its
 * onViewClicked. The clicked views are kept in fields so unbind can detach their listeners and
 * clear every bound field again.
 */
package com.dravevel.activity.ele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.web.ProgressWebView;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * One instance belongs to one activity; target is the link that unbind clears.
 */
public class ElectronicPatrolActivity_ViewBinding implements Unbinder {
  private ElectronicPatrolActivity target;

  /**
   * Each of these fields keeps a clicked view so its listener can be removed in unbind.
   */
  private View view2131297633;

  private View view2131297536;

  private View view2131297541;

  private View view2131297489;

  private View view2131296715;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  @UiThread
  public ElectronicPatrolActivity_ViewBinding(ElectronicPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicPatrolActivity_ViewBinding(final ElectronicPatrolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes surface at bind time.
    target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.ele_tl_1, "field 'mSegTabLayout'", SegmentTabLayout.class);
    target.webViewEleAn = Utils.findRequiredViewAsType(source, R.id.webView_ele_an, "field 'webViewEleAn'", ProgressWebView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ac_electron_an_rv, "field 'mRv'", RecyclerView.class);
    target.mll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mll_bottom'", LinearLayout.class);
    target.mll_top = Utils.findRequiredViewAsType(source, R.id.ll_ele_top, "field 'mll_top'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_ele_an, "field 'scrollView'", NestedScrollView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // Views that have both a field and a click handler are looked up once, cast into the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_onepolice, "field 'mTvOnePolice' and method 'onViewClicked'");
    target.mTvOnePolice = Utils.castView(view, R.id.tv_onepolice, "field 'mTvOnePolice'", TextView.class);
    view2131297633 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ele_event_toptime, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_ele_event_toptime, "field 'mTvDate'", TextView.class);
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.taskGroup = Utils.findRequiredViewAsType(source, R.id.task_group, "field 'taskGroup'", RadioGroup.class);
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_elelist, "field 'tv_elelist' and method 'onViewClicked'");
    target.tv_elelist = Utils.castView(view, R.id.tv_elelist, "field 'tv_elelist'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views have only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_colect, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ElectronicPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mSegTabLayout = null;
    target.webViewEleAn = null;
    target.mRv = null;
    target.mll_bottom = null;
    target.mll_top = null;
    target.scrollView = null;
    target.headerTitleTV = null;
    target.mTvOnePolice = null;
    target.mTvDate = null;
    target.taskGroup = null;
    target.tv_badge = null;
    target.tv_elelist = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}

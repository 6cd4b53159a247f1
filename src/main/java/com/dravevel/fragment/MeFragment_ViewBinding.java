/*
 * Wires a MeFragment to its inflated layout: the constructor looks up each required child of the
 * source view, stores it in the fragment's fields, and attaches click listeners that call the
 * fragment's navigation methods. Each view that gets a listener is also kept in this object's own
 * fields, so unbind can later detach its listener and drop every reference. The constructor must
 * run on a fully inflated layout before unbind is called, and unbind succeeds only once.
 */
package com.dravevel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * Holding each clickable view here lets unbind remove its listener, even for views the fragment
   * has no field for, such as signinLL or dutyLL.
   */
  private View taskLLView;

  private View locusLLView;

  private View signinLLView;

  private View dutyLLView;

  private View reportIVView;

  private View queryIVView;

  private View userInfoLLView;

  private View settingLLView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment's field where
    // there is one, then given a listener.
    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error message.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'typeTV'", TextView.class);
    target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'headIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.me_tv_task, "field 'mTvTask'", TextView.class);
    target.mImgTask = Utils.findRequiredViewAsType(source, R.id.me_img_task, "field 'mImgTask'", ImageView.class);
    // The message names both the field and the method because this one view backs both.
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'mLL_task' and method 'jumpToTask'");
    target.mLL_task = Utils.castView(view, R.id.ll_task, "field 'mLL_task'", LinearLayout.class);
    taskLLView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a fast double tap calls jumpToTask once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToTask();
      }
    });
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.tvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'tvOnDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_locus, "field 'll_locus' and method 'jumpToLocus'");
    target.ll_locus = Utils.castView(view, R.id.ll_locus, "field 'll_locus'", LinearLayout.class);
    locusLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToLocus();
      }
    });
    // Kept as a plain View with no cast, so the layout may use any view type for line.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Bound for its click only; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.signinLL, "method 'jumpToSignin'");
    signinLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToSignin();
      }
    });
    view = Utils.findRequiredView(source, R.id.dutyLL, "method 'jumpToDuty'");
    dutyLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToDuty();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'jumpToReport'");
    reportIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query, "method 'jumpToReportCha'");
    queryIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToReportCha();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfoLL, "method 'jumpToUserInfo'");
    userInfoLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLL, "method 'jumpToSetting'");
    settingLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToSetting();
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call fails here, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields are touched, so a null target marks the whole binding
    // as released.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment itself lives on.
    target.headerTitleTV = null;
    target.departmentTV = null;
    target.typeTV = null;
    target.headerBackIV = null;
    target.headIV = null;
    target.nameTV = null;
    target.mTvTask = null;
    target.mImgTask = null;
    target.mLL_task = null;
    target.ll_report = null;
    target.tvOnDuty = null;
    target.ll_locus = null;
    target.line = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment and would keep it reachable from the view.
    taskLLView.setOnClickListener(null);
    taskLLView = null;
    locusLLView.setOnClickListener(null);
    locusLLView = null;
    signinLLView.setOnClickListener(null);
    signinLLView = null;
    dutyLLView.setOnClickListener(null);
    dutyLLView = null;
    reportIVView.setOnClickListener(null);
    reportIVView = null;
    queryIVView.setOnClickListener(null);
    queryIVView = null;
    userInfoLLView.setOnClickListener(null);
    userInfoLLView = null;
    settingLLView.setOnClickListener(null);
    settingLLView = null;
  }
}

/*
 * Wires InternetDetailingActivity's layout into its fields and click handling. The constructor
 * looks up each required view by id and stores it on the target activity. It attaches a debouncing
 * click listener to five views, and all of them forward to target.onViewClicked, so that method
 * must tell them apart by the clicked view. Views that get a listener are also kept in this
 * object's own fields so unbind can detach them later. unbind clears every assigned activity field
 * and every listener, and may run only once per binding.
 */
package com.dravevel.internetreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.imgselect.ImageSelectionView;
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetDetailingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InternetDetailingActivity target;

  /**
   * These five hold the clickable views only so unbind can remove their listeners; headerBackView
   * and tvBackView have no matching field on the activity.
   */
  private View tvHandleResultView;
  private View tvCommitView;
  private View tvPhoneView;
  private View headerBackView;
  private View tvBackView;

  public InternetDetailingActivity_ViewBinding(InternetDetailingActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public InternetDetailingActivity_ViewBinding(final InternetDetailingActivity target,
      View source) {
    this.target = target;

    // Each find call throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error message.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.mTvHandleType = Utils.findRequiredViewAsType(source, R.id.tv_handle_type, "field 'mTvHandleType'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.remaksImgselectedview = Utils.findRequiredViewAsType(source, R.id.remaks_imgselectedview, "field 'remaksImgselectedview'", ImageSelectionView.class);
    View view;
    // For clickable views, lookup and cast are split so the same View can be both stored on the
    // activity and given a listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_handle_result, "field 'tv_handle_result' and method 'onViewClicked'");
    target.tv_handle_result = Utils.castView(view, R.id.tv_handle_result, "field 'tv_handle_result'", TextView.class);
    tvHandleResultView = view;
    // The debouncing listener drops further clicks until the main looper re-enables it, so a fast
    // double tap on a button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.img_head_top = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head_top'", ImageView.class);
    target.tv_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tv_detail_type'", TextView.class);
    target.mRtb = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRtb'", BaseRatingBar.class);
    target.ll_leve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'll_leve'", LinearLayout.class);
    target.tv_leve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tv_leve'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.man_people = Utils.findRequiredViewAsType(source, R.id.man_people, "field 'man_people'", TextView.class);
    target.man_duty = Utils.findRequiredViewAsType(source, R.id.man_duty, "field 'man_duty'", TextView.class);
    target.img_main_head = Utils.findRequiredViewAsType(source, R.id.img_main_head, "field 'img_main_head'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_have_time = Utils.findRequiredViewAsType(source, R.id.tv_have_time, "field 'tv_have_time'", TextView.class);
    target.tv_time_tag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'tv_time_tag'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.tv_zhi_time = Utils.findRequiredViewAsType(source, R.id.tv_zhi_time, "field 'tv_zhi_time'", TextView.class);
    // The back controls are bound only for their click; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternetDetailingActivity target = this.target;
    // Guards against a second unbind, after the activity fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding counts as spent even if a later
    // line throws.
    this.target = null;

    // Releasing the views lets the activity object outlive its layout without holding on to it.
    target.headerTitleTV = null;
    target.ll_back = null;
    target.mTvHandleType = null;
    target.ll_bottom = null;
    target.remaksImgselectedview = null;
    target.tv_handle_result = null;
    target.tv_commit = null;
    target.mStatusView = null;
    target.img_head_top = null;
    target.tv_detail_type = null;
    target.mRtb = null;
    target.ll_leve = null;
    target.tv_leve = null;
    target.tv_content = null;
    target.tv_people = null;
    target.tv_time = null;
    target.tv_phone = null;
    target.man_people = null;
    target.man_duty = null;
    target.img_main_head = null;
    target.tv_result = null;
    target.tv_have_time = null;
    target.tv_time_tag = null;
    target.ll_result = null;
    target.mTvExplain = null;
    target.ll_explain = null;
    target.tv_zhi_time = null;

    // Listeners are removed because each one captures the activity as target; leaving them would
    // keep the activity reachable from its views.
    tvHandleResultView.setOnClickListener(null);
    tvHandleResultView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

/*
 * Binds DetailReviewActivity's view fields to views looked up by id in its layout, and sends
 * clicks on four of those views to the activity's click method. The single-argument constructor
 * uses the window's decor view as the lookup root, so the activity's content must already be set.
 * Each lookup names its field in the error ButterKnife raises if the view is missing or has the
 * wrong type. unbind undoes everything: it clears the activity's fields, removes the four
 * listeners, and can succeed only once.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class DetailReviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also used there to tell whether the bindings were already released.
   */
  private DetailReviewActivity target;

  /**
   * The four clickable views are kept here so that unbind can still remove their listeners after
   * the matching activity fields are set to null.
   */
  private View tvPhoneView;
  private View tvDetermineView;
  private View headerBackIVView;
  private View tvApprovalResultView;

  public DetailReviewActivity_ViewBinding(DetailReviewActivity target) {
    // Searching from the decor view covers the whole window, including the header views that are
    // bound alongside the body.
    this(target, target.getWindow().getDecorView());
  }

  public DetailReviewActivity_ViewBinding(final DetailReviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // A view that also has a click binding is first found as a plain View, then cast for its field
    // and stored, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not call click twice. The clicked view is passed on so that click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvHandleBecacse = Utils.findRequiredViewAsType(source, R.id.tv_handle_becacse, "field 'tvHandleBecacse'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvPhotoResult = Utils.findRequiredViewAsType(source, R.id.tv_photo_result, "field 'tvPhotoResult'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'click'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    tvDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvResultTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.llApproval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_approval_result, "field 'tvApprovalResult' and method 'click'");
    target.tvApprovalResult = Utils.castView(view, R.id.tv_approval_result, "field 'tvApprovalResult'", TextView.class);
    tvApprovalResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailReviewActivity target = this.target;
    // Calling unbind a second time fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after its bindings are
    // released.
    target.tvTitle = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvResult = null;
    target.tvHandleBecacse = null;
    target.llReason = null;
    target.tvPhotoResult = null;
    target.rvPhoto = null;
    target.etContent = null;
    target.tvDetermine = null;
    target.tvResultTime = null;
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.llApproval = null;
    target.tvWaitTime = null;
    target.tvApprovalResult = null;

    // Removing the listener drops each view's reference back to the activity through the anonymous
    // listener.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvApprovalResultView.setOnClickListener(null);
    tvApprovalResultView = null;
  }
}

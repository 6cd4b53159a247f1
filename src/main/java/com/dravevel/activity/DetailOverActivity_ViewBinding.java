/*
 * Fills DetailOverActivity's annotated view fields from its layout and routes the back button,
 * phone number and redo-record views to the activity's click method. The constructor finds each id
 * under the source view, casts it to the field's type and assigns it on the activity. The three
 * clickable views are also kept here so their listeners can be removed later. unbind nulls all
 * twenty activity view fields, detaches those three listeners and refuses a second call.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class DetailOverActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DetailOverActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View headerBackIVView;
  private View tvPhoneView;
  private View tvRecordingView;

  @UiThread
  public DetailOverActivity_ViewBinding(DetailOverActivity target) {
    // Uses the window's decor view as the search root when no other view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailOverActivity_ViewBinding(final DetailOverActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id makes binding throw, with a message naming both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackIVView = view;
    // Debounced listener forwarding to click, so taps on back that arrive before the previous
    // click is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without click handling are found and cast in a single call and need no reference kept
    // here.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // The phone view is both a field and a click source, so it is looked up first and cast
    // separately to keep the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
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
    // Only the RecyclerView itself is bound here; the activity's setAdapter gives it a layout
    // manager and adapter later.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvProcessingTime = Utils.findRequiredViewAsType(source, R.id.tv_processing_time, "field 'tvProcessingTime'", TextView.class);
    target.tvProcessingResult = Utils.findRequiredViewAsType(source, R.id.tv_processing_result, "field 'tvProcessingResult'", TextView.class);
    target.tvApprovalResults = Utils.findRequiredViewAsType(source, R.id.tv_approval_results, "field 'tvApprovalResults'", TextView.class);
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvResultTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recording, "field 'tvRecording' and method 'click'");
    target.tvRecording = Utils.castView(view, R.id.tv_recording, "field 'tvRecording'", TextView.class);
    tvRecordingView = view;
    // Routes to click, which opens the redo list; the activity shows this view only when a redo
    // log exists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOverActivity target = this.target;
    // Throws when bindings were already cleared; target is nulled right after so the check catches
    // the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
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
    target.tvProcessingTime = null;
    target.tvProcessingResult = null;
    target.tvApprovalResults = null;
    target.tvResultTime = null;
    target.tvRecording = null;

    // Each listener is removed here because it holds the activity through the captured target.
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvRecordingView.setOnClickListener(null);
    tvRecordingView = null;
  }
}

/*
 * Binds ComplainDetailActivity's fourteen view fields from the view tree and routes debounced
 * clicks on the header back image to back(). unbind nulls the same fields, removes that listener,
 * and refuses a second call.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  private ComplainDetailActivity target;

  /**
   * Kept only so unbind can clear the click listener attached in the constructor.
   */
  private View viewHeaderBack;

  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.complainProcessIV = Utils.findRequiredViewAsType(source, R.id.complainProcessIV, "field 'complainProcessIV'", ImageView.class);
    target.complainProcessTV = Utils.findRequiredViewAsType(source, R.id.complainProcessTV, "field 'complainProcessTV'", TextView.class);
    target.beComplainComTV = Utils.findRequiredViewAsType(source, R.id.beComplainComTV, "field 'beComplainComTV'", TextView.class);
    target.complainTypeTV = Utils.findRequiredViewAsType(source, R.id.complainTypeTV, "field 'complainTypeTV'", TextView.class);
    target.complainPhoneTV = Utils.findRequiredViewAsType(source, R.id.complainPhoneTV, "field 'complainPhoneTV'", TextView.class);
    target.complainContentTV = Utils.findRequiredViewAsType(source, R.id.complainContentTV, "field 'complainContentTV'", TextView.class);
    target.complainSuggestTV = Utils.findRequiredViewAsType(source, R.id.complainSuggestTV, "field 'complainSuggestTV'", TextView.class);
    target.complainSuggestLL = Utils.findRequiredViewAsType(source, R.id.complainSuggestLL, "field 'complainSuggestLL'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.complaintitle, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.complainName, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.complainSex, "field 'mTvSex'", TextView.class);
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mImgRv'", RecyclerView.class);
    // The back image is not stored in the activity, so only this binding's own reference tracks
    // it.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    viewHeaderBack = view;
    // The debounced listener drops rapid repeat taps, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ComplainDetailActivity target = this.target;
    // Guards against double unbinding, which would otherwise work on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.txt_time = null;
    target.complainProcessIV = null;
    target.complainProcessTV = null;
    target.beComplainComTV = null;
    target.complainTypeTV = null;
    target.complainPhoneTV = null;
    target.complainContentTV = null;
    target.complainSuggestTV = null;
    target.complainSuggestLL = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mImgRv = null;

    // Clearing the listener drops the handler that captures the activity.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}

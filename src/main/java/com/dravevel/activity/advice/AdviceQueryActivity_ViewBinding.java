/*
 * Attaches an AdviceQueryActivity's view fields to views in a source tree and sends clicks on four
 * views to its onViewClicked(View). The constructor looks up each required view by id, casts it to
 * the field's type and stores it in the activity. It also keeps the four clickable views in
 * private fields so that unbind can detach their listeners later. unbind may run only once: it
 * nulls the activity's view fields and listeners, and a second call throws IllegalStateException.
 */
package com.dravevel.activity.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class AdviceQueryActivity_ViewBinding implements Unbinder {
  private AdviceQueryActivity target;

  private View headerTitleTVView;
  private View headerBackView;
  private View cancelView;
  private View confirmView;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public AdviceQueryActivity_ViewBinding(AdviceQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceQueryActivity_ViewBinding(final AdviceQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.headerTitleTV, "field 'headerTitleTV' and method 'onViewClicked'");
    target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // Kept only so that unbind can remove this view's click listener.
    headerTitleTVView = view;
    // The debouncing listener ignores a rapid repeat click, and each handler passes the clicked
    // view so the activity can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yChuiwei = Utils.findRequiredViewAsType(source, R.id.y_chuiwei, "field 'yChuiwei'", ImageView.class);
    target.yChuiweiTv = Utils.findRequiredViewAsType(source, R.id.y_chuiwei_tv, "field 'yChuiweiTv'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.advice_xq_tv_1, "field 'mTvContent'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.advice_xq_tv_2, "field 'mTvFrom'", TextView.class);
    target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.advice_xq_tv_3, "field 'mTvDanwei'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.advice_xq_tv_4, "field 'mTvType'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.advice_xq_tv_5, "field 'mTvPhone'", TextView.class);
    target.mTvChuliContent = Utils.findRequiredViewAsType(source, R.id.advice_xq_tv_6, "field 'mTvChuliContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.y_advice_et_content, "field 'mEtContent'", EditText.class);
    target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_quecancle, "field 'mLLBottom'", LinearLayout.class);
    // The back icon gets a click handler here but no activity field.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel and confirm views likewise get only a handler, and both go to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.yac_adavicexq_tv_cancle, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yac_adavicexq_tv_queding, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so a repeated unbind hits the null
    // check and throws.
    AdviceQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.yChuiwei = null;
    target.yChuiweiTv = null;
    target.mTvContent = null;
    target.mTvFrom = null;
    target.mTvDanwei = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mTvChuliContent = null;
    target.mEtContent = null;
    target.mLLBottom = null;

    // Removing the listeners drops the anonymous classes' references to the cleared activity.
    headerTitleTVView.setOnClickListener(null);
    headerTitleTVView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

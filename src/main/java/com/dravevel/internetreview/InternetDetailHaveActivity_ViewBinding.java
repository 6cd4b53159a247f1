/*
 * Connects InternetDetailHaveActivity to its layout. It looks up each bound view by id, casts it
 * to the field's type and stores it on the activity, and it routes clicks on five views to
 * onViewClicked. The views that get click listeners are also kept in fields of this binding so
 * unbind can remove those listeners. unbind reverses the work and may run only once: it clears the
 * activity's view fields and the listeners.
 */
package com.dravevel.internetreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetDetailHaveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null target marks the bindings as cleared.
   */
  private InternetDetailHaveActivity target;

  /**
   * This field and the four below are kept only so that unbind can detach their click listeners.
   */
  private View tvHandleTypeView;

  private View tvPhoneView;

  private View tvCommitView;

  private View headerBackIVView;

  private View tvBackView;

  @UiThread
  public InternetDetailHaveActivity_ViewBinding(InternetDetailHaveActivity target) {
    // With no source given, the lookup runs over the window's decor view, so the activity's
    // content view must already be set; onCreate calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetDetailHaveActivity_ViewBinding(final InternetDetailHaveActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not in the source and names the field in the
    // message, so a layout that lacks one of these ids fails at bind time rather than later.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_handle_type, "field 'tv_handle_type' and method 'onViewClicked'");
    target.tv_handle_type = Utils.castView(view, R.id.tv_handle_type, "field 'tv_handle_type'", TextView.class);
    tvHandleTypeView = view;
    // DebouncingOnClickListener passes a click to doClick only when another debounced click has
    // not just been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.interhave_rv, "field 'mImgRv'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", BaseRatingBar.class);
    target.tvLeve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tvLeve'", TextView.class);
    target.llLeve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'llLeve'", LinearLayout.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgMainHead = Utils.findRequiredViewAsType(source, R.id.img_main_head, "field 'imgMainHead'", ImageView.class);
    target.manPeople = Utils.findRequiredViewAsType(source, R.id.man_people, "field 'manPeople'", TextView.class);
    target.manDuty = Utils.findRequiredViewAsType(source, R.id.man_duty, "field 'manDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvBackTime = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tvBackTime'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvHandTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_time, "field 'tvHandTime'", TextView.class);
    target.tvInter = Utils.findRequiredViewAsType(source, R.id.tv_inter, "field 'tvInter'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.tv_sheng_time = Utils.findRequiredViewAsType(source, R.id.tv_sheng_time, "field 'tv_sheng_time'", TextView.class);
    target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    target.ll_back_have = Utils.findRequiredViewAsType(source, R.id.ll_back_have, "field 'll_back_have'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // headerBackIV and tv_back have no fields on the activity; they are looked up only to attach
    // click handlers.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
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
  @CallSuper
  public void unbind() {
    InternetDetailHaveActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null drops the activity's references to the view tree.
    target.headerTitleTV = null;
    target.tv_handle_type = null;
    target.mImgRv = null;
    target.mStatusView = null;
    target.imgHead = null;
    target.tvDetailType = null;
    target.mRatingBar = null;
    target.tvLeve = null;
    target.llLeve = null;
    target.tvPeople = null;
    target.tvTime = null;
    target.imgMainHead = null;
    target.manPeople = null;
    target.manDuty = null;
    target.tvPhone = null;
    target.tvResult = null;
    target.tvBackTime = null;
    target.tvUpTime = null;
    target.llType = null;
    target.tvHandTime = null;
    target.tvInter = null;
    target.etContent = null;
    target.tvCommit = null;
    target.tv_content = null;
    target.ll_photo = null;
    target.tv_sheng_time = null;
    target.ll_up = null;
    target.ll_back_have = null;
    target.ll_bottom = null;
    target.ll_back = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which point
    // back to the activity.
    tvHandleTypeView.setOnClickListener(null);
    tvHandleTypeView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

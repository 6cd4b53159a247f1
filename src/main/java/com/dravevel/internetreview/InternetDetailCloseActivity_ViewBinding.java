/*
 * Connects InternetDetailCloseActivity to its layout. The constructor looks up each required view
 * by id, casts it, and stores it in the activity's matching field. It also attaches debounced
 * click listeners on the commit button, the phone line and the back icon, and each listener
 * forwards to onViewClicked. unbind clears those fields and listeners and may be called only once,
 * because a second call throws.
 */
package com.dravevel.internetreview;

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
import com.dravevel.view.star.BaseRatingBar;
import com.dravevel.view.stateload.MultipleStatusView;

public class InternetDetailCloseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private InternetDetailCloseActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131297492;
  private View view2131297643;
  private View view2131296715;

  @UiThread
  public InternetDetailCloseActivity_ViewBinding(InternetDetailCloseActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetDetailCloseActivity_ViewBinding(final InternetDetailCloseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'mTvTag'", TextView.class);
    target.mTvCaseTag = Utils.findRequiredViewAsType(source, R.id.tv_case_tag, "field 'mTvCaseTag'", TextView.class);
    target.ll_bottpm = Utils.findRequiredViewAsType(source, R.id.ll_bottpm, "field 'll_bottpm'", LinearLayout.class);
    // tv_commit is both a field and a click source, so it is found once, cast to a TextView, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297492 = view;
    // The debouncing listener ignores a rapid repeat click before forwarding to onViewClicked,
    // which keeps one tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.interhave_rv, "field 'mImgRv'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.imgSouceHead = Utils.findRequiredViewAsType(source, R.id.img_souce_head, "field 'imgSouceHead'", ImageView.class);
    target.tvSouce = Utils.findRequiredViewAsType(source, R.id.tv_souce, "field 'tvSouce'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", BaseRatingBar.class);
    target.tvLeve = Utils.findRequiredViewAsType(source, R.id.tv_leve, "field 'tvLeve'", TextView.class);
    target.llLeve = Utils.findRequiredViewAsType(source, R.id.ll_leve, "field 'llLeve'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgMainHead = Utils.findRequiredViewAsType(source, R.id.img_main_head, "field 'imgMainHead'", ImageView.class);
    target.manPeople = Utils.findRequiredViewAsType(source, R.id.man_people, "field 'manPeople'", TextView.class);
    target.manDuty = Utils.findRequiredViewAsType(source, R.id.man_duty, "field 'manDuty'", TextView.class);
    // The phone line is bound the same way as the commit button, and its clicks also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.tvCaiTime = Utils.findRequiredViewAsType(source, R.id.tv_cai_time, "field 'tvCaiTime'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvInterClose = Utils.findRequiredViewAsType(source, R.id.tv_inter_close, "field 'tvInterClose'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_caitag = Utils.findRequiredViewAsType(source, R.id.tv_caitag, "field 'tv_caitag'", TextView.class);
    target.tv_dai_time = Utils.findRequiredViewAsType(source, R.id.tv_dai_time, "field 'tv_dai_time'", TextView.class);
    target.tv_shen_result = Utils.findRequiredViewAsType(source, R.id.tv_shen_result, "field 'tv_shen_result'", TextView.class);
    target.tv_shen_content = Utils.findRequiredViewAsType(source, R.id.tv_shen_content, "field 'tv_shen_content'", TextView.class);
    target.ll_shen = Utils.findRequiredViewAsType(source, R.id.ll_shen, "field 'll_shen'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // The back icon is bound only for clicks, with no field on the activity, so it is kept just in
    // this binding.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternetDetailCloseActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds these
    // views after unbinding.
    target.headerTitleTV = null;
    target.mTvTag = null;
    target.mTvCaseTag = null;
    target.ll_bottpm = null;
    target.tv_commit = null;
    target.mImgRv = null;
    target.mStatusView = null;
    target.imgSouceHead = null;
    target.tvSouce = null;
    target.mRatingBar = null;
    target.tvLeve = null;
    target.llLeve = null;
    target.tvContent = null;
    target.tvPeople = null;
    target.tvTime = null;
    target.imgMainHead = null;
    target.manPeople = null;
    target.manDuty = null;
    target.tvPhone = null;
    target.tvResult = null;
    target.tvCloseTime = null;
    target.tvCaiTime = null;
    target.llType = null;
    target.tvEndTime = null;
    target.tvInterClose = null;
    target.ll_close = null;
    target.tv_caitag = null;
    target.tv_dai_time = null;
    target.tv_shen_result = null;
    target.tv_shen_content = null;
    target.ll_shen = null;
    target.ll_photo = null;

    // Each stored click view drops its listener and is then released, which ends the link from
    // these views back to the activity.
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}

/*
 * Connects DetailProcessingActivity to its layout. The constructor looks up each view by id in the
 * source view and assigns it to the activity's matching field. It also attaches debouncing click
 * listeners that forward the back button, result, upload and rework views to the activity's click
 * method. The one-argument constructor takes the window's decor view as the source, so it needs
 * the content view already set. unbind clears every field and detaches the four listeners through
 * the views saved here.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.imgselect.ImageSelectionView;

public class DetailProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind call fail.
   */
  private DetailProcessingActivity target;

  private View headerBackIVClickView;

  private View tvResultClickView;

  private View tvUploadClickView;

  private View tvReworkClickView;

  public DetailProcessingActivity_ViewBinding(DetailProcessingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailProcessingActivity_ViewBinding(final DetailProcessingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, with the string naming the
    // field and method in the error. The view is cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackIVClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // Unlike the other detail screen, tv_phone is bound here only as a field, with no click
    // listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The view is cast to ImageSelectionView by class. A layout view of another type fails with an
    // error naming this field.
    target.remaksImgselectedview = Utils.findRequiredViewAsType(source, R.id.remaks_imgselectedview, "field 'remaksImgselectedview'", ImageSelectionView.class);
    target.tvAssignTime = Utils.findRequiredViewAsType(source, R.id.tv_assign_time, "field 'tvAssignTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    // tv_result opens the result picker and tv_upload submits, both through the activity's click
    // switch.
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'click'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    tvResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'click'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rework, "field 'tvRework' and method 'click'");
    target.tvRework = Utils.castView(view, R.id.tv_rework, "field 'tvRework'", TextView.class);
    tvReworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // tvTime1 and tvTime2 are the headings that environmentDetail relabels by dealStatus.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailProcessingActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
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
    target.remaksImgselectedview = null;
    target.tvAssignTime = null;
    target.tvDealTime = null;
    target.tvResult = null;
    target.tvUpload = null;
    target.tvRework = null;
    target.tvTime1 = null;
    target.tvTime2 = null;

    // Listeners are removed through the saved view references, since the activity fields were
    // nulled above.
    headerBackIVClickView.setOnClickListener(null);
    headerBackIVClickView = null;
    tvResultClickView.setOnClickListener(null);
    tvResultClickView = null;
    tvUploadClickView.setOnClickListener(null);
    tvUploadClickView = null;
    tvReworkClickView.setOnClickListener(null);
    tvReworkClickView = null;
  }
}

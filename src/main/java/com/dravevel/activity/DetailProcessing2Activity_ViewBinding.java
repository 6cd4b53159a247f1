/*
 * Connects DetailProcessing2Activity to its layout. The constructor looks up each view by id in
 * the source view and stores it in the activity's matching field. It also attaches debouncing
 * click listeners that forward the back button, phone, urgent and rework views to the activity's
 * click method. The one-argument constructor uses the window's decor view as the source, so it
 * must run after the content view is set. unbind reverses this by clearing the fields and
 * detaching the four listeners, which is why those views are also kept here.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class DetailProcessing2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind call fail.
   */
  private DetailProcessing2Activity target;

  private View headerBackIVClickView;

  private View tvPhoneClickView;

  private View tvUrgentClickView;

  private View tvReworkClickView;

  public DetailProcessing2Activity_ViewBinding(DetailProcessing2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailProcessing2Activity_ViewBinding(final DetailProcessing2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the string names the field
    // and method in that error. The same view is cast for the field and kept for its listener.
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
    // Views without a click handler are looked up and cast in one step.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_urgent, "field 'tvUrgent' and method 'click'");
    target.tvUrgent = Utils.castView(view, R.id.tv_urgent, "field 'tvUrgent'", TextView.class);
    tvUrgentClickView = view;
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
  }

  @Override
  public void unbind() {
    DetailProcessing2Activity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null.
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvPhone = null;
    target.tvResult = null;
    target.tvTime = null;
    target.tvUrgent = null;
    target.tvRework = null;

    // Listeners are removed through the saved view references, since the activity fields were
    // nulled above.
    headerBackIVClickView.setOnClickListener(null);
    headerBackIVClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    tvUrgentClickView.setOnClickListener(null);
    tvUrgentClickView = null;
    tvReworkClickView.setOnClickListener(null);
    tvReworkClickView = null;
  }
}

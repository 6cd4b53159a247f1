/*
 * Binds OutPoliceDetailActivity's nine view fields to views found by id under a source view, and
 * sends clicks on tv_updata and the back icon to onViewClicked through debouncing listeners. The
 * title text is bound as a field only, so it gets no click handler here. unbind nulls every field
 * and detaches both listeners, and a second call throws because target has already been cleared.
 */
package com.dravevel.activity.outpolice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class OutPoliceDetailActivity_ViewBinding implements Unbinder {
  private OutPoliceDetailActivity target;

  private View view2131296715;

  private View view2131297722;

  public OutPoliceDetailActivity_ViewBinding(OutPoliceDetailActivity target) {
    // Uses the window's decor view, the form reached by ButterKnife.bind(this) in the activity's
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public OutPoliceDetailActivity_ViewBinding(final OutPoliceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mTv_Location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTv_Location'", TextView.class);
    target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTv_content'", TextView.class);
    // img_je becomes mImgShow, the image that getData loads and makes clickable.
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_je, "field 'mImgShow'", ImageView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_updata is both a field and a click source; its click reaches unData through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_updata, "field 'tv_updata' and method 'onViewClicked'");
    target.tv_updata = Utils.castView(view, R.id.tv_updata, "field 'tv_updata'", TextView.class);
    // Kept so unbind can remove this listener later.
    view2131297722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_img is the image row that getData shows or hides.
    target.mLl_Bottom = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'mLl_Bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OutPoliceDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mTv_Location = null;
    target.mTv_content = null;
    target.mImgShow = null;
    target.imgTag = null;
    target.tvTag = null;
    target.tvTime = null;
    target.tv_updata = null;
    target.mLl_Bottom = null;

    // Clearing the listeners releases the views' references back to target.
    view2131297722.setOnClickListener(null);
    view2131297722 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}

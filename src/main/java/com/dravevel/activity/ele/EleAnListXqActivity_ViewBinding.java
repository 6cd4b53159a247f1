/*
 * Ties EleAnListXqActivity's five view fields to the views in its layout and sends taps on the
 * back arrow to onViewClicked. Lookups happen in the constructor and throw if a view is missing or
 * has the wrong type. unbind nulls the fields and removes the listener, and a second call throws.
 */
package com.dravevel.activity.ele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class EleAnListXqActivity_ViewBinding implements Unbinder {
  private EleAnListXqActivity target;

  private View headerBackClickView;

  @UiThread
  public EleAnListXqActivity_ViewBinding(EleAnListXqActivity target) {
    // Looks up views in the activity's full window when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleAnListXqActivity_ViewBinding(final EleAnListXqActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the exception raised if this id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.headerBackIV, "field 'mImgBack'", ImageView.class);
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitleTV'", TextView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.img_ischuli, "field 'mImgTop'", ImageView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'mTvTop'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleAnListXqActivity target = this.target;
    // Fails on a repeat call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitleTV = null;
    target.mImgTop = null;
    target.mTvTop = null;
    target.mRvImg = null;

    // Removing the listener stops a later tap from calling into an activity whose fields are now
    // null.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
  }
}

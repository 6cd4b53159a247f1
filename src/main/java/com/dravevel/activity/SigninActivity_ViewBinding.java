/*
 * Binds SigninActivity's view fields by id from a root view and routes three clicks to it: the
 * header right text to jumpToSignin, the sign image to signinIVClick and the back image to back.
 * Each click passes through DebouncingOnClickListener, and the clicked views are kept so unbind
 * can detach their listeners. unbind clears every bound field and listener, and a second call
 * throws.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.scenic.qhls.R;

public class SigninActivity_ViewBinding implements Unbinder {
  private SigninActivity target;

  /**
   * Views that received listeners here, kept only so unbind can remove those listeners.
   */
  private View headerRightView;

  private View signInView;

  private View headerBackView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public SigninActivity_ViewBinding(SigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // headerRightTV is looked up once and cast separately because the same view both fills the
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'jumpToSignin'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToSignin();
      }
    });
    target.mapMV = Utils.findRequiredViewAsType(source, R.id.mapMV, "field 'mapMV'", MapView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.scenicTV = Utils.findRequiredViewAsType(source, R.id.scenicTV, "field 'scenicTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'locationTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.signInCountTV = Utils.findRequiredViewAsType(source, R.id.signInCountTV, "field 'signInCountTV'", TextView.class);
    target.mImgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'mImgLocation'", ImageView.class);
    // signInIV and headerBackIV have no field; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.signInIV, "method 'signinIVClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signinIVClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SigninActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.mapMV = null;
    target.dateTV = null;
    target.scenicTV = null;
    target.locationTV = null;
    target.timeTV = null;
    target.signInCountTV = null;
    target.mImgLocation = null;

    headerRightView.setOnClickListener(null);
    headerRightView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

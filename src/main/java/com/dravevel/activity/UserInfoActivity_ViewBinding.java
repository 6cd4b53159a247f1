/*
 * Connects UserInfoActivity's views and click handlers to a root view, and undoes that in unbind.
 * The constructor looks up each required view, stores the widgets in the activity's
 * package-private fields, and gives five rows DebouncingOnClickListeners that call changePwd,
 * setLl_private, changePhoneIV, changePhoto and back. The clickable views are kept in fields so
 * unbind can detach their listeners. unbind also clears target, so calling it a second time
 * throws.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View changePwdLLView;

  private View llPrivateView;

  private View changePhoneLLView;

  private View changePhotoView;

  private View headerBackIVView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'headIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    target.dutyTV = Utils.findRequiredViewAsType(source, R.id.dutyTV, "field 'dutyTV'", TextView.class);
    target.genderTV = Utils.findRequiredViewAsType(source, R.id.genderTV, "field 'genderTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePwdLL, "field 'changePwdLL' and method 'changePwd'");
    target.changePwdLL = Utils.castView(view, R.id.changePwdLL, "field 'changePwdLL'", LinearLayout.class);
    changePwdLLView = view;
    // The debouncing listener drops clicks that arrive right after another one, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "field 'll_private' and method 'setLl_private'");
    target.ll_private = Utils.castView(view, R.id.ll_private, "field 'll_private'", LinearLayout.class);
    llPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLl_private();
      }
    });
    // These rows get only a click handler and no activity field; their view is kept here solely so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.changePhoneLL, "method 'changePhoneIV'");
    changePhoneLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneIV();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhoto, "method 'changePhoto'");
    changePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target doubles as the bound flag: a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.headIV = null;
    target.nameTV = null;
    target.departmentTV = null;
    target.dutyTV = null;
    target.genderTV = null;
    target.phoneTV = null;
    target.changePwdLL = null;
    target.ll_private = null;

    changePwdLLView.setOnClickListener(null);
    changePwdLLView = null;
    llPrivateView.setOnClickListener(null);
    llPrivateView = null;
    changePhoneLLView.setOnClickListener(null);
    changePhoneLLView = null;
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}

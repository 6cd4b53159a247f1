/*
 * Binds LoginActivity's container, user-name and password inputs, login row and app-name text into
 * the activity's fields. It nulls them on unbind so the binding no longer holds the views. It
 * follows the same shape as the other bindings: the one-argument constructor searches the window's
 * decor view.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // This searches the whole decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.containerLL = Utils.findRequiredViewAsType(source, R.id.container_LL, "field 'containerLL'", LinearLayout.class);
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.loginRL = Utils.findRequiredViewAsType(source, R.id.loginRL, "field 'loginRL'", RelativeLayout.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the null check above instead
    // of clearing twice.
    this.target = null;

    target.containerLL = null;
    target.userNameET = null;
    target.passwordET = null;
    target.loginRL = null;
    target.tvAppName = null;
  }
}

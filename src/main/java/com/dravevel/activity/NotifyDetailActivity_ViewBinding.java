/*
 * Connects NotifyDetailActivity's three text views and its WebView to the layout views with
 * matching ids, and clears them on unbind. Each lookup uses findRequiredViewAsType on the source
 * view, which is the window's decor view when only the activity is given.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.tencent.smtt.sdk.WebView;

public class NotifyDetailActivity_ViewBinding implements Unbinder {
  private NotifyDetailActivity target;

  @UiThread
  public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyDetailActivity target = this.target;
    // target is cleared before the fields, so unbinding twice fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameView = null;
    target.dateView = null;
    target.webView = null;
  }
}

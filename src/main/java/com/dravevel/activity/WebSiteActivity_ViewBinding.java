/*
 * Binds the views of WebSiteActivity's layout to the activity's package-private fields and wires
 * the header back icon to back(). The constructor looks up each view under a root view, and unbind
 * clears the fields and the listener again. unbind may be called only once; a second call throws.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class WebSiteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private WebSiteActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View headerBackView;

  public WebSiteActivity_ViewBinding(WebSiteActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WebSiteActivity_ViewBinding(final WebSiteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type. The description
    // string names the field in that error.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.messageLV = Utils.findRequiredViewAsType(source, R.id.messageLV, "field 'messageLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WebSiteActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing the views after unbinding.
    target.mStatusView = null;
    target.headerRightTV = null;
    target.headerTitleTV = null;
    target.messageLV = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

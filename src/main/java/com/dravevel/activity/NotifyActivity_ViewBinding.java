/*
 * Connects NotifyActivity's four view fields to the layout views with matching ids, and
 * disconnects them again. The constructor looks up each id in the given source view, or in the
 * window's decor view for the one-argument form, and assigns it with the field's type; unbind then
 * nulls the fields.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.notifGroupView = Utils.findRequiredViewAsType(source, R.id.notif_group_view, "field 'notifGroupView'", RadioGroup.class);
    target.unreadView = Utils.findRequiredViewAsType(source, R.id.unread_view, "field 'unreadView'", RadioButton.class);
    target.readView = Utils.findRequiredViewAsType(source, R.id.read_view, "field 'readView'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.notifGroupView = null;
    target.unreadView = null;
    target.readView = null;
  }
}

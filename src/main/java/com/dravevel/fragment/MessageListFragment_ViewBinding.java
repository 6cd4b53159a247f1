/*
 * Butter Knife binding that fills MessageListFragment's list and view-animator fields from its
 * inflated layout and nulls them on unbind(); a second unbind() throws because the cleared target
 * is the guard.
 */
package com.dravevel.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.messageLV = Utils.findRequiredViewAsType(source, R.id.messageLV, "field 'messageLV'", ListView.class);
    // The animator's resource id does not match the field name, so renaming either side must keep
    // this mapping.
    target.Va = Utils.findRequiredViewAsType(source, R.id.viewanunater, "field 'Va'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLV = null;
    target.Va = null;
  }
}

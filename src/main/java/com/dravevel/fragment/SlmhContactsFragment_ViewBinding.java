/*
 * Butter Knife binding that fills SlmhContactsFragment's view fields from its inflated layout and
 * makes the header's right-hand view call the fragment's onViewClicked(). It keeps that clickable
 * view in its own field, so unbind() can detach the listener after the fragment's fields are
 * nulled. A second unbind() throws because the cleared target is the guard.
 */
package com.dravevel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CircleImageView;

public class SlmhContactsFragment_ViewBinding implements Unbinder {
  private SlmhContactsFragment target;

  private View viewHeaderRight;

  public SlmhContactsFragment_ViewBinding(final SlmhContactsFragment target, View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", AppCompatTextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", AppCompatTextView.class);
    // The titleView field is bound to the headerTitleTV id, not to an id matching its name.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'onViewClicked'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    viewHeaderRight = view;
    // The click is forwarded without the view, since the fragment's handler takes no argument and
    // only this view calls it here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editText'", EditText.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SlmhContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.phoneView = null;
    target.titleView = null;
    target.recyclerView = null;
    target.headerRightTV = null;
    target.editText = null;
    target.refreshView = null;

    // Detaching through the kept reference stops clicks on a still-visible header from reaching a
    // fragment whose fields are now null.
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}

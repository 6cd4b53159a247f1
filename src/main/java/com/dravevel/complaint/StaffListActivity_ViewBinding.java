/*
 * Connects a StaffListActivity to its layout. Five views are looked up by id and stored in the
 * activity's fields. The confirm, back and delete views get click handlers that all forward to
 * onViewClick, which tells them apart by id. unbind reverses every step, so it may run only once
 * per binding.
 */
package com.dravevel.complaint;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class StaffListActivity_ViewBinding implements Unbinder {
  private StaffListActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View view2131296584;

  private View view2131296715;

  private View view2131296558;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set when this runs.
   */
  public StaffListActivity_ViewBinding(StaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffListActivity_ViewBinding(final StaffListActivity target, View source) {
    this.target = target;

    View view;
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitle'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.staffListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'staffListView'", RecyclerView.class);
    target.pottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'pottomView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.done_view, "method 'onViewClick'");
    view2131296584 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a quick double tap on confirm does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClick'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_view, "method 'onViewClick'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.headerTitle = null;
    target.nameView = null;
    target.staffListView = null;
    target.pottomView = null;

    // Removing the listeners stops the anonymous handlers, which hold the activity, from outliving
    // it through the views.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}

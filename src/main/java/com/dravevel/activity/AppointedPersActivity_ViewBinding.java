/*
 * Finds AppointedPersActivity's views by id, assigns its three view fields and attaches click
 * handlers. department_view and all_selected call onViewClicked, and the toolbar's right view
 * calls onClickSure. Unbind clears the fields and detaches the handlers.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class AppointedPersActivity_ViewBinding implements Unbinder {
  private AppointedPersActivity target;

  /**
   * The three stored views are kept only so unbind can remove their listeners.
   */
  private View view2131296565;

  private View view2131296385;

  private View view2131297431;

  public AppointedPersActivity_ViewBinding(AppointedPersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointedPersActivity_ViewBinding(final AppointedPersActivity target, View source) {
    this.target = target;

    View view;
    // department_view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.department_view, "field 'departmentView' and method 'onViewClicked'");
    target.departmentView = Utils.castView(view, R.id.department_view, "field 'departmentView'", TextView.class);
    view2131296565 = view;
    // DebouncingOnClickListener passes the clicked view on to onViewClicked, which switches on its
    // id. Fast repeat clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // all_selected gets no field, only a click handler. onViewClicked casts it to CheckBox, so the
    // layout view must be one.
    view = Utils.findRequiredView(source, R.id.all_selected, "method 'onViewClicked'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_right_view is the toolbar's right-hand view, which initData labels "确定"; clicking it
    // confirms the selection.
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "method 'onClickSure'");
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
  }

  @Override
  public void unbind() {
    AppointedPersActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentView = null;
    target.nameView = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}

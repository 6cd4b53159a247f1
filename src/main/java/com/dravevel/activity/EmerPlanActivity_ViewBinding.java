/*
 * Connects EmerPlanActivity's bound fields and click handlers to views in a root view, and undoes
 * that in unbind. The constructor looks up each id with ButterKnife's Utils, which throws if a
 * required view is missing or of the wrong type. The description strings are only used in those
 * error messages. The two clickable views are kept in fields so unbind can remove their listeners,
 * and unbind may run only once.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class EmerPlanActivity_ViewBinding implements Unbinder {
  private EmerPlanActivity target;

  private View viewToolbarRight;

  private View viewToolbarLeft;

  public EmerPlanActivity_ViewBinding(EmerPlanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmerPlanActivity_ViewBinding(final EmerPlanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTilteView = Utils.findRequiredViewAsType(source, R.id.toolbar_tilte_view, "field 'toolbarTilteView'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbarRightView' and method 'onClickedSearch'");
    target.toolbarRightView = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbarRightView'", TextView.class);
    viewToolbarRight = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSearch();
      }
    });
    target.emerTypeListView = Utils.findRequiredViewAsType(source, R.id.emer_type_list_view, "field 'emerTypeListView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editText'", EditText.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_view, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmerPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.toolbarTilteView = null;
    target.toolbarRightView = null;
    target.emerTypeListView = null;
    target.recyclerView = null;
    target.editText = null;
    target.viewAnimator = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}

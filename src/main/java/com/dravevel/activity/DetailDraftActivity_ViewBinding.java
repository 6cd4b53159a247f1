/*
 * Connects DetailDraftActivity's annotated fields to the views in its layout and routes four of
 * them to the activity's click method. The constructor looks up each id under a source view, casts
 * it to the field's type and stores it on the activity. Views that also take clicks are kept in
 * fields here so unbind can detach their listeners. unbind clears the activity's view fields and
 * those listeners, and a second call fails.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class DetailDraftActivity_ViewBinding implements Unbinder {
  private DetailDraftActivity target;

  private View headerBackIVView;
  private View tvSaveDraftView;
  private View tvDetermineView;
  private View tvResponsibleView;

  @UiThread
  public DetailDraftActivity_ViewBinding(DetailDraftActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDraftActivity_ViewBinding(final DetailDraftActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackIVView = view;
    // The debouncing listener ignores further taps until the current click has been handled, then
    // forwards the view to the activity's click switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "field 'tvSaveDraft' and method 'click'");
    target.tvSaveDraft = Utils.castView(view, R.id.tv_save_draft, "field 'tvSaveDraft'", TextView.class);
    tvSaveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'click'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    tvDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_responsible, "field 'tvResponsible' and method 'click'");
    target.tvResponsible = Utils.castView(view, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    tvResponsibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDraftActivity target = this.target;
    // The target is cleared right after this check, so a second unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.etName = null;
    target.etDetail = null;
    target.tvSaveDraft = null;
    target.tvDetermine = null;
    target.tvResponsible = null;

    // Removing each listener drops its captured reference to the activity before the view
    // reference itself is released.
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvSaveDraftView.setOnClickListener(null);
    tvSaveDraftView = null;
    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
    tvResponsibleView.setOnClickListener(null);
    tvResponsibleView = null;
  }
}

/*
 * Connects HistoryActivity to its layout with Butter Knife. The constructor resolves ten views
 * into the activity's fields and hooks four clickable views to beginTimeClick, endTimeClick, back
 * and lookWei. The clickable views are also kept in this object so that unbind() can detach their
 * listeners after nulling the activity's fields. unbind() may be called only once; a second call
 * throws.
 */
package com.dravevel.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * The Target.
   */
  private HistoryActivity target;

  /**
   * Held only so unbind() can remove the click listeners; the activity has no fields for these
   * four views.
   */
  private View beginTimeLLView;

  private View endTimeLLView;

  private View headerBackIVView;

  private View historyLLView;

  /**
   * Instantiates a new History activity view binding.
   *
   * @param target the target
   */
  @UiThread public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Instantiates a new History activity view binding.
   *
   * @param target the target
   * @param source the source
   */
  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, when the id is absent from source
    // or the view has a different type.
    target.historyLV = Utils.findRequiredViewAsType(source, R.id.historyLV, "field 'historyLV'",
        RecyclerView.class);
    target.headerTitleTV =
        Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'",
            TextView.class);
    target.headerRightIV =
        Utils.findRequiredViewAsType(source, R.id.headerRightIV, "field 'headerRightIV'",
            ImageView.class);
    target.beginTimeIV =
        Utils.findRequiredViewAsType(source, R.id.beginTimeIV, "field 'beginTimeIV'",
            ImageView.class);
    target.endTimeIV =
        Utils.findRequiredViewAsType(source, R.id.endTimeIV, "field 'endTimeIV'", ImageView.class);
    target.beginTimeTV =
        Utils.findRequiredViewAsType(source, R.id.beginTimeTV, "field 'beginTimeTV'",
            TextView.class);
    target.endTimeTV =
        Utils.findRequiredViewAsType(source, R.id.endTimeTV, "field 'endTimeTV'", TextView.class);
    target.headContainerLL =
        Utils.findRequiredViewAsType(source, R.id.headContainerLL, "field 'headContainerLL'",
            LinearLayout.class);
    target.pointTV = Utils.findRequiredViewAsType(source, R.id.pointTV, "field 'pointTV'",
        TextView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.ac_history_va, "field 'mVa'",
        ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.beginTimeLL, "method 'beginTimeClick'");
    beginTimeLLView = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap normally reaches
    // beginTimeClick once instead of opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.beginTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeLL, "method 'endTimeClick'");
    endTimeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Opens the member chooser, whose result arrives in HistoryActivity.onActivityResult.
    view = Utils.findRequiredView(source, R.id.ac_ll_history, "method 'lookWei'");
    historyLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookWei();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // this.target doubles as the bound flag: it is cleared first, so a repeated unbind() throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLV = null;
    target.headerTitleTV = null;
    target.headerRightIV = null;
    target.beginTimeIV = null;
    target.endTimeIV = null;
    target.beginTimeTV = null;
    target.endTimeTV = null;
    target.headContainerLL = null;
    target.pointTV = null;
    target.mVa = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity.
    beginTimeLLView.setOnClickListener(null);
    beginTimeLLView = null;
    endTimeLLView.setOnClickListener(null);
    endTimeLLView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    historyLLView.setOnClickListener(null);
    historyLLView = null;
  }
}

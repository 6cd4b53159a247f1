/*
 * Binds the views of a task management screen to fields of a TaskManagementActivity and sends
 * clicks on seven of them to that activity's onViewClicked. The constructor looks up each view by
 * resource id under a root view and stores it in the activity. For each clickable view it also
 * keeps its own reference, so that unbind can later detach the listener. unbind nulls all of those
 * activity fields and listeners, and it may run only once, since a second call throws.
 */
package com.dravevel.activity.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CenterDrawableTextView;

public class TaskManagementActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private TaskManagementActivity target;

  /**
   * Kept only so unbind can remove the click listener from the mFilterTime view. The other six
   * view fields below do the same for their own clickable views.
   */
  private View view2131296368;

  private View view2131296367;

  private View view2131296366;

  private View view2131296925;

  private View view2131297018;

  private View view2131296986;

  private View view2131296985;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below throw.
   */
  public TaskManagementActivity_ViewBinding(TaskManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskManagementActivity_ViewBinding(final TaskManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the field from its description string, when the id is
    // absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here, at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipsh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.police_va, "field 'mVa'", ViewAnimator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.police_list_rv, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are fetched first as a plain View and then cast, so the same reference can
    // both take the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.advice_filter_time, "field 'mFilterTime' and method 'onViewClicked'");
    target.mFilterTime = Utils.castView(view, R.id.advice_filter_time, "field 'mFilterTime'", CenterDrawableTextView.class);
    view2131296368 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views share onViewClicked, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_none, "field 'mFilterNone' and method 'onViewClicked'");
    target.mFilterNone = Utils.castView(view, R.id.advice_filter_none, "field 'mFilterNone'", CenterDrawableTextView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_both, "field 'mFilterBoth' and method 'onViewClicked'");
    target.mFilterBoth = Utils.castView(view, R.id.advice_filter_both, "field 'mFilterBoth'", CenterDrawableTextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llTaskType is bound but gets no click listener, unlike the four rows that follow it.
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_task_type, "field 'llTaskType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dp, "field 'lldp' and method 'onViewClicked'");
    target.lldp = Utils.castView(view, R.id.ll_dp, "field 'lldp'", LinearLayout.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yp, "field 'llyp' and method 'onViewClicked'");
    target.llyp = Utils.castView(view, R.id.ll_yp, "field 'llyp'", LinearLayout.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb, "field 'llsb' and method 'onViewClicked'");
    target.llsb = Utils.castView(view, R.id.ll_sb, "field 'llsb'", LinearLayout.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rw, "field 'llrw' and method 'onViewClicked'");
    target.llrw = Utils.castView(view, R.id.ll_rw, "field 'llrw'", LinearLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These text views are bound only as fields. The activity fills them itself, and unbind nulls
    // them again.
    target.tvdp = Utils.findRequiredViewAsType(source, R.id.tv_dp, "field 'tvdp'", TextView.class);
    target.tvyp = Utils.findRequiredViewAsType(source, R.id.tv_yp, "field 'tvyp'", TextView.class);
    target.tvsb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvsb'", TextView.class);
    target.tvrw = Utils.findRequiredViewAsType(source, R.id.tv_rw, "field 'tvrw'", TextView.class);
    target.tvdpNum = Utils.findRequiredViewAsType(source, R.id.tv_dp_num, "field 'tvdpNum'", TextView.class);
    target.tvypNum = Utils.findRequiredViewAsType(source, R.id.tv_yp_num, "field 'tvypNum'", TextView.class);
    target.tvsbNum = Utils.findRequiredViewAsType(source, R.id.tv_sb_num, "field 'tvsbNum'", TextView.class);
    target.tvrwNum = Utils.findRequiredViewAsType(source, R.id.tv_rw_num, "field 'tvrwNum'", TextView.class);
    // The three line views are bound as a plain View, since no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  public void unbind() {
    TaskManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets marks the binding as cleared even if a later step
    // throws.
    this.target = null;

    // After this point any use of these fields in the activity sees null, so code running after
    // unbind must not touch them.
    target.mSwipeRefreshLayout = null;
    target.mVa = null;
    target.recyclerView = null;
    target.mFilterTime = null;
    target.mFilterNone = null;
    target.mFilterBoth = null;
    target.llTaskType = null;
    target.lldp = null;
    target.llyp = null;
    target.llsb = null;
    target.llrw = null;
    target.tvdp = null;
    target.tvyp = null;
    target.tvsb = null;
    target.tvrw = null;
    target.tvdpNum = null;
    target.tvypNum = null;
    target.tvsbNum = null;
    target.tvrwNum = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // activity. Leaving them attached would keep the activity reachable through the views.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}

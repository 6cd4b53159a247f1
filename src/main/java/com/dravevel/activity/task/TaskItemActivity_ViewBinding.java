/*
 * Connects the views of the task detail screen to fields of TaskItemActivity and sends every bound
 * click to its single onViewClicked method. The constructor looks up every view by id and fails at
 * once if one is missing or of the wrong type. Clickable views are also kept in this object's own
 * fields, so unbind can take their listeners off. unbind must be called once, after which the
 * activity's view fields are null.
 */
package com.dravevel.activity.task;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;
/**
 * Implements Unbinder, so the owner keeps this object and calls unbind when the screen goes away.
 */
public class TaskItemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are gone.
   */
  private TaskItemActivity target;
  /**
   * These View fields exist only so unbind can remove click listeners. They are not exposed to the
   * activity.
   */
  private View headerBackIVView;
  private View tvQerBlView;
  private View tvBlView;
  private View tvSbView;
  private View tvZpView;
  private View tvQerThView;
  private View tvQerBjView;
  private View tvQerCbView;

  @UiThread
  public TaskItemActivity_ViewBinding(TaskItemActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskItemActivity_ViewBinding(final TaskItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another class. A layout change therefore fails here, when the screen
    // opens.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'mImgTop'", ImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", TextView.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'mTopName'", TextView.class);
    target.mTvColectPeople = Utils.findRequiredViewAsType(source, R.id.tv_colectPeople, "field 'mTvColectPeople'", TextView.class);
    target.mTvColectPeoplesb = Utils.findRequiredViewAsType(source, R.id.tv_colectPeoplesb, "field 'mTvColectPeoplesb'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'mTvRoute'", TextView.class);
    target.mlcs = Utils.findRequiredViewAsType(source, R.id.mlcs, "field 'mlcs'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", MultipleStatusView.class);
    // For a view that is both a field and clickable, it is found once, cast to the field type, and
    // kept in a listener field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bl, "field 'tvBl' and method 'onViewClicked'");
    target.tvBl = Utils.castView(view, R.id.tv_bl, "field 'tvBl'", TextView.class);
    tvBlView = view;
    // DebouncingOnClickListener drops a second tap that comes right after the first, so one quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb, "field 'tvSb' and method 'onViewClicked'");
    target.tvSb = Utils.castView(view, R.id.tv_sb, "field 'tvSb'", TextView.class);
    tvSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_qer_bl goes into the activity field tvZP, while this class keeps it as
    // tvQerBlView. onViewClicked still gets the view itself and so can tell it apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_qer_bl, "field 'tvZP' and method 'onViewClicked'");
    target.tvZP = Utils.castView(view, R.id.tv_qer_bl, "field 'tvZP'", TextView.class);
    tvQerBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers and the recording widgets are only assigned to fields; they get no click handling
    // here.
    target.llButton3 = Utils.findRequiredViewAsType(source, R.id.ll_button3, "field 'llButton3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qer_cb, "field 'tv_qer_cb' and method 'onViewClicked'");
    target.tv_qer_cb = Utils.castView(view, R.id.tv_qer_cb, "field 'tv_qer_cb'", TextView.class);
    tvQerCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llbuttondqr = Utils.findRequiredViewAsType(source, R.id.ll_buttondqr, "field 'llbuttondqr'", LinearLayout.class);
    target.llbuttonbj = Utils.findRequiredViewAsType(source, R.id.ll_buttonbj, "field 'llbuttonbj'", LinearLayout.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // The back arrow has no activity field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_zp is bound only for clicks and stored in tvZpView, separate from the activity
    // field tvZP, which holds tv_qer_bl.
    view = Utils.findRequiredView(source, R.id.tv_zp, "method 'onViewClicked'");
    tvZpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_qer_th and tv_qer_bj likewise have click handlers only, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_qer_th, "method 'onViewClicked'");
    tvQerThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_bj, "method 'onViewClicked'");
    tvQerBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemActivity target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips even if a later line throws.
    this.target = null;

    target.mTvTitle = null;
    target.mImgTop = null;
    target.mTop = null;
    target.mTopName = null;
    target.mTvColectPeople = null;
    target.mTvColectPeoplesb = null;
    target.mTvLocation = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mRv = null;
    target.mTvRoute = null;
    target.mlcs = null;
    target.mStateView = null;
    target.tvBl = null;
    target.tvSb = null;
    target.tvZP = null;
    target.llButton3 = null;
    target.tv_qer_cb = null;
    target.llbuttondqr = null;
    target.llbuttonbj = null;
    target.audioLayout = null;
    target.chronometer = null;
    target.micIcon = null;
    target.info = null;

    // Taking off the listeners matters because each anonymous listener holds the activity through
    // target. A view that outlives the screen would otherwise keep the activity in memory.
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvQerBlView.setOnClickListener(null);
    tvQerBlView = null;
    tvBlView.setOnClickListener(null);
    tvBlView = null;
    tvSbView.setOnClickListener(null);
    tvSbView = null;
    tvZpView.setOnClickListener(null);
    tvZpView = null;
    tvQerThView.setOnClickListener(null);
    tvQerThView = null;
    tvQerBjView.setOnClickListener(null);
    tvQerBjView = null;
    tvQerCbView.setOnClickListener(null);
    tvQerCbView = null;
  }
}

/*
 * Binds the views of TaskNumberActivity's layout into its fields and wires four clickable views to
 * its chooseDepartment, allChecked, back and ok methods. The constructor looks each view up under
 * the given root and assigns it straight into the activity's package-visible fields. It also keeps
 * the four clicked views in fields of its own. unbind later nulls those activity fields and
 * detaches the click listeners, and it can run only once per instance.
 */
package com.dravevel.activity.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.WaveSideBar;
import com.dravevel.view.stateload.MultipleStatusView;

public class TaskNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects a
   * second call.
   */
  private TaskNumberActivity target;

  /**
   * Each clicked view is kept only so unbind can remove its listener; none of them is read
   * anywhere else.
   */
  private View departmentView;

  private View allCheckedView;

  private View headerBackView;

  private View okView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content view.
   */
  public TaskNumberActivity_ViewBinding(TaskNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskNumberActivity_ViewBinding(final TaskNumberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception rather than returning null when the id is absent or the
    // view has another type; the quoted text names the field in that error.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mContactRv = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mContactRv'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.mSearchVa = Utils.findRequiredViewAsType(source, R.id.contact_search_va, "field 'mSearchVa'", ViewAnimator.class);
    target.mTextCancle = Utils.findRequiredViewAsType(source, R.id.contact_cancel, "field 'mTextCancle'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search2, "field 'imgSearch'", ImageView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.headerContainerLL = Utils.findRequiredViewAsType(source, R.id.headerContainerLL, "field 'headerContainerLL'", LinearLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.persion_seclted_ll, "field 'mLlTop'", LinearLayout.class);
    target.allCheckedIV = Utils.findRequiredViewAsType(source, R.id.allCheckedIV, "field 'allCheckedIV'", ImageView.class);
    target.mll_Bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mll_Bottom'", LinearLayout.class);
    // The department view is both a field and a click target, so it is found once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_department_choose, "field 'tvDepartment' and method 'chooseDepartment'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department_choose, "field 'tvDepartment'", TextView.class);
    departmentView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs chooseDepartment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDepartment();
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The select-all container is bound only for its click; its icon is reached through the
    // separate allCheckedIV field above.
    view = Utils.findRequiredView(source, R.id.allCheckedLL, "method 'allChecked'");
    allCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "method 'ok'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a repeated
    // call throws instead of touching released views.
    TaskNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding; code that reads
    // them later sees null.
    target.mStateView = null;
    target.mContactRv = null;
    target.sideBar = null;
    target.mSearchVa = null;
    target.mTextCancle = null;
    target.imgSearch = null;
    target.searchET = null;
    target.headerContainerLL = null;
    target.mLlTop = null;
    target.allCheckedIV = null;
    target.mll_Bottom = null;
    target.tvDepartment = null;
    target.llNoData = null;

    // Removing each listener releases the anonymous class, which captures target, before the
    // stored view reference is dropped.
    departmentView.setOnClickListener(null);
    departmentView = null;
    allCheckedView.setOnClickListener(null);
    allCheckedView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

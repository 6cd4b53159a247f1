/*
 * Binds ChooseSignInMemberNewActivity's views and click handlers through ButterKnife. The
 * constructor looks up each required view in the source tree, stores it in the activity's fields,
 * and wires four clickable views to activity methods. unbind reverses this by nulling those fields
 * and detaching the listeners. Construction must happen after the activity's content view exists,
 * because every lookup is required, and unbind may run only once per binding.
 */
package com.dravevel.activity;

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

public class ChooseSignInMemberNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can null the activity's fields; a null value afterwards marks the
   * binding as cleared.
   */
  private ChooseSignInMemberNewActivity target;

  /**
   * This field and the three below are kept only so unbind can remove the click listeners attached
   * in the constructor.
   */
  private View viewDepartmentChoose;

  private View viewAllChecked;

  private View viewHeaderBack;

  private View viewOk;

  public ChooseSignInMemberNewActivity_ViewBinding(ChooseSignInMemberNewActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSignInMemberNewActivity_ViewBinding(final ChooseSignInMemberNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type;
    // the quoted string names the field in that error message.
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
    // This view is both stored in a field and given a click handler, so it is fetched untyped
    // first and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_department_choose, "field 'tvDepartment' and method 'chooseDepartment'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department_choose, "field 'tvDepartment'", TextView.class);
    viewDepartmentChoose = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls chooseDepartment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDepartment();
      }
    });
    // Only a click handler is bound here, and the view is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.allCheckedLL, "method 'allChecked'");
    viewAllChecked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "method 'ok'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSignInMemberNewActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous handlers, which capture the activity, so these
    // views no longer reach it.
    viewDepartmentChoose.setOnClickListener(null);
    viewDepartmentChoose = null;
    viewAllChecked.setOnClickListener(null);
    viewAllChecked = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

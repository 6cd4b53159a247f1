/*
 * Connects ContactDeptFragment to its inflated layout. The constructor looks up each of the
 * fragment's ten view fields by id in the source view and assigns the result to the fragment's
 * package-private field. unbind() sets all of them back to null and drops the fragment reference.
 * Butter Knife's findRequiredViewAsType fails if a view is missing or has the wrong type, so the
 * layout must contain every id used here.
 */
package com.dravevel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.WaveSideBar;

public class ContactDeptFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(), so it also marks whether the bindings are
   * still active.
   */
  private ContactDeptFragment target;

  @UiThread
  public ContactDeptFragment_ViewBinding(ContactDeptFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the lookup or the cast
    // fails.
    target.mContactRv = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mContactRv'", RecyclerView.class);
    target.mContactRv2 = Utils.findRequiredViewAsType(source, R.id.rv_contacts2, "field 'mContactRv2'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.contactVa, "field 'mVa'", ViewAnimator.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.mSearchVa = Utils.findRequiredViewAsType(source, R.id.contact_search_va, "field 'mSearchVa'", ViewAnimator.class);
    target.mTextCancle = Utils.findRequiredViewAsType(source, R.id.contact_cancel, "field 'mTextCancle'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search2, "field 'imgSearch'", ImageView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDeptFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, which is why the network callbacks
    // check mVa before using it.
    target.mContactRv = null;
    target.mContactRv2 = null;
    target.ivBack = null;
    target.mVa = null;
    target.sideBar = null;
    target.mSearchVa = null;
    target.mTextCancle = null;
    target.imgSearch = null;
    target.searchET = null;
    target.ll_no_data = null;
  }
}

/*
 * Binds the complaint management screen's header title, tab layout, content frame and
 * phone-complaint button to the activity's fields and attaches debouncing click listeners. The
 * phone-complaint button calls clickPhoneComplaint, and the header back icon calls back. unbind
 * may be called only once; it nulls those fields and removes both listeners.
 */
package com.dravevel.complaint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.flyco.tablayout.CommonTabLayout;

public class ComplaintManagementActivity_ViewBinding implements Unbinder {
  private ComplaintManagementActivity target;

  private View phoneComplaintView;

  private View headerBackView;

  public ComplaintManagementActivity_ViewBinding(ComplaintManagementActivity target) {
    // The decor view is the search root, and every lookup is required, so a missing id throws
    // during construction.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintManagementActivity_ViewBinding(final ComplaintManagementActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.comtab, "field 'mTab'", CommonTabLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // This view is both a field and a click target, so it is fetched untyped, cast for the field
    // and kept in phoneComplaintView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_complaint_add_phone, "field 'phoneComplaint' and method 'clickPhoneComplaint'");
    target.phoneComplaint = Utils.castView(view, R.id.tv_complaint_add_phone, "field 'phoneComplaint'", TextView.class);
    phoneComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoneComplaint();
      }
    });
    // The back icon has no field on the activity, so only this binding's headerBackView holds it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintManagementActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mTab = null;
    target.mFlContent = null;
    target.phoneComplaint = null;

    phoneComplaintView.setOnClickListener(null);
    phoneComplaintView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

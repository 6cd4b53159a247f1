/*
 * Looks up the activity's views by id and assigns them to its bound fields, and routes clicks on
 * text_foot, contact_cancel and img_back to onViewClicked through DebouncingOnClickListener.
 * unbind nulls those fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.dravevel.personnelpos;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.scenic.qhls.R;

public class PersonnelPosActivity_ViewBinding implements Unbinder {
  private PersonnelPosActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View textFootView;

  private View contactCancelView;

  private View imgBackView;

  @UiThread
  public PersonnelPosActivity_ViewBinding(PersonnelPosActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelPosActivity_ViewBinding(final PersonnelPosActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with a message naming the field.
    target.mapMV = Utils.findRequiredViewAsType(source, R.id.mapMV, "field 'mapMV'", MapView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRv'", ContentRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_foot, "field 'text_foot' and method 'onViewClicked'");
    target.text_foot = Utils.castView(view, R.id.text_foot, "field 'text_foot'", TextView.class);
    textFootView = view;
    // The listener only forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_cancel, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.contact_cancel, "field 'tvSearch'", TextView.class);
    contactCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelPosActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapMV = null;
    target.searchET = null;
    target.mScrollLayout = null;
    target.mRv = null;
    target.text_foot = null;
    target.tvSearch = null;

    // Removing the listeners drops their references to the activity through the captured target.
    textFootView.setOnClickListener(null);
    textFootView = null;
    contactCancelView.setOnClickListener(null);
    contactCancelView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

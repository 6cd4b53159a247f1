/*
 * Binds the three tab views and the tab bar of AnnounceInfoMainActivity by id, from the window's
 * decor view or a given root, and fails if any is missing. unbind clears them and throws if called
 * twice. The activity sets its own click handling in initData.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.CenterDrawableTextView;

public class AnnounceInfoMainActivity_ViewBinding implements Unbinder {
  private AnnounceInfoMainActivity target;

  public AnnounceInfoMainActivity_ViewBinding(AnnounceInfoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnounceInfoMainActivity_ViewBinding(AnnounceInfoMainActivity target, View source) {
    this.target = target;

    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", CenterDrawableTextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", CenterDrawableTextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", CenterDrawableTextView.class);
    target.llAnnounce = Utils.findRequiredViewAsType(source, R.id.ll_announce, "field 'llAnnounce'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnnounceInfoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatistics = null;
    target.tvEdit = null;
    target.tvCheck = null;
    target.llAnnounce = null;
  }
}

/*
 * Binds an ElePlanMapFragment's map container and its enlarge-map image by looking both up under a
 * given root view, and unbind clears those two fields again.
 */
package com.dravevel.activity.ele.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.map.MapContainer;

public class ElePlanMapFragment_ViewBinding implements Unbinder {
  private ElePlanMapFragment target;

  public ElePlanMapFragment_ViewBinding(ElePlanMapFragment target, View source) {
    this.target = target;

    target.mapcontainer = Utils.findRequiredViewAsType(source, R.id.mapcontainer1, "field 'mapcontainer'", MapContainer.class);
    target.mImgBtnJoinBigMap = Utils.findRequiredViewAsType(source, R.id.activity_electron_an_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElePlanMapFragment target = this.target;
    // Reading and nulling target first makes a second unbind call throw instead of clearing a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapcontainer = null;
    target.mImgBtnJoinBigMap = null;
  }
}

/*
 * Connects two views from the fragment's layout to its package-private fields. The constructor
 * looks up both required views by id and assigns them, and unbind clears the fields and its own
 * target reference.
 */
package com.dravevel.activity.ele.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.map.MapContainer;

public class EleMeMapFragment_ViewBinding implements Unbinder {
    private EleMeMapFragment target;

    public EleMeMapFragment_ViewBinding(EleMeMapFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is missing from
        // the layout or has another type.
        target.mapcontainer = Utils.findRequiredViewAsType(source, R.id.mapcontainer1, "field 'mapcontainer'", MapContainer.class);
        target.mImgBtnJoinBigMap = Utils.findRequiredViewAsType(source, R.id.activity_electron_an_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap'", ImageView.class);
    }

    @Override
    public void unbind() {
        EleMeMapFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapcontainer = null;
        target.mImgBtnJoinBigMap = null;
    }
}

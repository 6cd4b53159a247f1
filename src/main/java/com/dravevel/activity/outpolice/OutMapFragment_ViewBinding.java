/*
 * Binds the fragment's view fields. The constructor finds each view by id, checks its type, and
 * stores it in the matching fragment field. unbind later sets all those fields back to null.
 */
package com.dravevel.activity.outpolice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.dravevel.view.map.MapContainer;
import com.flyco.tablayout.SegmentTabLayout;

public class OutMapFragment_ViewBinding implements Unbinder {
    private OutMapFragment target;

    public OutMapFragment_ViewBinding(OutMapFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the error raised when the view is missing or has the
        // wrong type.
        target.mapcontainer = Utils.findRequiredViewAsType(source, R.id.mapcontainer1, "field 'mapcontainer'", MapContainer.class);
        target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegTabLayout'", SegmentTabLayout.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvUncomplte = Utils.findRequiredViewAsType(source, R.id.tv_uncomplte, "field 'tvUncomplte'", TextView.class);
        target.mLL_top = Utils.findRequiredViewAsType(source, R.id.ll_toptag, "field 'mLL_top'", LinearLayout.class);
        target.mTv_un = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTv_un'", TextView.class);
        target.tv_ge = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tv_ge'", TextView.class);
        target.total_name = Utils.findRequiredViewAsType(source, R.id.total_name, "field 'total_name'", TextView.class);
        target.ll_type_bottom = Utils.findRequiredViewAsType(source, R.id.ll_type_bottom, "field 'll_type_bottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OutMapFragment target = this.target;
        // Only one unbind is allowed; a second call throws because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapcontainer = null;
        target.mSegTabLayout = null;
        target.tvAll = null;
        target.tvUncomplte = null;
        target.mLL_top = null;
        target.mTv_un = null;
        target.tv_ge = null;
        target.total_name = null;
        target.ll_type_bottom = null;
    }
}

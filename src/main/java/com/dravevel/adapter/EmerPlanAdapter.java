/*
 * Lists CommonBean names as single text rows reusing the slh_item_name layout, restyled with
 * 15-size text, padding, and a right-pointing arrow drawable at the end.
 */
package com.dravevel.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.CommonBean;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;

public class EmerPlanAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    public EmerPlanAdapter() {
        super(R.layout.slh_item_name);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        TextView textView = helper.getView(R.id.name_view);
        textView.setText(item.getName());
        // The size is given in raw pixels, matching setPadding below, which also takes pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResouUtils.getDimension(R.dimen.sp_15));
        textView.setPadding(ResouUtils.getDimension(R.dimen.sp_15),
                ResouUtils.getDimension(R.dimen.sp_10),
                ResouUtils.getDimension(R.dimen.sp_15),
                ResouUtils.getDimension(R.dimen.sp_10)
                );
        Drawable drawable = ResouUtils.getDrawable(R.drawable.vector_arrow_right);
        // setCompoundDrawables needs these bounds to draw the arrow.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}

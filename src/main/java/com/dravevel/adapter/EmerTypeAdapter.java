/*
 * Binds CommonBean items to single text rows from slh_item_name, and styles each row by its
 * selected flag so the chosen entry stands out.
 */
package com.dravevel.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.CommonBean;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;

/*
 *#describe 应急通信框选
 */

public class EmerTypeAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    public EmerTypeAdapter() {
        super(R.layout.slh_item_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        TextView tv = helper.getView(R.id.name_view);
        tv.setText(item.getName());
        // The width is forced to wrap content on every bind, so each row is only as wide as its
        // name.
        tv.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tv.setBackgroundColor(Color.TRANSPARENT);
        // The size is given in pixels, so the value from ResouUtils.getDimension is used as is,
        // with no further sp scaling.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResouUtils.getDimension(R.dimen.sp_16));
        // Both branches set the colour and the typeface, so a recycled row never keeps the look of
        // its previous item.
        if (item.isSelected()) {
            tv.setTextColor(Color.WHITE);

            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTextColor(ResouUtils.getColor(R.color.color_B9ECFF));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
}

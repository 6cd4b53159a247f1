/*
 * Shows each person of a PersonBean list as one centred, single-line name.
 */
package com.dravevel.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.PersonBean;
import com.dravevel.scenic.qhls.R;

/*
 *#describe 人员名称列表
 */

public class PersAdapter extends BaseQuickAdapter<PersonBean.ListBean, BaseViewHolder> {
    public PersAdapter() {
        super(R.layout.slh_item_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean.ListBean item) {
        // The whole item view is cast to TextView, so slh_item_name must have a TextView as its
        // root.
        TextView view = (TextView) helper.itemView;
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setSingleLine(true);
        view.setText(item.getUserName());
    }
}

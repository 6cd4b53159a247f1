/*
 * Package-private quick adapter for String items, created with layout id 0, whose convert binds
 * nothing to the holder.
 */
package com.dravevel.slm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class SlmStatisticsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SlmStatisticsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

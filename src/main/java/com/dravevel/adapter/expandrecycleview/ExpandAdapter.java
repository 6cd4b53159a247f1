/*
 * Binds one flat data list holding two row types. Level-0 rows show time, point and an arrow, and
 * toggle when tapped. Level-1 rows show point and time. Expanding inserts a parent's children into
 * the list right after it, and collapsing removes that many rows after it, so this relies on
 * children sitting directly below their parent.
 */
package com.dravevel.adapter.expandrecycleview;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.scenic.qhls.R;

import java.util.List;

/**
 * Two-level list of patrol tasks: tapping a Leve0Item row shows or hides its Leve1Item rows
 * right below it. The context argument is not needed: BRVAH takes it from the RecyclerView.
 */
public class ExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ExpandAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expand_level0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expand_level1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof Leve0Item) {
            final Leve0Item lv0 = (Leve0Item) item;
            helper.setText(R.id.timeTV, text(lv0.getPlanTime()));
            helper.setText(R.id.pointTV, text(lv0.getPointName()));
            // ▲ marks an expanded parent. The notifyItemChanged in expand and collapse rebinds
            // this row, which flips the arrow.
            helper.setText(R.id.iv_arrow, lv0.isExpanded() ? "▲" : "▼");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's position counts header views but getData does not, so the
                    // header count is taken off here and added back when notifying. A NO_POSITION
                    // (-1) tap, which can happen during a layout change, stays negative and is
                    // ignored.
                    int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                    if (position < 0) {
                        return;
                    }
                    if (lv0.isExpanded()) {
                        collapse(position, lv0);
                    } else {
                        expand(position, lv0);
                    }
                }
            });
        } else if (item instanceof Leve1Item) {
            Leve1Item lv1 = (Leve1Item) item;
            helper.setText(R.id.tv_pointname, text(lv1.getPointName()));
            helper.setText(R.id.time_tv, text(lv1.getPlanTime()));
        }
    }

    private void expand(int position, Leve0Item item) {
        List<Leve1Item> subs = item.getSubItems();
        item.setExpanded(true);
        // Example: a parent at data index 2 with three children puts them at 3, 4 and 5. With one
        // header, the inserted range starts at adapter position 4.
        getData().addAll(position + 1, subs);
        notifyItemChanged(position + getHeaderLayoutCount());
        notifyItemRangeInserted(position + 1 + getHeaderLayoutCount(), subs.size());
    }

    private void collapse(int position, Leve0Item item) {
        int count = item.getSubItems().size();
        item.setExpanded(false);
        List<MultiItemEntity> data = getData();
        // Each removal at position + 1 shifts the next child into that index. The size check stops
        // the loop at the end of the list.
        for (int i = 0; i < count && position + 1 < data.size(); i++) {
            data.remove(position + 1);
        }
        notifyItemChanged(position + getHeaderLayoutCount());
        notifyItemRangeRemoved(position + 1 + getHeaderLayoutCount(), count);
    }

    /**
     * Null labels show as empty text.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}

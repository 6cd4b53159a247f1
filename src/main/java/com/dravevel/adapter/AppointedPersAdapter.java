/*
 * Shows selectable people, one TextView per row: a checkbox drawable on the left, the user name in
 * 16-size dark text, and the department name on a second line in 13-size gray text. Tapping a row
 * flips the bean's selected flag, redraws the checkbox through updateUi and then notifies the
 * OnItemSelectedListener. The selection state is held on the bean itself.
 */
package com.dravevel.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.PersonBean;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.util.SpannUtils;

public class AppointedPersAdapter extends BaseQuickAdapter<PersonBean.ListBean, BaseViewHolder> {


    private OnItemSelectedListener listener;


    public AppointedPersAdapter() {
        super(R.layout.slh_item_name);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean.ListBean item) {
        // The root view of the row layout is used directly as the TextView.
        TextView tvName = (TextView) helper.itemView;
        updateUi(tvName, item);
        tvName.setPadding(0, 30, 0, 30);
        tvName.setCompoundDrawablePadding(40);
        SpannUtils.getBuilder(tvName)
                .append(item.getUserName())
                .setTextSize(16)
                .setTextColor(ResouUtils.getColor(R.color.gray3))
                .append("\n" + item.getDepartmentName())
                .setTextSize(13)
                .setTextColor(ResouUtils.getColor(R.color.textGray))
                .build();
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the selection lives on the item, a recycled row shows it again when
                // convert calls updateUi on the next bind.
                item.setSelected(!item.isSelected());
                updateUi(tvName, item);
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }


    private void updateUi(TextView textView, PersonBean.ListBean person) {
        Drawable drawable;
        if (person.isSelected()) {
            drawable = ResouUtils.getDrawable(R.drawable.checkbox_selected);
        } else {
            drawable = ResouUtils.getDrawable(R.drawable.checkbox_normal);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setBackgroundColor(Color.WHITE);
    }

    public interface OnItemSelectedListener {
        void onItemClick(PersonBean.ListBean person);
    }
}

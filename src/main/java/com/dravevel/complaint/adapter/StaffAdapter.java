/*
 * Binds SignMember rows for the staff picker, each showing a checkbox, department and name, and an
 * avatar. A row click flips the member's checked flag, updates that row's checkbox in place and
 * passes the member to the listener set with setSelectedListener.
 */
package com.dravevel.complaint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.SignMember;
import com.dravevel.interfa.OnItemSelectedListener;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;

import java.util.List;

/**
 * 选择处理人adapter
 */
public class StaffAdapter extends BaseQuickAdapter<SignMember, BaseViewHolder> {
    private OnItemSelectedListener<SignMember> selectedListener;
    /**
     * Context passed to the image loader for avatars.
     */
    private Context mContext;

    public StaffAdapter(Context context, List<SignMember> staffdata) {
        super(R.layout.item_complaint_staff, staffdata);
        this.mContext = context;
    }

    public void setSelectedListener(OnItemSelectedListener<SignMember> selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SignMember item) {
        helper.setChecked(R.id.selected_view, item.isChecked());
        helper.setText(R.id.name_view, item.getDepartment() + "\t" + item.getName());
        ImgUtils.showImageViewToCircle(mContext, R.mipmap.gld_head_xuanz, EmptyUtils.isNotEmpty(item.getHeadImg()) ? item.getHeadImg() : "", ((ImageView) helper.getView(R.id.avatar_view)));
        // A new listener is set on every bind so that it captures the item currently shown in this
        // recycled row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking a row here does not untick other members; the listener alone decides how
                // to react to the change.
                item.setChecked(!item.isChecked());
                helper.setChecked(R.id.selected_view, item.isChecked());
                if (selectedListener != null) {
                    selectedListener.onSelected(item);
                }
            }
        });
    }
}

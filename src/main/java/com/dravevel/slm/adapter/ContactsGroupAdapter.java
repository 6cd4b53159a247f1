/*
 * Shows a contacts directory as collapsible groups. Each group row shows a department name and
 * head count, and holds a nested list of its people drawn by ContactsAdapter. The expanded state
 * is kept on each SlmhContactBean; updateLayout reads it to choose the nested list's visibility
 * and the count's icon and colour, and a tap on the group header flips it. A person's phone number
 * is shown only when the bean allows it, and tapping a person with a shown number asks for
 * confirmation before calling.
 */
package com.dravevel.slm.adapter;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.entity.SlmhContactBean;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ResouUtils;
import com.dravevel.util.Utils;

import java.util.List;

public class ContactsGroupAdapter extends BaseQuickAdapter<SlmhContactBean, BaseViewHolder> {

    /**
     * Shared by all rows and replaced on every updateLayout call; it only carries the icon to
     * setCompoundDrawables.
     */
    private Drawable drawable;

    public ContactsGroupAdapter() {
        super(R.layout.slmh_item_contacts_group);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SlmhContactBean item) {
        helper.setText(R.id.group_name, item.getDepName());
        helper.setText(R.id.group_number, item.getTotal() + "人");
        final RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new ContactsAdapter is built on every bind, so the nested list always reflects the
        // current item's book list.
        recyclerView.setAdapter(new ContactsAdapter(item.getBookList()));
        // The first row is marked expanded whenever it is bound, so after a collapse it opens
        // again if it is rebound; other rows keep their stored flag. The visibility set here is
        // overridden by updateLayout below.
        if (helper.getLayoutPosition() == 0) {
            item.setExpand(true);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);

        }
        updateLayout(helper, item, recyclerView);

        helper.getView(R.id.group_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpand(!item.isExpand());
                updateLayout(helper, item, recyclerView);
            }
        });
    }

    private void updateLayout(BaseViewHolder helper, SlmhContactBean item, RecyclerView recyclerView) {
        TextView numberView = helper.getView(R.id.group_number);
        if (item.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
            drawable = ResouUtils.getDrawable(R.drawable.book_icon_ren);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            helper.setTextColor(R.id.group_number, ResouUtils.getColor(R.color.color_2AAFFF));
        } else {
            drawable = null;
            recyclerView.setVisibility(View.GONE);
            helper.setTextColor(R.id.group_number, ResouUtils.getColor(R.color.textBlackGray));
        }
        numberView.setCompoundDrawables(drawable, null, null, null);

    }


    public static class ContactsAdapter extends BaseQuickAdapter<SlmhContactBean.BookListBean, BaseViewHolder> {

        public ContactsAdapter(List<SlmhContactBean.BookListBean> list) {
            super(R.layout.slmh_item_contacts, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SlmhContactBean.BookListBean item) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) helper.getView(R.id.line_view).getLayoutParams();
            // The first person's divider runs full width; later ones are inset by dp_20 on each
            // side.
            if (helper.getLayoutPosition() == 0) {
                params.leftMargin = 0;
                params.rightMargin = 0;
            } else {
                params.leftMargin = ResouUtils.getDimension(R.dimen.dp_20);
                params.rightMargin = ResouUtils.getDimension(R.dimen.dp_20);
            }
            helper.setText(R.id.name_view, item.getName());
            helper.setText(R.id.position_view, item.getDuty());
            final TextView phoneView = helper.getView(R.id.contacts_phone);
            //判断号码是否可显示
            if (!item.getPhoneAppShow().isEmpty() && item.getPhoneAppShow().equals("1")) {
                phoneView.setText(item.getPhone());
            } else {
                phoneView.setText("");
            }
            ImgUtils.showImageViewToCircle(helper.itemView.getContext(), R.drawable.slmh_contact_avatar, item.getHeadImage(), (ImageView) helper.getView(R.id.avatar_view));
            helper.getView(R.id.group_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check uses the shown text, so a person whose number is hidden cannot be
                    // called from here even if getPhone has a value.
                    if (!phoneView.getText().toString().isEmpty()) {
                        DialogUtil.showDialog(mContext, "", "你要拨打电话" + item.getPhone() + "吗？", new DialogUtil.CallBack() {
                            @Override
                            public void dialogCallBack(boolean isConfirm) {
                                if (isConfirm)
                                    Utils.justCall(item.getPhone());
                            }
                        });
                    }
                }
            });
        }
    }
}

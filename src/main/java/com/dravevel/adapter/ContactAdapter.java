/*
 * Lists contacts grouped by the first letter of their pinyin name. The letter header shows only on
 * the first contact of each group, and each row has a round avatar, the name with duty, and the
 * phone number. Tapping a row that has a phone number asks for confirmation and then dials. Group
 * starts are computed once in the constructor, so the list must already be sorted by pinyin.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.entity.Contact;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends QuickAdapter<Contact> {

    private Context context;
    private List<Integer> showLetterList;
    /**
     * Defaults to char 0, so index 0 is recorded as a group start for any ordinary first letter.
     */
    private char preChar;

    public ContactAdapter(Context context, int layoutResId,
                          List<Contact> data) {
        super(context, layoutResId, data);
        this.context = context;
        showLetterList = new ArrayList<>();
        // Records each index whose first pinyin letter differs from the one before; for example,
        // A, A, B gives [0, 2]. Every pinyin must be non-empty for charAt(0) to work.
        for (int i = 0; i < data.size(); i++) {
            char c = data.get(i).getNamePinyin().charAt(0);
            if (preChar != c) {
                preChar = c;
                showLetterList.add(i);
            }
        }
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        Contact contact = data.get(position);

        TextView letterTV = holder.getView(R.id.letterTV);
        letterTV.setText(contact.getNamePinyin().charAt(0) + "");
        // Shows the letter when the position is a recorded group start and hides it otherwise,
        // which also resets visibility on recycled rows.
        for (Integer index : showLetterList) {
            if (position == index) {
                letterTV.setVisibility(View.VISIBLE);
                break;
            } else {
                letterTV.setVisibility(View.GONE);
            }
        }
        ImageView headIV = holder.getView(R.id.headIV);
        ImgUtils.showImageViewToCircle(context, R.mipmap.icon_manimage, contact.getHeadImg(), headIV);
        TextView nameTV = holder.getView(R.id.nameTV);
        nameTV.setText(contact.getName() + "(" + contact.getDuty() + ")");
        TextView numberTV = holder.getView(R.id.numberTV);
        numberTV.setText(contact.getPhone() + "");

        LinearLayout contactItemLL = holder.getView(R.id.contact_item_ll);
        contactItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(data.get(position).getPhone())) {
                    DialogUtil.showDialog(context, "", "你要拨打电话" + data.get(position).getPhone() + "吗？", new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean isFlag) {
                            if (isFlag) {
                                Utils.justCall(data.get(position).getPhone());
                            }
                        }
                    });
                }
            }
        });
        return convertView;
    }
}

/*
 * Fills each duty row from the DutyInfo at its position. The holder looks up the four text views
 * of item_duty_info once per row, and every field passes through text first, so a missing value
 * shows as an empty string.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravevel.entity.DutyInfo;
import com.dravevel.scenic.qhls.R;

import java.util.List;

/**
 * Rows of the day's duty list on DutyActivity: name, post, working hours and phone of each person
 * on duty.
 */
public class DutyInfoAdapter extends QuickAdapter<DutyInfo> {

    public DutyInfoAdapter(Context context, List<DutyInfo> data) {
        super(context, R.layout.item_duty_info, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        DutyInfo info = data.get(position);
        TextView nameTV = holder.getView(R.id.nameTV);
        TextView dutyTV = holder.getView(R.id.dutyTV);
        TextView timeTV = holder.getView(R.id.timeTV);
        TextView phoneTV = holder.getView(R.id.phoneTV);
        nameTV.setText(text(info.getName()));
        dutyTV.setText(text(info.getDuty()));
        timeTV.setText(text(info.getWorkTime()));
        phoneTV.setText(text(info.getPhone()));
        // This is the holder's row view, which QuickAdapter passed in, either recycled or freshly
        // inflated.
        return convertView;
    }

    /**
     * Turns null or empty into "", so setText always gets a real string.
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}

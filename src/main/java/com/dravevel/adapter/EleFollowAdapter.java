/*
 * Fills an EleFollow row with the item's number, speed and date string, using views fetched
 * through the QuickAdapter holder; this adapter sets no click handling.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravevel.entity.EleFollow;
import com.dravevel.scenic.qhls.R;

import java.util.List;

public class EleFollowAdapter extends QuickAdapter<EleFollow> {

    public EleFollowAdapter(Context context, int layoutResId,
                            List<EleFollow> data) {
        super(context, layoutResId, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        TextView numberTV = holder.getView(R.id.numberTV);
        TextView speedTV = holder.getView(R.id.speedTV);
        TextView dateStrTV = holder.getView(R.id.dateStrTV);

        EleFollow eleFollow = data.get(position);
        // The number is shown after a fixed marker prefix.
        numberTV.setText("|| " + eleFollow.getNumber());
        speedTV.setText(eleFollow.getSpeed());
        dateStrTV.setText(eleFollow.getDateStr());
        return convertView;
    }

}

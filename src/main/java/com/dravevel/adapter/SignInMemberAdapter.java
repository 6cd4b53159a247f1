/*
 * Shows each sign-in member with a check icon, round avatar, name and optional duty tag, and hides
 * the divider on the last row.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.SignMember;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ImgUtils;

import java.util.List;

public class SignInMemberAdapter extends QuickAdapter<SignMember> {
    private Context context;

    public SignInMemberAdapter(Context context, int layoutResId, List<SignMember> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView checkIV = (ImageView) holder.getView(R.id.checkIV);
        ImageView headIV = (ImageView) holder.getView(R.id.headIV);
        TextView nameTV = (TextView) holder.getView(R.id.nameTV);
        TextView tagTV = (TextView) holder.getView(R.id.tagTV);
        View dividerView = holder.getView(R.id.dividerView);

        SignMember signMember = data.get(position);
        // The icon follows the member's isChecked flag, so changing the flag and rebinding the row
        // updates the icon.
        if (signMember.isChecked()) {
            checkIV.setImageResource(R.mipmap.reported_forms_icon_check_selected);
        } else {
            checkIV.setImageResource(R.mipmap.reported_forms_icon_check);
        }
        ImgUtils.showImageViewToCircle(context, R.drawable.mis_default_error, signMember.getHeadImg(), headIV);
        nameTV.setText(signMember.getName());
        // A null or empty duty hides the tag entirely rather than showing an empty label.
        if (TextUtils.isEmpty(signMember.getDuty())) {
            tagTV.setVisibility(View.GONE);
        } else {
            tagTV.setVisibility(View.VISIBLE);
            tagTV.setText(signMember.getDuty());
        }
        // Every branch sets visibility explicitly, so recycled rows never keep the previous row's
        // state.
        if (position == data.size() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}

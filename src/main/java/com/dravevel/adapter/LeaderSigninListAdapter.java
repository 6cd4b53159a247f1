/*
 * Fills one list row per leader sign-in record. Each row shows a round head image, the name with
 * the sign-in date, the sign-in time, a count, the phone, department and duty, and the address.
 * Tapping the phone opens a phone dialog for that number. Records of type "2" hide the content and
 * address blocks.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.common.CommonUtils;
import com.dravevel.entity.LeaderSignInCount;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;

import java.util.List;

public class LeaderSigninListAdapter extends QuickAdapter<LeaderSignInCount> {

    public LeaderSigninListAdapter(Context context, int layoutId, List<LeaderSignInCount> data) {
        super(context, layoutId, data);
    }

    @Override
    public View getItemView(int position, final View convertView, ViewHolder viewHolder) {
        final LeaderSignInCount leaderSignInCount = data.get(position);
        ImageView headIV = (ImageView) viewHolder.getView(R.id.signinHeadIV);
        ImgUtils.showImageViewToCircle(context, R.mipmap.user_signin_list_image_head_default_120, leaderSignInCount.getHeadImg(), headIV);
        TextView textView = (TextView) viewHolder.getView(R.id.signInNameTV);

        // A null sign time becomes an empty string, so the empty check below takes the branch that
        // shows the plain name.
        String signInTime = leaderSignInCount.getSignTime() == null ? "" : leaderSignInCount.getSignTime();
        // A sign time in the form yyyy-MM-dd HH:mm:ss splits at the space into a date part and a
        // clock part. The name gets the date in brackets, and the time view gets the value
        // reparsed and shown as HH:mm; a value ending in 08:30:00 shows 08:30.
        if (EmptyUtils.isNotEmpty(signInTime)) {
            String time[] = signInTime.split(" ");
            if (time.length > 1) {
                textView.setText(leaderSignInCount.getPersonName() + "(" + time[0] + ")");
            }
            ((TextView) viewHolder.getView(R.id.signInTimeTV)).setText(DateUtil.formatDate(DateUtil.parse(signInTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
        } else {
            textView.setText(leaderSignInCount.getPersonName());
        }
        ((TextView) viewHolder.getView(R.id.signInCountTV)).setText(leaderSignInCount.getNum());
        TextView addressTV = (TextView) viewHolder.getView(R.id.signInAddressTV);
        TextView phoneTV = (TextView) viewHolder.getView(R.id.tv_phone);
        TextView tvDepartmentDuty = (TextView) viewHolder.getView(R.id.tv_department_duty);
        // The phone view is hidden when there is no number, so the click listener below fires only
        // for a record that has a phone.
        if (TextUtils.isEmpty(leaderSignInCount.getPhone())) {
            phoneTV.setVisibility(View.GONE);
        } else {
            phoneTV.setVisibility(View.VISIBLE);
            phoneTV.setText(leaderSignInCount.getPhone());
        }
        // Department and duty are shown together, two spaces apart, only when both are non-null.
        // Otherwise the text is cleared so a recycled row drops old values.
        if (leaderSignInCount.getDepartment() != null && leaderSignInCount.getDuty() != null) {
            tvDepartmentDuty.setText(leaderSignInCount.getDepartment() + "  " + leaderSignInCount.getDuty());
        } else {
            tvDepartmentDuty.setText("");
        }

        addressTV.setText(leaderSignInCount.getAddress());

        phoneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getPhoneDialog(context,leaderSignInCount.getPhone()).show();
            }
        });

        // getType() must not be null here, since equals is called on it.
        if (leaderSignInCount.getType().equals("2")) {
            viewHolder.getView(R.id.ll_content).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_address).setVisibility(View.GONE);

        } else {
            viewHolder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.ll_address).setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}

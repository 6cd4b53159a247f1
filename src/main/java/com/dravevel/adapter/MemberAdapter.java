/*
 * Lists members with a head image, name and duty. Tapping a member opens DutyActivity in
 * staff-schedule mode, carrying the month selected in the hosting EmployeeDutyActivity.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.EmployeeDutyActivity;
import com.dravevel.entity.Member;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MemberAdapter extends QuickAdapter<Member> {

    public MemberAdapter(Context context, int layoutId, List<Member> data) {
        super(context, layoutId, data);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        ImageView headIV = (ImageView) holder.getView(R.id.headIV);
        TextView nameTV = (TextView) holder.getView(R.id.nameTV);
        TextView positionTV = (TextView) holder.getView(R.id.positionTV);
         Member member = data.get(position);
        String headUrl = member.getHeadImg();
        // Picasso loads the head URL when one is given. Otherwise the default head picture is set,
        // so a recycled row shows no old image.
        if (!TextUtils.isEmpty(headUrl)) {
            Picasso.get().load(headUrl).into(headIV);
        } else {
            headIV.setImageResource(R.mipmap.user_signin_list_image_head_default_120);
        }
        // Appending an empty string turns a null name or duty into the text null rather than
        // failing.
        nameTV.setText(member.getName() + "");
        positionTV.setText(member.getDuty() + "");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be an EmployeeDutyActivity, or this cast throws when
                // a row is tapped.
                EmployeeDutyActivity employeeDutyActivity = (EmployeeDutyActivity) context;
                Intent intent = new Intent(context, DutyActivity.class);
                // Member fields are read from the list at tap time through the captured position,
                // not from the member bound above.
                intent.putExtra("name",data.get(position).getName());
                intent.putExtra("personId",data.get(position).getId());  // 人员id
                intent.putExtra("phone",data.get(position).getPhone());  // 人员电话

                // Only the year and month of the selected date are sent, in yyyy-MM form.
                intent.putExtra("dutyDate",DateUtil.formatDate(employeeDutyActivity.getSelectedDate(),"yyyy-MM"));
                intent.putExtra("type",1);  //  1.表示员工查班调用
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}

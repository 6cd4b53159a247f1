/*
 * Shows each department name above a nested ListView of its members and binds a new MemberAdapter
 * each time. The inner list gets a fixed height of 47dp per member, converted to pixels, so every
 * member row appears without scrolling inside it; for example, 3 members give 141dp.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.entity.DepMemberList;
import com.dravevel.entity.Member;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Utils;

import java.util.List;

public class DepartmentMemberAdapter extends QuickAdapter<DepMemberList> {

    private int hight;

    public DepartmentMemberAdapter(Context context, int layoutResId, List<DepMemberList> data) {
        super(context, layoutResId, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        DepMemberList depMemberList = data.get(position);

        TextView depTV = holder.getView(R.id.depNameTV);
        depTV.setText(depMemberList.getDepMame());

        List<Member> members = depMemberList.getMembers();

        ListView memberLV = holder.getView(R.id.memberLV);
        ViewGroup.LayoutParams params = memberLV.getLayoutParams();
        // Assumes each department_member_item row is 47dp tall; any other row height would clip or
        // pad the inner list.
        params.height = members.size() * Utils.dip2px(context, 47);
        memberLV.setLayoutParams(params);
        memberLV.setAdapter(new MemberAdapter(context, R.layout.department_member_item, members));


        return convertView;
    }
}

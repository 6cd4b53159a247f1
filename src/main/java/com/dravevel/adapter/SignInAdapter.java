/*
 * Shows one sign-in record per row with its time reduced to hours and minutes and its address, and
 * hides the divider on the last row.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravevel.entity.SignIn;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;

import java.util.Date;
import java.util.List;

public class SignInAdapter extends QuickAdapter<SignIn> {
    public SignInAdapter(Context context, int layoutResId, List<SignIn> data) {
        super(context, layoutResId, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        SignIn signIn = data.get(position);
        TextView siginTimeTV = (TextView) holder.getView(R.id.siginTimeTV);
        // The stored time must match the full date-time pattern; for example "2020-01-05 08:30:00"
        // is shown as "08:30".
        Date date = DateUtil.parse(signIn.getSignTime(), "yyyy-MM-dd HH:mm:ss");
        String siginTime = DateUtil.formatDate(date, "HH:mm");
        siginTimeTV.setText(siginTime);

        TextView signInLocationTV = (TextView) holder.getView(R.id.signInLocationTV);
        signInLocationTV.setText(signIn.getAddress());

        TextView signInAddressTV = (TextView) holder.getView(R.id.signInAddressTV);
        signInAddressTV.setText(signIn.getAddress());

        View dividerView = holder.getView(R.id.dividerView);
        // Both branches set visibility, so a recycled row that was last before gets its divider
        // back.
        if (position == data.size() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}

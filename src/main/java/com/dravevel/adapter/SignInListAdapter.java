/*
 * Lists sign-in days in reverse data order, each row showing the day number, a two-digit month and
 * an inner ListView of that day's sign-ins. The inner list is given an explicit height so it shows
 * all of its rows inside the outer list.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.entity.SignIn;
import com.dravevel.entity.SignInDay;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.LogUtils;
import com.dravevel.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignInListAdapter extends QuickAdapter<SignInDay> {
    private String month = "";
    private String day = "";

    public SignInListAdapter(Context context, int layoutResId, List<SignInDay> data) {
        super(context, layoutResId, data);
        // Logs how many sign-ins each day holds; every SignInDay must return a non-null list here.
        for (SignInDay d : data){
            LogUtils.i("size=="+d.getSignIns().size());
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // Rows run from the end of the list: with 3 days, position 0 reads index 2 and position 2
        // reads index 0.
        SignInDay signInDay = data.get(data.size() - (position + 1));
        Date signDate = signInDay.getSignDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(signDate);
        TextView signInDayTV = (TextView) holder.getView(R.id.signInDayTV);
        if ((calendar.get(Calendar.DAY_OF_MONTH)) < 10) {
            day = "0" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            day = "" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        signInDayTV.setText("" + calendar.get(Calendar.DAY_OF_MONTH));

        TextView signInMonthTV = (TextView) holder.getView(R.id.signInMonthTV);
        // Calendar months start at 0, so 1 is added and single digits are zero-padded: March gives
        // 2 + 1 = 3, shown as "03" plus the suffix.
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            month = "0" + (calendar.get(Calendar.MONTH) + 1) + "月";
        } else {
            month = (calendar.get(Calendar.MONTH) + 1) + "月";
        }

        signInMonthTV.setText(month);

        ListView signInTimesLV = (ListView) holder.getView(R.id.signInTimesLV);
        List<SignIn> signIns = signInDay.getSignIns();
        ViewGroup.LayoutParams params = signInTimesLV.getLayoutParams();
        // Each sign-in row is given 95dp, so 3 sign-ins make the inner list 285dp tall, converted
        // to pixels for the current screen.
        params.height = signIns.size() * Utils.dip2px(context, 95);
        signInTimesLV.setLayoutParams(params);
        // A new inner adapter is built on every bind, so the inner list always shows the current
        // day's sign-ins.
        signInTimesLV.setAdapter(new SignInAdapter(context, R.layout.signin_item, signIns));
        return convertView;
    }
}

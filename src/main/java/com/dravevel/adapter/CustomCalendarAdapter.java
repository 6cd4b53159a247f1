/*
 * Draws a month grid of DutyDay cells in a RecyclerView. Each cell shows the day of month, the
 * last two characters of ChinaDate.oneDay for that date, and a marker when on duty. Styling is
 * applied in layers on each bind: the defaults saved by the holder are restored, then today, the
 * weekend columns, days outside selectedMonth and finally the selected day override earlier
 * colors, so later rules win. Clicks go through one adapter-wide handler that reads the position
 * tag set during binding.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.entity.DutyDay;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ChinaDate;
import com.dravevel.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomCalendarAdapter extends RecyclerView.Adapter<CustomCalendarAdapter.DayViewHolder>
        implements View.OnClickListener {

    private List<DutyDay> dutyDays;
    private Context context;
    private int layout;
    /**
     * Any instant within the displayed month; only its year and month decide which cells are
     * dimmed.
     */
    private Date selectedMonth;

    public CustomCalendarAdapter(Context context, List<DutyDay> dutyDays, int layout, Date selectedMonth) {
        this.context = context;
        this.dutyDays = dutyDays;
        this.layout = layout;
        this.selectedMonth = selectedMonth;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating without a parent means the layout params of the item root are not applied.
        View v = View.inflate(context, layout, null);
        DayViewHolder dayViewHolder = new DayViewHolder(v);
        v.setOnClickListener(this);
        return dayViewHolder;
    }

    @Override
    public void onBindViewHolder(DayViewHolder dayViewHolder, int i) {
        DutyDay dutyDay = dutyDays.get(i);
        Date date = dutyDay.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        dayViewHolder.dateTV.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        if (dutyDay.isOnDuty()) {
            dayViewHolder.onDutyTV.setVisibility(View.VISIBLE);
        } else {
            dayViewHolder.onDutyTV.setVisibility(View.INVISIBLE);
        }
        String chinaNum = ChinaDate.oneDay(date);
        dayViewHolder.chineseDateTV.setText(chinaNum.substring(chinaNum.length() - 2));
        // Restoring the colors and background saved when the holder was created clears any styling
        // left from the date a recycled holder showed before.
        dayViewHolder.dateTV.setTextColor(dayViewHolder.defaultDateColors);
        dayViewHolder.chineseDateTV.setTextColor(dayViewHolder.defaultChineseDateColors);
        dayViewHolder.contentRL.setBackgroundDrawable(dayViewHolder.defaultBackground);
        // Today gets white text on orange; later steps may still recolor it.
        if (DateUtil.isSameDay(new Date(), date)) {
            dayViewHolder.chineseDateTV.setTextColor(0xffffffff);
            dayViewHolder.dateTV.setTextColor(0xffffffff);
            dayViewHolder.contentRL.setBackgroundDrawable(new ColorDrawable(0xffffba34));
        }
        // Treats the first and last cell of each row of seven as weekend columns; for example, i =
        // 6 ((6+1)%7 == 0) and i = 7 (7%7 == 0) both get red date text.
        if ((i + 1) % 7 == 0 || i % 7 == 0) {
            dayViewHolder.dateTV.setTextColor(0xffce3737);
        }
        //筛选本月内的日子
        calendar.setTime(selectedMonth);//设置为所选月份
        calendar.set(Calendar.HOUR_OF_DAY, 0);//小时
        calendar.set(Calendar.MINUTE, 0);//分
        calendar.set(Calendar.SECOND, 0);//秒
        // The range runs from the first day at 00:00:00 to the last day at 23:59:59; for a 30-day
        // month, getActualMaximum gives 30. Dates outside it are grayed, overriding the today and
        // weekend text colors.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long firstDay = calendar.getTimeInMillis();//获取本月开始的毫秒数
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为当前月的最大一天
        calendar.set(Calendar.HOUR_OF_DAY, 23);//小时
        calendar.set(Calendar.MINUTE, 59);//分
        calendar.set(Calendar.SECOND, 59);//秒
        long lastDay = calendar.getTimeInMillis();//获取本月末的毫秒数
        if (date.getTime() < firstDay || date.getTime() > lastDay) {
            dayViewHolder.dateTV.setTextColor(0xffcccccc);
            dayViewHolder.chineseDateTV.setTextColor(0xffcccccc);
        }

        dayViewHolder.itemView.setTag(i);

        // Checked last, so a selected cell shows white text on blue even when it is today or
        // outside the month.
        if (dutyDay.isSelect()) {
            dayViewHolder.chineseDateTV.setTextColor(0xffffffff);
            dayViewHolder.dateTV.setTextColor(0xffffffff);
            dayViewHolder.contentRL.setBackgroundDrawable(new ColorDrawable(0xff13b7f6));
        }
    }

    @Override
    public int getItemCount() {
        return dutyDays.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick((Integer) view.getTag());
        }
    }

    /**
     * 点击事件的接口
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    class DayViewHolder extends RecyclerView.ViewHolder {

        TextView onDutyTV;
        TextView dateTV;
        TextView chineseDateTV;
        RelativeLayout contentRL;
        ColorStateList defaultDateColors;
        ColorStateList defaultChineseDateColors;
        Drawable defaultBackground;

        public DayViewHolder(View itemView) {
            super(itemView);
            onDutyTV = itemView.findViewById(R.id.onDutyTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            chineseDateTV = itemView.findViewById(R.id.chineseDateTV);
            contentRL = itemView.findViewById(R.id.contentRL);
            // The colors and background read from the newly inflated layout become the defaults
            // that each bind restores.
            defaultDateColors = dateTV.getTextColors();
            defaultChineseDateColors = chineseDateTV.getTextColors();
            defaultBackground = contentRL.getBackground();
        }
    }
}

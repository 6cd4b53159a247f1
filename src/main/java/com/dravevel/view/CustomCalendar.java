package com.dravevel.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.adapter.CustomCalendarAdapter;
import com.dravevel.entity.DutyDay;
import com.dravevel.scenic.qhls.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Month grid of the duty roster: a Sunday-first week header above a 7-column grid of DutyDay
 * cells (one per day, including the days of the neighbouring months that fill the first and last
 * weeks). Duty days carry a mark, and a tapped day is reported to the OnItemClickListener.
 */
public class CustomCalendar extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private RecyclerView gridView;
    private List<DutyDay> dutyDays = new ArrayList<>();
    private Date month;
    private OnItemClickListener onItemClickListener;

    public CustomCalendar(Context context) {
        super(context);
        initViews(context);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        int rowPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        weekRow.setPadding(0, rowPadding, 0, rowPadding);
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            TextView dayName = new TextView(context);
            dayName.setText(WEEK_DAYS[i]);
            dayName.setGravity(Gravity.CENTER);
            dayName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Weekends are red, as in the grid below.
            dayName.setTextColor(i == 0 || i == 6 ? 0xffce3737 : Color.parseColor("#333333"));
            weekRow.addView(dayName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        gridView = new RecyclerView(context);
        gridView.setLayoutManager(new GridLayoutManager(context, 7));
        gridView.setNestedScrollingEnabled(false);
        gridView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the days of the month that date falls in. days holds the whole grid, starting on the
     * Sunday on or before the first of the month.
     */
    public void init(Date date, List<DutyDay> days) {
        setData(date, days);
    }

    /**
     * Redraws the grid, e.g. after the selection flags in days have changed.
     */
    public void setData(Date date, List<DutyDay> days) {
        this.month = date;
        this.dutyDays = days != null ? days : new ArrayList<DutyDay>();
        CustomCalendarAdapter adapter = new CustomCalendarAdapter(getContext(), dutyDays,
                R.layout.view_calendar_day, month != null ? month : new Date());
        adapter.setOnItemClickListener(new CustomCalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (onItemClickListener != null && position >= 0 && position < dutyDays.size()) {
                    onItemClickListener.onItemClick(position, dutyDays.get(position));
                }
            }
        });
        gridView.setAdapter(adapter);
    }

    /**
     * The month shown, as passed to init or setData.
     */
    public Date getMonth() {
        return month;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Tap on a day cell: its grid position and the DutyDay object of that cell.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion, DutyDay dutyDay);
    }
}

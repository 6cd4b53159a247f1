package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel picker for a date or a time, built from NumberPickers. The view type chooses the wheels:
 * year-month-day, hour-minute or year-month. Every turn of a wheel reports the picked moment, in
 * milliseconds, to the onSelectedChangeListener.
 */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    /** Year, month and day wheels. */
    public static final int TYPE_PICK_DATE = 1;
    /** Hour and minute wheels. */
    public static final int TYPE_PICK_TIME = 2;
    /** Year and month wheels. */
    public static final int TYPE_PICK_YEAR_MONTH = 3;

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private final Calendar calendar = Calendar.getInstance();
    private int viewType = TYPE_PICK_DATE;
    private onSelectedChangeListener listener;

    public PickTimeView(Context context) {
        super(context);
        initViews(context);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PickTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(context, MIN_YEAR, MAX_YEAR, "%d年");
        monthPicker = addPicker(context, 1, 12, "%d月");
        dayPicker = addPicker(context, 1, 31, "%d日");
        hourPicker = addPicker(context, 0, 23, "%02d时");
        minutePicker = addPicker(context, 0, 59, "%02d分");
        showTime(calendar.getTimeInMillis());
        setViewType(TYPE_PICK_DATE);
    }

    private NumberPicker addPicker(Context context, int min, int max, final String format) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(format, value);
            }
        });
        // Wheels are turned, not typed into.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(picker, params);
        return picker;
    }

    /**
     * One of TYPE_PICK_DATE (1), TYPE_PICK_TIME (2) or TYPE_PICK_YEAR_MONTH (3).
     */
    public void setViewType(int type) {
        viewType = type;
        boolean time = type == TYPE_PICK_TIME;
        yearPicker.setVisibility(time ? GONE : VISIBLE);
        monthPicker.setVisibility(time ? GONE : VISIBLE);
        dayPicker.setVisibility(type == TYPE_PICK_DATE ? VISIBLE : GONE);
        hourPicker.setVisibility(time ? VISIBLE : GONE);
        minutePicker.setVisibility(time ? VISIBLE : GONE);
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Turns the wheels to the given moment without notifying the listener.
     */
    public void showTime(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        int year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, calendar.get(Calendar.YEAR)));
        yearPicker.setValue(year);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    /**
     * The moment the wheels show. In year-month mode the day is the first of the month.
     */
    public long getTimeMillis() {
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(calendar.getTimeInMillis());
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        if (viewType == TYPE_PICK_YEAR_MONTH) {
            picked.set(Calendar.DAY_OF_MONTH, 1);
        }
        return picked.getTimeInMillis();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == yearPicker || picker == monthPicker) {
            // Day 31 becomes the last day of a shorter month, e.g. 31 January to 28 February.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, yearPicker.getValue());
            calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayPicker.setMaxValue(maxDay);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), maxDay));
        } else if (picker == dayPicker) {
            calendar.set(Calendar.DAY_OF_MONTH, newVal);
        } else if (picker == hourPicker) {
            calendar.set(Calendar.HOUR_OF_DAY, newVal);
        } else if (picker == minutePicker) {
            calendar.set(Calendar.MINUTE, newVal);
        }
        if (listener != null) {
            listener.onSelected(this, getTimeMillis());
        }
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Told the picked moment, in milliseconds, after every change of a wheel.
     */
    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }
}

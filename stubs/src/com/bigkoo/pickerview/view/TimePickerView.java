// Stand-in for Android-PickerView 4.1 (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker: one wheel per field switched on in the type array (year, month, day,
 * hour, minute, second). The wheels keep the date inside the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private static final NumberPicker.Formatter TWO_DIGITS = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            return String.format(Locale.US, "%02d", value);
        }
    };

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        this.type = type != null && type.length == FIELDS.length
                ? type : new boolean[]{true, true, true, false, false, false};
        this.startDate = startDate;
        this.endDate = endDate;
        this.current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clampToRange();
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                wheels[i] = null;
                continue;
            }
            final int level = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(TWO_DIGITS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(level, newVal);
                }
            });
            wheels[i] = wheel;
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            row.addView(wheel);
            row.addView(label);
        }
        refreshWheels();
        return row;
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            // Hands over current as it stands, milliseconds included. The library instead rebuilds
            // the date from the wheel texts at second precision, so its milliseconds are zero.
            listener.onTimeSelect(current.getTime(), null);
        }
    }

    private void onWheelChanged(int level, int value) {
        if (level == 2) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // Keep the day valid when the year or month changes (31 March -> 30 April).
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[level], level == 1 ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        refreshWheels();
    }

    private void clampToRange() {
        if (startDate != null && current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    /** Each wheel's bounds follow the range only while the fields before it match its ends. */
    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min = startDate != null && sameUpTo(current, startDate, i) ? value(startDate, i) : lowest(i);
            int max = endDate != null && sameUpTo(current, endDate, i) ? value(endDate, i) : highest(i);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value(current, i));
        }
    }

    private static int value(Calendar calendar, int level) {
        return calendar.get(FIELDS[level]) + (level == 1 ? 1 : 0);
    }

    private static boolean sameUpTo(Calendar a, Calendar b, int level) {
        for (int i = 0; i < level; i++) {
            if (value(a, i) != value(b, i)) {
                return false;
            }
        }
        return true;
    }

    private static int lowest(int level) {
        return level == 0 ? MIN_YEAR : level <= 2 ? 1 : 0;
    }

    private int highest(int level) {
        switch (level) {
            case 0:
                return MAX_YEAR;
            case 1:
                return 12;
            case 2:
                return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }
}

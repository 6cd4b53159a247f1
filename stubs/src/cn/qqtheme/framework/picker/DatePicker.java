// Stand-in for AndroidPicker 1.5 (not served by Maven Central): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Year-month-day or year-month picker. Months and days are reported as two-digit strings
 * ("03"), the year as is ("2016").
 */
public class DatePicker extends DateTimePicker {

    private static final String[] LABELS = {"年", "月", "日"};

    private final int mode;
    private OnDatePickListener listener;

    /** mode: YEAR_MONTH_DAY or YEAR_MONTH. */
    public DatePicker(Activity activity, int mode) {
        super(activity, 3);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        setRangeStart(1970, 1, 1);
        setRangeEnd(2050, 12, 31);
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
    }

    public void setRangeStart(int year, int month, int day) {
        start[0] = year;
        start[1] = month;
        start[2] = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        end[0] = year;
        end[1] = month;
        end[2] = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    /** For YEAR_MONTH mode. */
    public void setSelectedItem(int year, int month) {
        selected[0] = year;
        selected[1] = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int levelCount() {
        // A MONTH_DAY mode still gets three wheels, year included, in this stub, unlike the
        // library, where MONTH_DAY shows only month and day.
        return mode == YEAR_MONTH ? 2 : 3;
    }

    @Override
    protected String label(int level) {
        return LABELS[level];
    }

    @Override
    protected int lowest(int level) {
        return 1;
    }

    @Override
    protected int highest(int level, int[] values) {
        if (level == 0) {
            return 9999;
        }
        if (level == 1) {
            return 12;
        }
        return new GregorianCalendar(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(selected[0]);
        String month = twoDigits(selected[1]);
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, twoDigits(selected[2]));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}

// Stand-in for AndroidPicker 1.5 (not served by Maven Central): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * Base of DatePicker and TimePicker: linked number wheels (year, month, day or hour, minute)
 * kept inside [start, end]. A wheel follows the range ends only while the wheels before it sit
 * on the same end, e.g. months start at the start month only in the start year.
 */
public abstract class DateTimePicker extends WheelPicker {

    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    private static final NumberPicker.Formatter TWO_DIGITS = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            return twoDigits(value);
        }
    };

    protected final int[] start;
    protected final int[] end;
    protected final int[] selected;
    private NumberPicker[] wheels;

    protected DateTimePicker(Activity activity, int maxLevels) {
        super(activity);
        start = new int[maxLevels];
        end = new int[maxLevels];
        selected = new int[maxLevels];
    }

    /** Number of wheels shown. */
    protected int levelCount() {
        return selected.length;
    }

    protected abstract String label(int level);

    /** Smallest value of a wheel, ignoring the range. */
    protected abstract int lowest(int level);

    /** Largest value of a wheel, ignoring the range; may depend on the wheels before it. */
    protected abstract int highest(int level, int[] values);

    @Override
    protected View makeCenterView() {
        fixSelection();
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        wheels = new NumberPicker[levelCount()];
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            NumberPicker wheel = createWheel();
            wheel.setFormatter(TWO_DIGITS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[level] = newVal;
                    fixSelection();
                    refreshWheels();
                }
            });
            wheels[i] = wheel;
            TextView label = new TextView(activity);
            label.setText(label(i));
            row.addView(wheel, wheelLayoutParams());
            row.addView(label);
        }
        refreshWheels();
        return row;
    }

    private void fixSelection() {
        int n = levelCount();
        for (int i = 0; i < n; i++) {
            selected[i] = Math.max(lowest(i), Math.min(selected[i], highest(i, selected)));
        }
        if (compare(selected, start, n) < 0) {
            System.arraycopy(start, 0, selected, 0, n);
        } else if (compare(selected, end, n) > 0) {
            System.arraycopy(end, 0, selected, 0, n);
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < wheels.length; i++) {
            int min = compare(selected, start, i) == 0 ? start[i] : lowest(i);
            int max = compare(selected, end, i) == 0 ? end[i] : highest(i, selected);
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(selected[i]);
        }
    }

    /** Compares the first n values, most significant first. */
    private static int compare(int[] a, int[] b, int n) {
        for (int i = 0; i < n; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    protected static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}

// Stand-in for AndroidPicker 1.5 (not served by Maven Central): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Calendar;

/** Hour-minute picker (24-hour wheels); reports two-digit strings ("09", "05"). */
public class TimePicker extends DateTimePicker {

    private OnTimePickListener listener;

    /** mode: HOUR_24 (HOUR_12 also shows 24-hour wheels in this stand-in). */
    public TimePicker(Activity activity, int mode) {
        super(activity, 2);
        Calendar now = Calendar.getInstance();
        setRangeStart(0, 0);
        setRangeEnd(23, 59);
        setSelectedItem(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setRangeStart(int hour, int minute) {
        start[0] = hour;
        start[1] = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        end[0] = hour;
        end[1] = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selected[0] = hour;
        selected[1] = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(int level) {
        return level == 0 ? "时" : "分";
    }

    @Override
    protected int lowest(int level) {
        return 0;
    }

    @Override
    protected int highest(int level, int[] values) {
        return level == 0 ? 23 : 59;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(twoDigits(selected[0]), twoDigits(selected[1]));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}

// Stand-in for AndroidPicker 1.5 (not served by Maven Central): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.popup.ConfirmPopup;

/**
 * Base of the pickers: the wheels are android.widget.NumberPicker. setDividerRatio and
 * setShadowColor are accepted and have no visible effect on these wheels.
 */
public abstract class WheelPicker extends ConfirmPopup {

    protected int textSize = 16;
    protected boolean cycleDisable = true;
    protected boolean useWeight = true;
    protected float dividerRatio;
    protected int shadowColor;
    protected int shadowAlpha;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    /** Text size in sp (applied on API 29 and later). */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** true: the wheels stop at their ends; false: they wrap around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** true: the wheels share the width equally; false: each is as wide as it needs. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setDividerRatio(float ratio) {
        this.dividerRatio = ratio;
    }

    public void setShadowColor(int color, int alpha) {
        this.shadowColor = color;
        this.shadowAlpha = alpha;
    }

    protected NumberPicker createWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(!cycleDisable);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    protected LinearLayout.LayoutParams wheelLayoutParams() {
        return useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

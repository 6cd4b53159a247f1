// Stand-in for Android-PickerView 4.1 (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-level option picker: one wheel of the items' toString texts. It reopens on the last
 * confirmed position; setPicker goes back to the position given by setSelectOptions (0 by
 * default).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int option1;
    private int selected;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems != null ? optionsItems : new ArrayList<T>();
        selected = option1;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        selected = option1;
    }

    @Override
    protected View createWheels() {
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        return wheel;
    }

    @Override
    protected void returnData() {
        if (items.isEmpty()) {
            return;
        }
        selected = wheel.getValue();
        if (listener != null) {
            listener.onOptionsSelect(selected, 0, 0, null);
        }
    }
}

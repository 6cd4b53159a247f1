package com.dravevel.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Chart marker of the environment trend line: shows the x label of the touched point (from the
 * same label list the x axis uses) and its value. The text goes into the first TextView of the
 * marker layout.
 */
public class LineMarkerView extends MarkerView {

    private final List<String> labels;
    private final TextView contentView;
    private final DecimalFormat format = new DecimalFormat("###,###.##");

    public LineMarkerView(Context context, int layoutResource, List<String> labels) {
        super(context, layoutResource);
        this.labels = labels;
        TextView found = findFirstTextView(this);
        if (found == null) {
            found = new TextView(context);
            addView(found);
        }
        contentView = found;
    }

    private static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        String label = labels != null && index >= 0 && index < labels.size() && labels.get(index) != null
                ? labels.get(index) : "";
        String value = format.format(e.getY());
        contentView.setText(label.length() > 0 ? label + "\n" + value : value);
        super.refreshContent(e, highlight);
    }
}

// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels, grid lines, axis line, lower bound and label step. */
public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = 0xffa0a0a0;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean customAxisMin = false;
    private float axisMinimum = 0f;

    public void setValueFormatter(ValueFormatter formatter) {
        // Null is stored and returned as it is here; MPAndroidChart swaps a null formatter for its
        // default axis formatter, and its getter never returns null.
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Smallest step between two labels; also turns the step on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        // Only the flag and the value change here; MPAndroidChart also recomputes the axis range
        // from the minimum.
        axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}

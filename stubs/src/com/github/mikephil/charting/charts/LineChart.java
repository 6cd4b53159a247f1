// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Line chart drawn on a Canvas: left y axis with five labels, x axis labels from the axis'
 * ValueFormatter, each LineDataSet as a polyline (or horizontal bezier) with optional fill, dots
 * and values. A touch highlights the nearest point and shows the marker there.
 */
public class LineChart extends BarLineChartBase<LineData> {

    /**
     * Always five evenly spaced, unrounded labels from yMin to yMax, whereas MPAndroidChart picks
     * rounded steps from the axis label count, which defaults to six.
     */
    private static final int Y_LABEL_COUNT = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private void applyTextStyle(ComponentBase component) {
        textPaint.setTypeface(component.getTypeface());
        textPaint.setTextSize(dp(component.getTextSize()));
        textPaint.setColor(component.getTextColor());
    }

    private static String defaultLabel(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format("%.1f", value);
    }

    private String axisLabel(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, axis) : defaultLabel(value);
    }

    private boolean legendShown() {
        if (!mLegend.isEnabled() || mData == null) {
            return false;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Works out the value ranges and the content rectangle for the current size and data. */
    private void prepare() {
        LineData data = mData;
        xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : data.getXMin();
        xMax = Math.max(data.getXMax(), xMin);
        if (xMax == xMin) {
            xMax = xMin + 1;
        }
        yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : data.getYMin();
        yMax = data.getYMax();
        // Only the top gets 10% extra room here; MPAndroidChart also lowers a non-custom minimum
        // by 10% of the range.
        yMax = yMax <= yMin ? yMin + 1 : yMax + (yMax - yMin) * 0.1f;

        float left = getPaddingLeft() + dp(10);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            applyTextStyle(mAxisLeft);
            float widest = 0;
            for (int i = 0; i < Y_LABEL_COUNT; i++) {
                widest = Math.max(widest, textPaint.measureText(axisLabel(mAxisLeft, yValue(i))));
            }
            left += widest + dp(4);
        }
        float xLabelSpace = 0;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyTextStyle(mXAxis);
            float textHeight = textPaint.getFontSpacing();
            double angle = Math.toRadians(Math.abs(mXAxis.getLabelRotationAngle()));
            xLabelSpace = (float) (textHeight + Math.sin(angle) * textPaint.measureText("00:00")) + dp(4);
        }
        float top = getPaddingTop() + dp(10);
        float bottom = getHeight() - getPaddingBottom() - dp(10);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xLabelSpace;
        } else {
            bottom -= xLabelSpace;
        }
        if (legendShown()) {
            applyTextStyle(mLegend);
            bottom -= textPaint.getFontSpacing() + dp(4);
        }
        float right = getWidth() - getPaddingRight() - dp(10);
        mViewPortHandler.getContentRect().set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float yValue(int labelIndex) {
        return yMin + labelIndex * (yMax - yMin) / (Y_LABEL_COUNT - 1);
    }

    private float px(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                textPaint.setTypeface(null);
                textPaint.setTextSize(dp(12));
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        prepare();
        drawYAxis(canvas);
        drawXAxis(canvas);
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, sets.get(i), i);
        }
        drawHighlight(canvas);
        drawLegendAndDescription(canvas);
    }

    /**
     * Only the left axis is drawn and mAxisRight is never read, while MPAndroidChart also draws
     * the right axis whenever it is enabled.
     */
    private void drawYAxis(Canvas canvas) {
        YAxis axis = mAxisLeft;
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        applyTextStyle(axis);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(1f);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yValue(i);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axisLabel(axis, value), content.left - dp(4), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        XAxis axis = mXAxis;
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        applyTextStyle(axis);
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(1f);
        boolean bottom = axis.getPosition() != XAxis.XAxisPosition.TOP;
        float step = axis.isGranularityEnabled() && axis.getGranularity() > 0 ? axis.getGranularity() : 1f;
        // Fewer labels than fit side by side: the step grows in whole multiples.
        float labelWidth = textPaint.measureText("00:00") + dp(8);
        int fitting = Math.max(1, (int) (content.width() / labelWidth));
        int needed = (int) ((xMax - xMin) / step) + 1;
        if (needed > fitting) {
            step *= (float) Math.ceil(needed / (float) fitting);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            float xPx = px(x);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(xPx, content.top, xPx, content.bottom, gridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axisLabel(axis, x);
                float yPx = bottom ? content.bottom + dp(4) + textPaint.getTextSize() : content.top - dp(4);
                int saveId = canvas.save();
                canvas.rotate(axis.getLabelRotationAngle(), xPx, yPx);
                canvas.drawText(label, xPx, yPx, textPaint);
                canvas.restoreToCount(saveId);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (axis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, int setIndex) {
        List<Entry> values = set.getValues();
        int count = (int) Math.ceil(values.size() * mPhaseX);
        if (count == 0) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        Path path = new Path();
        float prevX = px(values.get(0).getX());
        float prevY = py(values.get(0).getY());
        path.moveTo(prevX, prevY);
        for (int i = 1; i < count; i++) {
            float x = px(values.get(i).getX());
            float y = py(values.get(i).getY());
            // Every mode other than HORIZONTAL_BEZIER gets straight segments here, whereas
            // MPAndroidChart draws curves and steps for its cubic and stepped modes.
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = prevX + (x - prevX) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(px(values.get(0).getX()), content.bottom);
            fill.close();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(set.getFillColor());
            fillPaint.setAlpha(85);
            canvas.drawPath(fill, fillPaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, linePaint);

        linePaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(null);
        textPaint.setTextSize(dp(mData.getValueTextSize()));
        textPaint.setColor(mData.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Dots are drawn for every set here; MPAndroidChart skips them when drawing circles is
        // turned off for the set.
        for (int i = 0; i < count; i++) {
            Entry e = values.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), linePaint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole is always white here, whereas MPAndroidChart uses the set's circle hole
                // color, which is white only by default.
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), linePaint);
            }
            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = set.getValueFormatter();
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, setIndex, mViewPortHandler)
                        : defaultLabel(e.getY());
                canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(3), textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private Entry findEntry(Highlight h) {
        LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (Entry e : set.getValues()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlighted == null) {
            return;
        }
        Entry e = findEntry(mHighlighted);
        if (e == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(mHighlighted.getDataSetIndex());
        RectF content = mViewPortHandler.getContentRect();
        float x = px(e.getX());
        float y = py(e.getY());
        linePaint.setStyle(Paint.Style.STROKE);
        // The highlight line color is fixed here; MPAndroidChart takes it from the data set, where
        // this orange is only the default.
        linePaint.setColor(Color.rgb(255, 187, 115));
        linePaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        if (mMarker != null) {
            mMarker.refreshContent(e, mHighlighted);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - getPaddingBottom() - dp(6);
        if (legendShown()) {
            applyTextStyle(mLegend);
            float x = getPaddingLeft() + dp(10);
            for (LineDataSet set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().length() == 0) {
                    continue;
                }
                // Any form other than NONE is drawn as a square here, whereas MPAndroidChart draws
                // each legend form's own shape.
                if (mLegend.getForm() != Legend.LegendForm.NONE) {
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setColor(set.getColor());
                    float size = dp(8);
                    canvas.drawRect(x, baseline - size, x + size, baseline, fillPaint);
                    x += size + dp(4);
                }
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + dp(10);
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && mDescription.getText().length() > 0) {
            applyTextStyle(mDescription);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(10), baseline, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** The data point nearest to the touched x, over all lines. */
    private Highlight nearest(float touchX, float touchY) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                float dx = Math.abs(px(e.getX()) - touchX);
                float dy = Math.abs(py(e.getY()) - touchY);
                float distance = dx * 1000 + dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    private static boolean same(Highlight a, Highlight b) {
        return a != null && b != null && a.getX() == b.getX() && a.getY() == b.getY()
                && a.getDataSetIndex() == b.getDataSetIndex();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        prepare();
        switch (event.getAction()) {
            // The highlight changes as soon as the finger goes down here, whereas MPAndroidChart
            // highlights on a completed single tap.
            case MotionEvent.ACTION_DOWN: {
                // A tap on the highlighted point takes the highlight away again.
                Highlight touched = nearest(event.getX(), event.getY());
                mHighlighted = same(touched, mHighlighted) ? null : touched;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (mHighlightPerDragEnabled) {
                    mHighlighted = nearest(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}

// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the charts: the data, the x axis, legend, description, marker, the text shown without
 * data, touch on/off and the x animation (phaseX runs from 0 to 1).
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected Highlight mHighlighted;
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mPhaseX = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data and redraws; any highlight is dropped. */
    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data (getData() is null afterwards) and redraws. */
    public void clear() {
        mData = null;
        mHighlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public Highlight getHighlighted() {
        return mHighlighted;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Draws the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }
}

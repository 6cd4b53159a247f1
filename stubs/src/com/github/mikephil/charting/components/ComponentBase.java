// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Shared look of the chart parts: on/off, typeface, text size (dp) and text colour. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected Typeface mTypeface;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xff000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    /** Size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}

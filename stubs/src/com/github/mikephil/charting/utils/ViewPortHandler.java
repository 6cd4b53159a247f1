// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of a chart that the data is drawn in (inside the axis labels). */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}

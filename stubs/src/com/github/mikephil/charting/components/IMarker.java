// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** What a chart draws at a touched point. */
public interface IMarker {

    /** Called with the touched entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at (posX, posY) in chart pixels. */
    void draw(Canvas canvas, float posX, float posY);
}

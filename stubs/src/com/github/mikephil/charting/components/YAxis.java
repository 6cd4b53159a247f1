// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right). */
public class YAxis extends AxisBase {
}

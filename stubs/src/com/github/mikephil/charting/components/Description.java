// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

/** A text drawn in the bottom right corner of the chart; empty by default. */
public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

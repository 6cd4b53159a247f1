// Stand-in for MPAndroidChart 3.1.0 (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

/** The legend: the label of each data set, after a small form in the line colour. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE,
        SQUARE
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}

/* Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Legend): the chart's legend settings. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        /**
         * MPAndroidChart also has EMPTY, DEFAULT, CIRCLE and LINE.
         */
        NONE, SQUARE
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}

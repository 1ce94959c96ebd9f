/*
 * Turns an x-axis value into a label by truncating it to an index into the supplied list. That
 * entry is then passed to Utils.formatDate with a " HH:mm" pattern.
 */
package com.belroren.wuwei.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.belroren.wuwei.util.Utils;

import java.util.List;

public class CustomXAxisFormatter extends ValueFormatter {

    private List<String> xData;

    public CustomXAxisFormatter(List<String> xData) {
        this.xData = xData;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return Utils.formatDate(xData.get((int) value), " HH:mm");
    }
}

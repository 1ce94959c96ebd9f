/*
 * Labels y-axis values as whole numbers with DecimalFormat "0". Its default half-even rounding
 * turns 12.6 into "13" and 12.5 into "12".
 */
package com.belroren.wuwei.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class CustomYAxisFormatter extends ValueFormatter {


    public CustomYAxisFormatter() {
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return getY(value);
    }

    public String getY(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0");
        return decimalFormat.format((double) value);
    }
}

/* Stand-in for MPAndroidChart (com.github.mikephil.charting.components.YAxis): a y axis, left or right. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;
    private boolean inverted;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setInverted(boolean enabled) {
        this.inverted = enabled;
    }

    public boolean isInverted() {
        return inverted;
    }
}

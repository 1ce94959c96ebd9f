/* Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Description): the chart's description label settings. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

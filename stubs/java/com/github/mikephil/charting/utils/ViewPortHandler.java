/* Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.ViewPortHandler): holds the chart's touch (pan/zoom) matrix. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // No pan or zoom limits are applied here; MPAndroidChart clamps them.
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }
}

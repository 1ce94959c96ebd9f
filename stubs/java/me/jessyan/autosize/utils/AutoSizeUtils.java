/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.AutoSizeUtils): unit conversion from the
 * context's display metrics. pt is 1/72 inch.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int pt2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}

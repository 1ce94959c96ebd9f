/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.AutoSizeUtils): unit conversion as the
 * library makes it, a pt scaled to the screen's width against the app's design width.
 */
package me.jessyan.autosize.utils;

import android.content.Context;

public final class AutoSizeUtils {

    /** The app's design width, in pt: a pt is this fraction of the screen's width. */
    private static final float DESIGN_WIDTH = 375f;

    private AutoSizeUtils() {
    }

    public static int pt2px(Context context, float value) {
        // The design width is fixed at 375 here, whereas AutoSizeUtils uses
        // TypedValue.applyDimension with COMPLEX_UNIT_PT.
        return (int) (value * context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH + 0.5f);
    }
}

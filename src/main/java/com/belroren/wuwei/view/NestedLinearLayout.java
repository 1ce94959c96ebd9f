/*
 * A LinearLayout that turns nested scrolling on in its constructors, so it can hand scroll
 * gestures on to a nested-scrolling parent.
 */
package com.belroren.wuwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout that takes part in nested scrolling, so a status page over a refresh layout
 * still lets it pull.
 */
public class NestedLinearLayout extends LinearLayout {

    public NestedLinearLayout(Context context) {
        // Delegates to the two-argument constructor so the flag is set on both construction paths.
        this(context, null);
    }

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}

/* Stand-in for ShapeView (com.hjq.shape): the shape-drawable builder the app calls on its shape views
 * (setSolidColor, setBottomLeftRadius, setBottomRightRadius, intoBackground). It keeps the values and
 * intoBackground() sets a real GradientDrawable built from them as the view's background. */
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    /**
     * Only a plain ColorDrawable background seeds the values here, whereas ShapeView reads its
     * shape_ XML attributes at this point, including all four corner radii, stroke and gradient.
     */
    public ShapeDrawableBuilder(View view) {
        mView = view;
        // A plain colour given as android:background is kept as the starting solid colour.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) background).getColor();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        mBottomLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        mBottomRightRadius = radius;
        return this;
    }

    public int getSolidColor() {
        return mSolidColor;
    }

    public float getBottomLeftRadius() {
        return mBottomLeftRadius;
    }

    public float getBottomRightRadius() {
        return mBottomRightRadius;
    }

    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mSolidColor);
        // Only the bottom corners are ever rounded by the app; the top ones stay square.
        drawable.setCornerRadii(new float[]{
                0, 0,
                0, 0,
                mBottomRightRadius, mBottomRightRadius,
                mBottomLeftRadius, mBottomLeftRadius});
        return drawable;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}

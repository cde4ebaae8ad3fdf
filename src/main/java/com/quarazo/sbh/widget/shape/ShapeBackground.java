/*
 * Builds a GradientDrawable from the view's shape_* attributes, sets it as the view's background,
 * and returns it so the caller can change it later.
 */
package com.quarazo.sbh.widget.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.quarazo.sbh.R;

/**
 * The rounded, filled and outlined background that the shape views draw from their shape_*
 * attributes.
 */
final class ShapeBackground {

    static GradientDrawable apply(View view, Context context, AttributeSet attrs) {
        GradientDrawable drawable = new GradientDrawable();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        // Missing attributes fall back to a transparent fill, square corners and no stroke.
        // recycle must come after the last read.
        drawable.setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT));
        drawable.setCornerRadius(a.getDimension(R.styleable.ShapeView_shape_radius, 0));
        drawable.setStroke(a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0),
                a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT));
        a.recycle();
        view.setBackground(drawable);
        return drawable;
    }
}

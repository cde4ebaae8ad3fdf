package com.quarazo.sbh.widget.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded background (shape_* attributes) whose fill can be changed.
 */
public class ShapeTextView extends AppCompatTextView {
    private final GradientDrawable background;

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = ShapeBackground.apply(this, context, attrs);
    }

    public void setSolidColor(int color) {
        background.setColor(color);
    }
}

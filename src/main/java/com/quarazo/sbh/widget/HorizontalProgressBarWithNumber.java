/*
 * Draws its own horizontal bar. The reached line runs from the left padding, the whole-number
 * percent text follows where that line ends, and the unreached line fills the rest. onMeasure
 * makes the view as tall as the taller of text and bar. onDraw works everything out again from
 * getProgress() and getMax() on each draw.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that writes its percent where the reached part ends.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    /**
     * A single Paint draws both lines and the text, so onDraw must set its colour before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float barHeight;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        textSize = 12 * density;
        barHeight = 3 * density;
        paint.setTextSize(textSize);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (Math.max(textSize, barHeight) + getPaddingTop() + getPaddingBottom() + 0.5f);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Integer division: progress 37 of max 120 gives 3700 / 120 = 30, shown as "30%".
        String text = getProgress() * 100 / getMax() + "%";
        float textWidth = paint.measureText(text);
        // The text's width is taken out of the track, so at full progress the text ends at the
        // right padding. Example: width 300, text 30, progress 50 of 100 gives a reached length of
        // 135.
        float reached = (width - textWidth) * getProgress() / getMax();
        float left = getPaddingLeft();
        paint.setStrokeWidth(barHeight);
        paint.setColor(Color.parseColor("#FD8B2F"));
        canvas.drawLine(left, centerY, left + reached, centerY, paint);
        canvas.drawText(text, left + reached, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawLine(left + reached + textWidth, centerY, left + width, centerY, paint);
    }
}

/*
 * Draws up to five rows of a string list centred on the selected index, each shifted by the drag
 * offset and shrunk and faded by its distance from the middle. Touch moves add up in offset.
 * Whenever offset passes half a row, selected steps by one and offset is pulled back by a row, so
 * the selected row stays the one nearest the middle. Release snaps offset back to zero and reports
 * the selected text.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the chosen one sits in the middle, its neighbours above and below. Dragging
 * turns the wheel a row at a time; on release the listener gets the chosen text.
 */
public class PickerView extends View {
    private static final int SHOWN_ROWS = 5;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(List<String> data) {
        this.data = data;
        // The earlier choice is kept when the new list is long enough. For an empty list min gives
        // -1, and max lifts it to 0.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        invalidate();
    }

    public void setSelected(int index) {
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    private float rowHeight() {
        // With a height of 500 each row is 100 px.
        return getHeight() / (float) SHOWN_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        // i runs from -2 to 2: two rows above, the selected row, then two below. Rows past either
        // end of the list are skipped.
        for (int i = -SHOWN_ROWS / 2; i <= SHOWN_ROWS / 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = getHeight() / 2f + i * row + offset;
            // nearness is 1 at the centre and falls linearly to 0 half the height away. It scales
            // the text from 40% to 60% of a row and the alpha from 80 to 255.
            float nearness = Math.max(0f, 1f - Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
            paint.setTextSize(row * (0.4f + 0.2f * nearness));
            paint.setColor(Color.argb((int) (80 + 175 * nearness), 0x33, 0x33, 0x33));
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Dragging down brings the earlier texts to the middle.
                while (offset > row / 2 && selected > 0) {
                    selected--;
                    offset -= row;
                }
                // The loops stop at the ends of the list. The clamp below then keeps offset within
                // half a row, so the first or last text can't be dragged far from the middle.
                while (offset < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += row;
                }
                offset = Math.max(-row / 2, Math.min(row / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onSelectListener != null && !data.isEmpty()) {
                    // Cancel reports the text just as release does.
                    onSelectListener.onSelect(data.get(selected));
                }
                break;
        }
        return true;
    }
}

/*
 * Guards ViewPager touch handling by catching any exception thrown by the superclass. A failed
 * intercept is treated as not intercepting, and a failed touch as not consuming the event, so the
 * gesture continues instead of crashing the view.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        try {
            // An exception here leaves intercept false, so children keep receiving the event.
            intercept = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
        }
        return false;
    }
}

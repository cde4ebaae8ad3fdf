/*
 * Lets outside code decide touch interception for this RelativeLayout. Once a listener is set, its
 * answer fully replaces the default intercept logic. Clearing it with null restores the superclass
 * behaviour.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchRelativeLayout extends RelativeLayout{

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public interface OnInterceptTouchListener {
        public boolean onInterceptTouchEvent(MotionEvent ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(touchListener != null) {
            // When set, the superclass is not consulted at all, so the listener owns the whole
            // intercept decision.
            return touchListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    private OnInterceptTouchListener touchListener;
    public void setOnInterceptTouchListener(OnInterceptTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}

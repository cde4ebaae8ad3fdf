package com.quarazo.sbh.widget.swip;

import android.content.Context;
import android.util.AttributeSet;

import com.quarazo.sbh.widget.ImageViewPager;

/**
 * The image viewer's pager: an ImageViewPager, which survives the touch errors that zoomable
 * pages cause.
 */
public class HackyViewPager extends ImageViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for com.bm.library.PhotoView, which no registry here serves: an ImageView that, once
 * enable() is called, zooms its picture with a two-finger pinch (between 1x and 5x).
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;

    private final ScaleGestureDetector detector;
    private final Matrix zoom = new Matrix();
    private boolean enabled;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                if (next != scale) {
                    if (getScaleType() != ScaleType.MATRIX) {
                        zoom.set(getImageMatrix());
                        setScaleType(ScaleType.MATRIX);
                    }
                    zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                    scale = next;
                    setImageMatrix(zoom);
                }
                return true;
            }
        });
    }

    /** Turns pinch zoom on. */
    public void enable() {
        enabled = true;
    }

    /**
     * Only two-finger pinch zoom is handled; a drag or double tap does nothing in this stub,
     * unlike the library's PhotoView, which also pans and double-tap zooms.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled && event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return detector.onTouchEvent(event);
        }
        if (enabled) {
            detector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}

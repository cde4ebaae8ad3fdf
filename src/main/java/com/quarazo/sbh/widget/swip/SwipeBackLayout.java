/*
 * Hands all touch handling to a ViewDragHelper whose callback lets any child be captured and moved
 * along one axis. The axis is set by dragDirectMode and is vertical by default. While dragging,
 * each position change becomes two fractions for the listener. On release, the distance moved
 * decides between finishing the activity and settling the child back to 0,0. computeScroll
 * advances that settle frame by frame.
 */
package com.quarazo.sbh.widget.swip;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds one child that the finger can drag in the chosen direction; let go past a quarter of the
 * way, the activity closes, otherwise the child slides back. The listener follows the drag.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragDirectMode {
        VERTICAL,
        HORIZONTAL
    }

    public interface SwipeBackListener {
        /**
         * fractionAnchor: how far toward the closing point (0 to 1); fractionScreen: how far
         * across the whole layout.
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private static final float FINISH_ANCHOR = 0.25f;

    private final ViewDragHelper dragHelper;
    private DragDirectMode dragDirectMode = DragDirectMode.VERTICAL;
    private SwipeBackListener swipeBackListener;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragDirectMode(DragDirectMode dragDirectMode) {
        this.dragDirectMode = dragDirectMode;
    }

    public void setOnSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a gesture becomes a drag and takes it from the child.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs on each frame while settling. Re-posting keeps the animation going until the child
        // reaches its target.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private boolean vertical() {
        return dragDirectMode == DragDirectMode.VERTICAL;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return true;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A zero range on the unused axis keeps the helper from treating moves along it as a
            // drag.
            return vertical() ? getHeight() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return vertical() ? 0 : getWidth();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The child may move either way along the axis, but no further than the layout's own
            // size. The other axis is pinned at 0.
            return vertical() ? Math.max(-getHeight(), Math.min(getHeight(), top)) : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return vertical() ? 0 : Math.max(-getWidth(), Math.min(getWidth(), left));
        }

        @Override
        public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
            if (swipeBackListener != null) {
                float size = vertical() ? getHeight() : getWidth();
                float fractionScreen = Math.abs(vertical() ? top : left) / size;
                // fractionAnchor reaches 1 a quarter of the way along. Moving 100 of 800 px gives
                // fractionScreen 0.125 and fractionAnchor 0.5.
                swipeBackListener.onViewPositionChanged(Math.min(1f, fractionScreen / FINISH_ANCHOR), fractionScreen);
            }
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            // Velocity is ignored; only distance counts, in either direction. A 200 of 800 px drag
            // gives 0.25, which closes the activity.
            float moved = vertical() ? Math.abs(child.getTop()) / (float) getHeight()
                    : Math.abs(child.getLeft()) / (float) getWidth();
            if (moved >= FINISH_ANCHOR) {
                ((Activity) getContext()).finish();
            } else if (dragHelper.settleCapturedViewAt(0, 0)) {
                // settleCapturedViewAt returns true while the child still has to move, so this
                // redraw starts computeScroll's loop.
                postInvalidateOnAnimation();
            }
        }
    }
}

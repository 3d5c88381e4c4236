/*
 * Scrolls from the first move, however small, and from any pointer; the engine's detector waits
 * for a minimum trigger distance and follows only the pointer that went down.
 */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the engine's SurfaceScrollDetector: after a down, each move reports onScroll (the
 * first one preceded by onScrollStarted) with the distance since the last event, and the up
 * reports onScrollFinished.
 */
public class SurfaceScrollDetector extends ScrollDetector {
    private final IScrollDetectorListener mListener;
    private boolean mTracking;
    private boolean mScrolling;
    private float mLastX;
    private float mLastY;

    public SurfaceScrollDetector(final IScrollDetectorListener pListener) {
        this.mListener = pListener;
    }

    public boolean onManagedTouchEvent(final TouchEvent pTouchEvent) {
        final float x = pTouchEvent.getX();
        final float y = pTouchEvent.getY();
        if (pTouchEvent.isActionDown()) {
            this.mTracking = true;
            this.mScrolling = false;
        } else if (this.mTracking) {
            final float dX = x - this.mLastX;
            final float dY = y - this.mLastY;
            final int pointerID = pTouchEvent.getPointerID();
            if (pTouchEvent.isActionMove()) {
                if (!this.mScrolling) {
                    this.mScrolling = true;
                    this.mListener.onScrollStarted(this, pointerID, dX, dY);
                }
                this.mListener.onScroll(this, pointerID, dX, dY);
            } else if (pTouchEvent.isActionUp()) {
                this.mTracking = false;
                if (this.mScrolling) {
                    this.mListener.onScrollFinished(this, pointerID, dX, dY);
                }
            }
        }
        this.mLastX = x;
        this.mLastY = y;
        return true;
    }
}

package org.andengine.input.touch.detector;

/**
 * Stand-in for the engine's ScrollDetector: the base of drag detectors, with the listener they
 * report to.
 */
public abstract class ScrollDetector {
    /**
     * Stand-in for the engine's scroll listener: told when a drag starts, moves and ends, with the
     * distance moved since the previous touch event (x to the right, y up).
     */
    public interface IScrollDetectorListener {
        void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
    }
}

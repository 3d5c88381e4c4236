package org.andengine.engine.options;

/**
 * Stand-in for the engine's touch options: keeps whether multi-touch is wanted.
 */
public class TouchOptions {
    private boolean mNeedsMultiTouch;

    public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        this.mNeedsMultiTouch = pNeedsMultiTouch;
    }
}

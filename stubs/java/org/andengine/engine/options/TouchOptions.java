package org.andengine.engine.options;

/**
 * Stand-in for the engine's touch options: whether multi-touch is wanted; touches arrive one at a time here, so it is not kept.
 */
public class TouchOptions {
    public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
    }
}

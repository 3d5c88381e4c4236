package org.andengine.engine.options;

/**
 * Stand-in for the engine's screen orientation choice.
 */
public enum ScreenOrientation {
    LANDSCAPE_FIXED
}

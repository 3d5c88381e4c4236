package org.andengine.engine.options;

/**
 * Stand-in for the engine's wake lock choice.
 */
public enum WakeLockOptions {
    SCREEN_ON
}

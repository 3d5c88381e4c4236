package org.andengine.opengl.util;

/**
 * Stand-in for the engine's GL state; nothing is drawn, so its switches do nothing.
 */
public class GLState {
    public void enableDither() {
        // no GL here
    }
}

package org.andengine.opengl.font;

/**
 * Stand-in for the engine's outlined font: a font of the given size; the outline is not drawn.
 */
public class StrokeFont extends Font {
    public StrokeFont(final float pSize) {
        super(pSize);
    }
}

package org.andengine.opengl.font;

/**
 * Stand-in for the engine's font: keeps its size, from which text sizes are measured.
 */
public class Font {
    private final float mSize;

    public Font(final float pSize) {
        this.mSize = pSize;
    }

    public float getSize() {
        return this.mSize;
    }

    public void load() {
        // nothing to upload
    }
}

package org.andengine.opengl.texture.region;

/**
 * Stand-in for the engine's texture region: a named image area; only its size is kept.
 */
public interface ITextureRegion {
    float getWidth();

    float getHeight();
}

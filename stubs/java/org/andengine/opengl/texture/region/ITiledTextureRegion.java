package org.andengine.opengl.texture.region;

/**
 * Stand-in for the engine's tiled texture region: an image split into equal tiles;
 * getWidth and getHeight give one tile's size.
 */
public interface ITiledTextureRegion extends ITextureRegion {
}

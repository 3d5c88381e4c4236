package org.andengine.opengl.texture.region;

/**
 * Stand-in for the engine's tiled texture region: an image split into columns x rows equal
 * tiles; its size is one tile's.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
        super(pTileWidth, pTileHeight);
    }
}

package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Stand-in for the engine's bitmap texture atlas: regions are placed on it by hand; load and
 * unload do nothing since nothing is uploaded.
 */
public class BitmapTextureAtlas implements ITexture {
    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
    }
}

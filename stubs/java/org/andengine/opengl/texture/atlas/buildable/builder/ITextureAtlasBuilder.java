package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

/**
 * Stand-in for the engine's atlas builder: places images of the given sizes on an atlas, or
 * fails when they do not fit.
 */
public interface ITextureAtlasBuilder<S, T> {
    /** @param pSizes each entry is { width, height } of one image. */
    void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSizes) throws TextureAtlasBuilderException;

    /** Thrown when the images cannot all be placed on the atlas. */
    class TextureAtlasBuilderException extends Exception {
        private static final long serialVersionUID = 1L;

        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}

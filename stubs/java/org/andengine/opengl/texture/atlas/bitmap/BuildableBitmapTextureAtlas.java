package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

/**
 * Stand-in for the engine's buildable atlas: collects the image sizes declared on it, and build
 * checks with the builder that they all fit; load and unload do nothing.
 */
public class BuildableBitmapTextureAtlas {
    private final int mWidth;
    private final int mHeight;
    private final List<int[]> mSizes = new ArrayList<>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    void addImage(final int pWidth, final int pHeight) {
        this.mSizes.add(new int[] { pWidth, pHeight });
    }

    public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
        pBuilder.build(this.mWidth, this.mHeight, this.mSizes);
    }

    public void load() {
    }

    public void unload() {
    }
}

package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's packing atlas builder: places the images, tallest first, on shelves
 * (rows) inside the atlas's border; each image takes its padding on every side and is kept
 * spacing pixels from the next one.
 */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
    private final int mBorder;
    private final int mSpacing;
    private final int mPadding;

    public BlackPawnTextureAtlasBuilder(final int pBorder, final int pSpacing, final int pPadding) {
        this.mBorder = pBorder;
        this.mSpacing = pSpacing;
        this.mPadding = pPadding;
    }

    @Override
    public void build(final int pAtlasWidth, final int pAtlasHeight, final List<int[]> pSizes) throws TextureAtlasBuilderException {
        final List<int[]> sizes = new ArrayList<>(pSizes);
        sizes.sort((a, b) -> b[1] - a[1]);
        final int right = pAtlasWidth - this.mBorder;
        final int top = pAtlasHeight - this.mBorder;
        int x = this.mBorder;
        int y = this.mBorder;
        int shelfHeight = 0;
        for (final int[] size : sizes) {
            final int w = size[0] + 2 * this.mPadding;
            final int h = size[1] + 2 * this.mPadding;
            if (x > this.mBorder && x + w > right) {
                x = this.mBorder;
                y += shelfHeight + this.mSpacing;
                shelfHeight = 0;
            }
            if (x + w > right || y + h > top) {
                throw new TextureAtlasBuilderException("Could not place a " + size[0] + "x" + size[1]
                        + " image on the " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
            }
            x += w + this.mSpacing;
            shelfHeight = Math.max(shelfHeight, h);
        }
    }
}

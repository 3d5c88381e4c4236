package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's AnimatedSprite: animate would show the animation's frames; nothing is
 * drawn or timed.
 */
public class AnimatedSprite extends TiledSprite {
    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * Both overloads only show the first frame; the engine's AnimatedSprite steps through the
     * frames at the given durations.
     */
    public void animate(final long[] pFrameDurations, final int[] pFrames) {
        this.setCurrentTileIndex(pFrames[0]);
    }

    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
        this.setCurrentTileIndex(pFirstTileIndex);
    }
}

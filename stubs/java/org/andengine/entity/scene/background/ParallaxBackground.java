package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's ParallaxBackground: a colour plus layers that would scroll at their
 * own factors; nothing is drawn, so the layers are not kept.
 */
public class ParallaxBackground extends Background {
    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
    }

    /**
     * Stand-in for the engine's parallax layer: an entity and its scroll factor.
     */
    public static class ParallaxEntity {
        public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
        }
    }
}

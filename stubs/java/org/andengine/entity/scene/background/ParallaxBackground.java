package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's ParallaxBackground: a colour plus layers that would scroll at their
 * own factors; the layers are kept, not drawn.
 */
public class ParallaxBackground extends Background {
    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<>();

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        this.mParallaxEntities.add(pParallaxEntity);
    }

    /**
     * Stand-in for the engine's parallax layer: an entity and its scroll factor.
     */
    public static class ParallaxEntity {
        private final float mParallaxFactor;
        private final IEntity mEntity;

        public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
            this.mParallaxFactor = pParallaxFactor;
            this.mEntity = pEntity;
        }
    }
}

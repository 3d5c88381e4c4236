package org.andengine.entity.scene.background;

/**
 * Stand-in for the engine's AutoParallaxBackground: a parallax background that would scroll by
 * itself at the given rate; nothing is drawn.
 */
public class AutoParallaxBackground extends ParallaxBackground {
    public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
    }
}

package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

/**
 * Stand-in for the engine's Background: keeps its colour; nothing is drawn.
 */
public class Background {
    private final Color mColor;

    public Background(final Color pColor) {
        this.mColor = pColor;
    }

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this(new Color(pRed, pGreen, pBlue));
    }
}

package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

/**
 * Stand-in for the engine's Background: a colour that is not drawn.
 */
public class Background {
    public Background(final Color pColor) {
    }

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this(new Color(pRed, pGreen, pBlue));
    }
}

package org.andengine.util.adt.color;

/**
 * Stand-in for the engine's Color: red, green and blue from 0 to 1; not drawn here.
 */
public class Color {
    public static final Color BLUE = new Color(0, 0, 1);
    public static final Color BLACK = new Color(0, 0, 0);

    public Color(final float pRed, final float pGreen, final float pBlue) {
    }
}

package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the engine's Vector2Pool: obtain simply makes a new vector.
 */
public class Vector2Pool {
    public static Vector2 obtain(final float pX, final float pY) {
        return new Vector2(pX, pY);
    }
}

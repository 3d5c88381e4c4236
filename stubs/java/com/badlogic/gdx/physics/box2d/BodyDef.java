package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the engine's Box2D BodyDef: the type, position (metres) and angle (radians) of a
 * body to create.
 */
public class BodyDef {
    /**
     * Stand-in for the engine's body type; listed in the order of jbox2d's BodyType.
     */
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody;

        /** jbox2d's type of the same ordinal. */
        public org.jbox2d.dynamics.BodyType toJBox2D() {
            return org.jbox2d.dynamics.BodyType.values()[ordinal()];
        }
    }

    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2();
    public float angle;
}

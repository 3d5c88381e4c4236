package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D FixtureDef: the shape, material, sensor flag and filter of a
 * fixture to create.
 */
public class FixtureDef {
    public Shape shape;
    public float density;
    public float friction;
    public float restitution;
    public boolean isSensor;
    public final Filter filter = new Filter();
}

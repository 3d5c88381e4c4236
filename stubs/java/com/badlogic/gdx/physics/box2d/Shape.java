package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D Shape: holds a jbox2d shape, which a fixture copies.
 */
public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape mShape;

    Shape(final org.jbox2d.collision.shapes.Shape pShape) {
        mShape = pShape;
    }

    /** Nothing to free: the jbox2d shape is garbage collected. */
    public void dispose() {
    }
}

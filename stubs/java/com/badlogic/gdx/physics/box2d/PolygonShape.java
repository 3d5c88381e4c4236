package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for the engine's Box2D PolygonShape: boxes given by half sizes in metres.
 */
public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    public void setAsBox(final float pHalfWidth, final float pHalfHeight) {
        ((org.jbox2d.collision.shapes.PolygonShape) mShape).setAsBox(pHalfWidth, pHalfHeight);
    }

    /** A box centred at pCenter (metres, in the body's frame), turned by pAngle radians. */
    public void setAsBox(final float pHalfWidth, final float pHalfHeight, final Vector2 pCenter, final float pAngle) {
        ((org.jbox2d.collision.shapes.PolygonShape) mShape).setAsBox(pHalfWidth, pHalfHeight, new Vec2(pCenter.x, pCenter.y), pAngle);
    }
}

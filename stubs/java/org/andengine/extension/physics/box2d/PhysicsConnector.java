package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;

/**
 * Stand-in for the engine's PhysicsConnector: after each world step, puts the shape's centre at
 * the body's position (metres times 32) and, if asked, turns it with the body.
 */
public class PhysicsConnector implements IUpdateHandler {
    // Private, with m-names: the game's anonymous subclasses use their outer class's members.
    private final IShape mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
        mShape = pShape;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mUpdatePosition) {
            final float ratio = PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT;
            final Vector2 position = mBody.getPosition();
            mShape.setPosition(position.x * ratio, position.y * ratio);
        }
        if (mUpdateRotation) {
            // Box2D turns counter-clockwise in radians; the entity clockwise in degrees.
            mShape.setRotation((float) -Math.toDegrees(mBody.getAngle()));
        }
    }

    @Override
    public void reset() {
    }
}

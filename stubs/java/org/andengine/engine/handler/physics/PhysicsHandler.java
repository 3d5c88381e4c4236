package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's PhysicsHandler: moves its entity by its velocity (pixels per second)
 * each update. The game never sets one, so it stays at 0 and the entity is left alone.
 */
public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    private float mVelocityX;
    private float mVelocityY;

    public PhysicsHandler(final IEntity pEntity) {
        mEntity = pEntity;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mVelocityX != 0 || mVelocityY != 0) {
            mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        mVelocityX = 0;
        mVelocityY = 0;
    }
}

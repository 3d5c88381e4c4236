package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's PhysicsHandler: would move its entity by a velocity each update. The
 * game never gives it one, so it leaves the entity alone.
 */
public class PhysicsHandler implements IUpdateHandler {
    public PhysicsHandler(final IEntity pEntity) {
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
    }

    @Override
    public void reset() {
    }
}

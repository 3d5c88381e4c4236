package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's LoopEntityModifier: restarts its modifier each time it finishes,
 * forever.
 */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mEntityModifier;

    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifier = pEntityModifier;
    }

    @Override
    public boolean onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        // Time past the end of the inner modifier is dropped here; the engine's LoopEntityModifier
        // carries it into the next loop.
        if (this.mEntityModifier.onUpdate(pSecondsElapsed, pItem)) {
            this.mEntityModifier.reset();
        }
        return false;
    }

    @Override
    public void reset() {
        this.mEntityModifier.reset();
    }
}

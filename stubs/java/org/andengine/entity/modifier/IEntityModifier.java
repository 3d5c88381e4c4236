package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's entity modifier: changes its entity over time, once a frame.
 */
public interface IEntityModifier {
    /** Advances by the elapsed seconds; returns true once finished (the entity then drops it). */
    boolean onUpdate(float pSecondsElapsed, IEntity pItem);

    /** Starts over from the beginning. */
    void reset();
}

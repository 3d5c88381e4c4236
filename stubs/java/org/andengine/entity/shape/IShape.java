package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's shape interface: an entity with a size that can collide.
 */
public interface IShape extends IEntity {
    boolean collidesWith(IShape pOtherShape);
}

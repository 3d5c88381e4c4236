package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.shape.IShape;

/**
 * Stand-in for the engine's menu item: a shape with an id that a menu scene hit-tests.
 */
public interface IMenuItem extends IShape, ITouchArea {
    int getID();
}

package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the engine's ScaleMenuItemDecorator: wraps a menu item and passes every call on
 * to it; the selected/unselected scales are not shown.
 */
public class ScaleMenuItemDecorator implements IMenuItem {
    private final IMenuItem mMenuItem;

    public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
        // Both scales are ignored, so the wrapped item never changes size; the engine's decorator
        // scales it to them as it is selected and unselected.
        this.mMenuItem = pMenuItem;
    }

    /** The wrapped item, which is what a menu scene attaches. */
    public IMenuItem getMenuItem() {
        return this.mMenuItem;
    }

    @Override
    public int getID() {
        return this.mMenuItem.getID();
    }

    @Override
    public float getX() {
        return this.mMenuItem.getX();
    }

    @Override
    public float getY() {
        return this.mMenuItem.getY();
    }

    @Override
    public float getWidth() {
        return this.mMenuItem.getWidth();
    }

    @Override
    public float getHeight() {
        return this.mMenuItem.getHeight();
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mMenuItem.setPosition(pX, pY);
    }

    @Override
    public float getRotation() {
        return this.mMenuItem.getRotation();
    }

    @Override
    public void setRotation(final float pRotation) {
        this.mMenuItem.setRotation(pRotation);
    }

    @Override
    public boolean isVisible() {
        return this.mMenuItem.isVisible();
    }

    @Override
    public void setVisible(final boolean pVisible) {
        this.mMenuItem.setVisible(pVisible);
    }

    @Override
    public IEntity getParent() {
        return this.mMenuItem.getParent();
    }

    @Override
    public boolean hasParent() {
        return this.mMenuItem.hasParent();
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        this.mMenuItem.attachChild(pEntity);
    }

    @Override
    public boolean detachSelf() {
        return this.mMenuItem.detachSelf();
    }

    @Override
    public boolean collidesWith(final IShape pOtherShape) {
        return this.mMenuItem.collidesWith(pOtherShape);
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        return this.mMenuItem.contains(pX, pY);
    }

    @Override
    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        return this.mMenuItem.convertSceneCoordinatesToLocalCoordinates(pX, pY);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return this.mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}

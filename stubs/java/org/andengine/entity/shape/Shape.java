package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the engine's Shape: a sized entity that can be hit by touches and collide with
 * other shapes, both by its axis-aligned box in scene coordinates (rotation and scale ignored).
 */
public abstract class Shape extends Entity implements IShape, ITouchArea {
    protected Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    @Override
    public boolean collidesWith(final IShape pOtherShape) {
        final float[] a = this.convertLocalCoordinatesToSceneCoordinates(0, 0);
        final float[] b = ((Entity) pOtherShape).convertLocalCoordinatesToSceneCoordinates(0, 0);
        return a[0] < b[0] + pOtherShape.getWidth() && b[0] < a[0] + this.mWidth
                && a[1] < b[1] + pOtherShape.getHeight() && b[1] < a[1] + this.mHeight;
    }

    /** As in the engine, a hidden shape still contains its points. */
    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = this.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}

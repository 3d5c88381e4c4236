package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's Camera: the visible rectangle of the scene (y up), an optional HUD
 * updated each frame, and an optional entity whose scene centre it follows.
 */
public class Camera {
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private IEntity mChaseEntity;
    private HUD mHUD;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mXMin = pX;
        this.mXMax = pX + pWidth;
        this.mYMin = pY;
        this.mYMax = pY + pHeight;
    }

    public float getXMin() {
        return this.mXMin;
    }

    public float getXMax() {
        return this.mXMax;
    }

    public float getYMin() {
        return this.mYMin;
    }

    public float getWidth() {
        return this.mXMax - this.mXMin;
    }

    public float getHeight() {
        return this.mYMax - this.mYMin;
    }

    public float getCenterX() {
        return (this.mXMin + this.mXMax) / 2;
    }

    public float getCenterY() {
        return (this.mYMin + this.mYMax) / 2;
    }

    public void setCenter(final float pCenterX, final float pCenterY) {
        final float dX = pCenterX - this.getCenterX();
        final float dY = pCenterY - this.getCenterY();
        this.mXMin += dX;
        this.mXMax += dX;
        this.mYMin += dY;
        this.mYMax += dY;
    }

    public void setChaseEntity(final IEntity pChaseEntity) {
        this.mChaseEntity = pChaseEntity;
    }

    public void setHUD(final HUD pHUD) {
        this.mHUD = pHUD;
    }

    public HUD getHUD() {
        return this.mHUD;
    }

    public void onUpdate(final float pSecondsElapsed) {
        if (this.mHUD != null) {
            this.mHUD.onUpdate(pSecondsElapsed);
        }
        if (this.mChaseEntity != null) {
            // The cast throws for a chase entity that is not an Entity, while AndEngine takes the
            // scene centre from any IEntity.
            final float[] center = ((Entity) this.mChaseEntity).convertLocalCoordinatesToSceneCoordinates(
                    this.mChaseEntity.getWidth() / 2, this.mChaseEntity.getHeight() / 2);
            this.setCenter(center[0], center[1]);
        }
    }
}

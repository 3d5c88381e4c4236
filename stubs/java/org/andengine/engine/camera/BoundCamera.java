package org.andengine.engine.camera;

/**
 * Stand-in for the engine's bounded camera: with bounds enabled, setCenter keeps the view inside
 * the bounds.
 */
public class BoundCamera extends Camera {
    private float mBoundsXMin;
    private float mBoundsYMin;
    private float mBoundsXMax;
    private float mBoundsYMax;
    private boolean mBoundsEnabled;

    public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
        this.mBoundsXMin = pXMin;
        this.mBoundsYMin = pYMin;
        this.mBoundsXMax = pXMax;
        this.mBoundsYMax = pYMax;
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        this.mBoundsEnabled = pBoundsEnabled;
    }

    @Override
    public void setCenter(final float pCenterX, final float pCenterY) {
        if (!this.mBoundsEnabled) {
            super.setCenter(pCenterX, pCenterY);
            return;
        }
        final float halfWidth = this.getWidth() / 2;
        final float halfHeight = this.getHeight() / 2;
        // When the bounds are narrower (or lower) than the view, this puts the view's left (or
        // bottom) edge on the bounds' minimum, while AndEngine centres the view on the bounds.
        super.setCenter(Math.max(this.mBoundsXMin + halfWidth, Math.min(pCenterX, this.mBoundsXMax - halfWidth)),
                Math.max(this.mBoundsYMin + halfHeight, Math.min(pCenterY, this.mBoundsYMax - halfHeight)));
    }
}

package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the engine's Scene: the root entity of what the camera shows. It has a
 * background (not drawn) and an optional child scene, which is updated with it and offered each
 * touch first; then the registered touch areas (last registered first), then the scene touch
 * listener.
 */
public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private Scene mChildScene;
    private IOnSceneTouchListener mOnSceneTouchListener;

    public void setBackground(final Background pBackground) {
    }

    public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
    }

    public Scene getChildScene() {
        return this.mChildScene;
    }

    public void setChildScene(final Scene pChildScene) {
        this.mChildScene = pChildScene;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        this.mOnSceneTouchListener = pOnSceneTouchListener;
    }

    /** Kept only: touches are not bound to the area or listener that took the down. */
    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
    }

    /** Kept only: touches are not bound to the area or listener that took the down. */
    public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (this.mChildScene != null) {
            this.mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    /** Returns true if the touch was taken. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (this.mChildScene != null && this.mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        // Copy: an area may unregister areas (or switch scenes) while it handles the touch.
        final ITouchArea[] areas = this.mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = areas.length - 1; i >= 0; i--) {
            if (areas[i].contains(x, y)) {
                final float[] local = areas[i].convertSceneCoordinatesToLocalCoordinates(x, y);
                if (areas[i].onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}

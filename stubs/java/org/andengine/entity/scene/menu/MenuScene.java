package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the engine's MenuScene: a scene of menu items (its position offsets them). A touch
 * on an item is taken, and a touch-up there calls the click listener with the item as added; a
 * touch on no item is left to the parent scene. As in the engine, a hidden item still takes
 * touches until it is unregistered.
 */
public class MenuScene extends CameraScene {
    private final List<IMenuItem> mMenuItems = new ArrayList<>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;

    public MenuScene(final Camera pCamera) {
        super(pCamera);
    }

    public void addMenuItem(final IMenuItem pMenuItem) {
        this.mMenuItems.add(pMenuItem);
        // A decorator is no entity of its own: the item it wraps goes into the tree.
        final IEntity entity = pMenuItem instanceof ScaleMenuItemDecorator
                ? ((ScaleMenuItemDecorator) pMenuItem).getMenuItem() : pMenuItem;
        this.attachChild(entity);
    }

    /** The item takes no more touches. */
    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return this.mMenuItems.remove(pTouchArea);
    }

    /** The items keep the positions the game gives them, so there is nothing to lay out. */
    public void buildAnimations() {
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    @Override
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        for (int i = this.mMenuItems.size() - 1; i >= 0; i--) {
            final IMenuItem item = this.mMenuItems.get(i);
            if (item.contains(x, y)) {
                if (!pSceneTouchEvent.isActionUp() || this.mOnMenuItemClickListener == null) {
                    return true;
                }
                final float[] local = item.convertSceneCoordinatesToLocalCoordinates(x, y);
                return this.mOnMenuItemClickListener.onMenuItemClicked(this, item, local[0], local[1]);
            }
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }

    /**
     * Stand-in for the engine's menu click listener; returns true to take the touch.
     */
    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}

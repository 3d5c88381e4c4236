package com.priteria.dogrun.extras;

import com.priteria.dogrun.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Window shown before play on the tutorial levels 1 to 3; it carries that level's tutorial panel.
 * Hiding the window hides the panel with it.
 */
public class StartWindow extends Sprite {

	private final VertexBufferObjectManager vbom;

	public StartWindow(VertexBufferObjectManager vbo) {
		super(0, 0, ResourcesManager.getInstance().start_window_region, vbo);
		this.vbom = vbo;
	}

	/**
	 * Places the window at the camera's centre, shows the tutorial tile for the level (1 to 3) on
	 * it and attaches it to the scene.
	 */
	public void display(int level, Scene scene, Camera camera) {
		setPosition(camera.getCenterX(), camera.getCenterY());
		TiledSprite tutorial = new TiledSprite(getWidth() / 2, getHeight() / 2,
				ResourcesManager.getInstance().tutorial_stars_region, vbom);
		tutorial.setCurrentTileIndex(level - 1);
		attachChild(tutorial);
		scene.attachChild(this);
	}
}

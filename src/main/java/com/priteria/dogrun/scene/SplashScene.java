package com.priteria.dogrun.scene;

import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image at the centre of the screen while the menu is prepared.
 */
public class SplashScene extends BaseScene
{
	@Override
	public void createScene()
	{
		attachChild(new Sprite(400, 240, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed()
	{
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		detachSelf();
		dispose();
	}
}

/*
 * Shows the main menu: a background sprite under a child menu of four sprite buttons.
 * onMenuItemClicked switches on the button ids to open level selection through SceneManager or to
 * call the activity's more-games, rate or share action. The back key ends the process.
 */
package com.priteria.dogrun.scene;

import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.manager.ResourcesManager;
import com.priteria.dogrun.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	private MenuScene menuChildScene;
	
	/**
	 * Item ids run from 0 to 3. onMenuItemClicked switches on them, so each button must be built
	 * with its matching id.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_MORE = MENU_PLAY +1;
	private final int MENU_RATE = MENU_PLAY +2;
	private final int MENU_SHARE = MENU_PLAY +3;


	public MainMenuScene()
	{
				
	}
	
	@Override
	public void createScene()
	{
		createBackground();
		createMenuChildScene();
	}
	
	@Override
	public void onBackKeyPressed()
	{
		// System.exit stops the whole process, not just this scene.
		System.exit(0);
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		// The click sound plays for every tap, before the id is checked.
		ResourcesManager.getInstance().clickSound.play();
		switch(pMenuItem.getID())
		{
			case MENU_PLAY:
				//Load Level Scene
				SceneManager.getInstance().createLevelScene();
				
				
				return true;
			case MENU_MORE:
				//Acceso MoreGame Activity
				ResourcesManager.getInstance().activity.moregame();
				
				return true;
			case MENU_RATE:
				ResourcesManager.getInstance().activity.rate();

				return true;
			case MENU_SHARE:
				ResourcesManager.getInstance().activity.share(); 

			return true;
			default:
				// Any other id is reported as not handled.
				return false;
		}
	}
	
	private void createBackground()
	{
		setBackground(new Background(Color.BLUE));
		attachChild(new Sprite(400, 240, resourcesManager.menu_background_region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
	}
	
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		// Item positions below are offsets from this origin, so play lands at (635, 400) on
		// screen.
		menuChildScene.setPosition(400, 240);
		
		// The decorator scales a button to 1.2 while it is selected and back to 1 when it is
		// released.
		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom),1.2f, 1);
		final IMenuItem moreMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MORE, resourcesManager.more_region, vbom),1.2f, 1);
		final IMenuItem rateMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RATE, resourcesManager.rate_region, vbom),1.2f, 1);
		final IMenuItem shareMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHARE, resourcesManager.share_region, vbom),1.2f, 1);

		menuChildScene.addMenuItem(moreMenuItem);
		menuChildScene.addMenuItem(shareMenuItem);
		menuChildScene.addMenuItem(rateMenuItem);
		menuChildScene.addMenuItem(playMenuItem);
		
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		// Positions are set after buildAnimations, which lays items out through the menu animator,
		// so these coordinates replace that layout.
		playMenuItem.setPosition(235,160);
		rateMenuItem.setPosition(235,85);
		shareMenuItem.setPosition(77,130);
		moreMenuItem.setPosition(62, 60);
		
		menuChildScene.setOnMenuItemClickListener(this);
		
		setChildScene(menuChildScene);
	}

}

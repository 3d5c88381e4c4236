/*
 * Shows the game-over screen: a blue background, a dithered score-menu sprite, a game-over sprite
 * and a menu child scene with four scaled buttons (replay, more, rate, share). A click plays the
 * click sound, then branches on the item ID: replay goes through SceneManager to a new game scene,
 * and the other three call methods on the activity. The back key goes to the level scene. The
 * scene reports itself as SCENE_MENU.
 */
package com.priteria.dogrun.scene;

import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.constants.GameConstants;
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

public class GameOverScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	
	private MenuScene menuChildScene;
	/**
	 * These IDs are given to the SpriteMenuItem constructors and matched again in
	 * onMenuItemClicked.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_MORE = 1;
	private final int MENU_RATE = 2;
	private final int MENU_SHARE = 3;
	private Sprite gameover;
	
	/**
	 * lvl starts at 1 and is only read here; the replay button is hidden only when lvl is at least
	 * GameConstants.LEVELS.
	 */
	private int lvl = 1;
	

	@Override
	public void createScene() 
	{
		createBackground();
		createMenuChildScene();
		// The game-over sprite is attached to this scene, not to the menu child scene.
		gameover = new Sprite(400, 400, resourcesManager.gameover_region, vbom);
		attachChild(gameover);
	}
	
	@Override
	public void onBackKeyPressed() 
	{		
		SceneManager.getInstance().loadLevelScenefromScore(engine);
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
		// The click sound plays for every item, even one with an unknown ID that returns false.
		ResourcesManager.getInstance().clickSound.play();
		switch(pMenuItem.getID())
		{
		case MENU_PLAY:			
			SceneManager.getInstance().loadGameScenefromScore(engine);
			return true;
		case MENU_MORE:					
			ResourcesManager.getInstance().activity.moregame();
			return true;
		case MENU_RATE:					
			ResourcesManager.getInstance().activity.rate();
			return true;
		case MENU_SHARE:					
			ResourcesManager.getInstance().activity.share();
			return true;
		default:
			return false;
		}
	}
	
	private void createBackground() 
	{
		setBackground(new Background(Color.BLUE));
		attachChild(new Sprite(400, 240, resourcesManager.scoremenu_region, vbom){
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);

						// Dithering is turned on after the normal draw setup each time this
						// background sprite draws.
						pGLState.enableDither();
					}
				});
	
	}

	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);	
		// The menu scene is moved to (400, 40), so the item positions set below count from that
		// point.
		menuChildScene.setPosition(400, 40);
		
		IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.replay_region, vbom), 1.2f, 1);
		IMenuItem moreMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MORE, resourcesManager.more_region, vbom), 1.2f, 1);
		IMenuItem rateMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RATE, resourcesManager.rate_region, vbom), 1.2f, 1);
		IMenuItem shareMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHARE, resourcesManager.share_region, vbom), 1.2f, 1);
		menuChildScene.addMenuItem(moreMenuItem);
		menuChildScene.addMenuItem(rateMenuItem);
		menuChildScene.addMenuItem(shareMenuItem);
		menuChildScene.addMenuItem(playMenuItem);
		
		// Positions are set after buildAnimations so they replace any layout the menu animator
		// gives.
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
		
		playMenuItem.setPosition(235, 140);
		rateMenuItem.setPosition(235, 65);
		shareMenuItem.setPosition(77, 120);
		moreMenuItem.setPosition(62, 50);
		menuChildScene.setOnMenuItemClickListener(this);
		// This check must come after playMenuItem is created, since it hides that item.
		if(lvl >= GameConstants.LEVELS){
			playMenuItem.setVisible(false);
		}
		// The menu becomes the child scene, so it draws above this scene and takes its touches.
		setChildScene(menuChildScene);
	}

}

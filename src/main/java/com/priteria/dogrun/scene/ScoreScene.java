/*
 * Shows the result screen after a level: a banner, a delayed sound and three star sprites that
 * reflect the level's stored status. Below them is a menu to continue, leave, or reach the
 * more-games, rate and share actions. createScene builds the background and menu first, then reads
 * the current level from SceneManager and its status from the database, and passes that status to
 * attachStars. The last level, LEVELS or above, gets a congratulation banner, applause, and a
 * finish button in place of play. lvl caches the current level and is reloaded from SceneManager
 * wherever it is used.
 */
package com.priteria.dogrun.scene;

import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;
import com.priteria.dogrun.manager.SceneManager;
import com.priteria.dogrun.manager.myDatabase;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class ScoreScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	private Sprite levelcomplete ;
	private TiledSprite star1 ;
	private TiledSprite star2 ;
	private TiledSprite star3 ;

	private MenuScene menuChildScene;
	
	/**
	 * Item ids run from 0 to 4, and finish takes the id after share.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_MORE = MENU_PLAY +1;
	private final int MENU_RATE = MENU_PLAY +2;
	private final int MENU_SHARE = MENU_PLAY +3;
	private final int MENU_FINISH = MENU_PLAY +4;
	
	private int lvl = 1;

	public ScoreScene()
	{

	}
	
	@Override
	public void createScene()
	{
		createBackground();
		createMenuChildScene();
		// The database is opened just for this one read and closed before the stars are built.
		myDatabase myDB = new myDatabase(this.activity.getBaseContext());
		lvl =SceneManager.getInstance().getCurrentLevel();
		String myReturn = myDB.getLevelStatus(lvl);
		myDB.close();
		attachStars(myReturn);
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
	
	/**
	 * Picks the banner and sound from the current level, then sets each star's tile. A status of
	 * '2', '3' or '4' puts status minus one stars on tile 0, left to right, and the rest on tile
	 * 1. Any other string, '1' included, leaves all three on tile 1.
	 */
	private void attachStars(String starsCount){
		
		if (SceneManager.getInstance().getCurrentLevel()<GameConstants.LEVELS)
		{
			levelcomplete = new Sprite(400, 400,resourcesManager.levelcomplete_region, vbom);
			// This is a one-shot timer: after 0.1 seconds the callback removes its own handler, so
			// the sound plays only once.
			this.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler)
				{
	                ScoreScene.this.unregisterUpdateHandler(pTimerHandler);
	                ResourcesManager.getInstance().scoreSound.setVolume(4);
	                ResourcesManager.getInstance().scoreSound.play();
	    	    }
				}));
		} else
		{
			levelcomplete = new Sprite(400, 400,resourcesManager.congratulation_region, vbom);
			this.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler)
				{
	                ScoreScene.this.unregisterUpdateHandler(pTimerHandler);
	                ResourcesManager.getInstance().applauseSound.play();
	    	    }
				}));
		}
		// The stars sit 100 pixels apart in a row below the banner at (400, 400).
		star1 = new TiledSprite(450, 300,resourcesManager.complete_stars_region, vbom);
		star2 = new TiledSprite(550, 300,resourcesManager.complete_stars_region, vbom);
		star3 = new TiledSprite(650, 300,resourcesManager.complete_stars_region, vbom);
		
		attachChild(levelcomplete);
		attachChild(star1);
		attachChild(star2);
		attachChild(star3);
		// For example, status '3' gives the tiles 0, 0, 1.
		if (starsCount.equals("2"))
		{
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(1);
			star3.setCurrentTileIndex(1);

		} else if (starsCount.equals("3"))
		{
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(0);
			star3.setCurrentTileIndex(1);
		} else if (starsCount.equals("4"))	
		{
			star1.setCurrentTileIndex(0);
			star2.setCurrentTileIndex(0);
			star3.setCurrentTileIndex(0);
			
		} else
		{
			star1.setCurrentTileIndex(1);
			star2.setCurrentTileIndex(1);
			star3.setCurrentTileIndex(1);
		}
		
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		ResourcesManager.getInstance().clickSound.play();
		switch(pMenuItem.getID())
		{
			case MENU_PLAY:
				//Load Game Scene!
				lvl =SceneManager.getInstance().getCurrentLevel();
				// Play advances to the next level, so finishing level 7 sets 8. Play takes taps
				// only while lvl is below LEVELS, so the new level never passes LEVELS.
				SceneManager.getInstance().setLevel(lvl+1);
				SceneManager.getInstance().loadGameScenefromScore(engine);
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
			case MENU_FINISH:
				// Finish returns to level selection, the same as the back key.
				SceneManager.getInstance().loadLevelScenefromScore(engine);
			return true;
			default:
				return false;
		}
	}
	
	private void createBackground()
	{
		setBackground(new Background(Color.BLUE));
		attachChild(new Sprite(400, 240, resourcesManager.scoremenu_region, vbom)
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
		// Item positions below are offsets from this origin, so play and finish land at (635, 180)
		// on screen.
		menuChildScene.setPosition(400, 40);
	
		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom),1.2f, 1);
		final IMenuItem finishMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_FINISH, resourcesManager.finish_region, vbom),1.2f, 1);
		final IMenuItem moreMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MORE, resourcesManager.more_region, vbom),1.2f, 1);
		final IMenuItem rateMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RATE, resourcesManager.rate_region, vbom),1.2f, 1);
		final IMenuItem shareMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHARE, resourcesManager.share_region, vbom),1.2f, 1);

		menuChildScene.addMenuItem(moreMenuItem);
		menuChildScene.addMenuItem(rateMenuItem);
		menuChildScene.addMenuItem(shareMenuItem);
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(finishMenuItem);
		
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		// Finish and play share one position. The visibility settings below decide which one
		// shows, and the hidden one is unregistered so that it takes no taps.
		finishMenuItem.setPosition(235,140);
		playMenuItem.setPosition(235,140);
		rateMenuItem.setPosition(235,65);
		shareMenuItem.setPosition(77,120);
		moreMenuItem.setPosition(62, 50);
		
		// Finish starts hidden, and only the last level swaps it in.
		finishMenuItem.setVisible(false);
		menuChildScene.setOnMenuItemClickListener(this);
		
		 // lvl is read here too because createScene builds the menu before it sets lvl.
		 lvl =SceneManager.getInstance().getCurrentLevel();
		
		if (lvl>=GameConstants.LEVELS)
			{
				playMenuItem.setVisible(false);
				finishMenuItem.setVisible(true);
			}
		// On the last level play loses its touch area, and otherwise finish does, so only the
		// visible one of the two can be tapped.
		menuChildScene.unregisterTouchArea(lvl>=GameConstants.LEVELS ? playMenuItem : finishMenuItem);
		

		setChildScene(menuChildScene);
		
	}

}

/*
 * Builds the level-select screen. Each level's status is read from myDatabase and picks a button
 * texture. Level buttons are laid out in 5x5 pages, 800 px apart, on a menu child scene. Paging
 * moves the child scene 800 px sideways, by tapping a transparent strip at a screen edge or by a
 * horizontal swipe; the arrow sprites are shown or hidden to match the page bounds. Clicking a
 * level stores its ID as the current level in SceneManager and loads the game scene. Each status
 * read is also appended to the shared static LEVEL_STATUS list.
 */
package com.priteria.dogrun.scene;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.SceneManager;
import com.priteria.dogrun.manager.myDatabase;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class HighscoreScene extends BaseScene implements ScrollDetector.IScrollDetectorListener,IOnSceneTouchListener,MenuScene.IOnMenuItemClickListener
{
	private MenuScene menuChildScene = null;
	private SurfaceScrollDetector scrollDetector = null;
	private ClickDetector clickDetector = null;
	private boolean swipe = false;
	
	/**
	 * This is used as the page bound in ScrollLevel; createMenuChildScene adds one when
	 * GameConstants.LEVELS is more than 50.
	 */
	private int LEVEL_NUM_PAGES = 2;
	
	private int LEVEL_ROWS_PER_SCREEN = 5;
	
	/**
	 * Static and shared: one entry is added per level button built, in level order.
	 */
	public static List<String> LEVEL_STATUS = new ArrayList<String>();
	private ITextureRegion TextureStatus;
	private Sprite left, right;
	private HUD gameHUD;

	@Override
	public void createScene() 
	{
		createBackground();
		createHUD();
		createMenuChildScene();					
		setOnSceneTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	    
	}
	
	private void createBackground() 
	{
		attachChild(new Sprite(400, 240, resourcesManager.level_background_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);

				pGLState.enableDither();
			}
		});	
	}
	
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);	
		menuChildScene.setPosition(0, 0);
				
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
			
		// Both base values come from the hs_region size. For a 100x100 region, XPosition = (870 -
		// 125*5)/2 = 122.5 and YPosition = 380 - (480 - 160*5)/5 = 380 + 64 = 444.
		float XPosition = (870f - ((resourcesManager.hs_region.getWidth() + 25) * 5))/2;
		float YPosition = 380 - (480 - ( (resourcesManager.hs_region.getHeight() + 60) * 5)) / 5;
		
		Log.e("a",XPosition+"-"+YPosition);
			
		float XPos = XPosition + (resourcesManager.hs_region.getWidth() / 2);
		float YPos = YPosition - (resourcesManager.hs_region.getHeight() / 2);
		int MenuID = 1;
		float f = (resourcesManager.hs_region.getWidth() / 2);
		
		// For example, 60 levels gives pg = 60 - 2*5*5 = 10, so the page count rises to 3.
		int pg = GameConstants.LEVELS - (LEVEL_NUM_PAGES*LEVEL_ROWS_PER_SCREEN*5);
		if(pg > 0) LEVEL_NUM_PAGES++;
				
		//CREATE PAGES AND LEVELS BUTTON//
			
		for(int z = 0; z < 2;z++){	
			for (int y = 0; y < 5; y++)	{
				for(int x = 0; x < 5;x++){
					String sStatus = "";
					// A new database helper is opened and closed for each level. If an
					// SQLiteException occurs, sStatus stays empty and the level shows the lock
					// texture.
					myDatabase myDB = new myDatabase(activity.getBaseContext());         
					try{   
						sStatus=myDB.getLevelStatus(MenuID);
					}
					catch(SQLiteException e1){ Log.e("DB","Database doesn't exist"); 
					}
					finally{ myDB.close(); }    
					// IDs above the level count get no button, but MenuID still increases so the
					// IDs stay lined up with the grid slots.
					if(MenuID <= GameConstants.LEVELS){
						// Status "4", "3", "2" and "1" map to hs3, hs2, hs1 and hs. Anything else,
						// including an empty string, shows the lock texture.
						if(sStatus.equals("4")){
							TextureStatus = resourcesManager.hs3_region;
						}else if(sStatus.equals("3")){
							TextureStatus = resourcesManager.hs2_region;
						}else if(sStatus.equals("2")){
							TextureStatus = resourcesManager.hs1_region;
						}else if(sStatus.equals("1")){
							TextureStatus = resourcesManager.hs_region;
						}else{
							TextureStatus = resourcesManager.hslock_region;
						}
						LEVEL_STATUS.add(sStatus);					
						IMenuItem levelMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MenuID, TextureStatus, vbom), 1f,1f);
						// The number label has the same ID and sits inside the button, shifted 10
						// px left of its centre.
						final TextMenuItem tmenuItem = new TextMenuItem(MenuID,resourcesManager.font,MenuID + "", vbom);
						tmenuItem.setPosition(-10, 0);
						levelMenuItem.attachChild(tmenuItem);
						levelMenuItem.setPosition(XPos, YPos);
						menuChildScene.addMenuItem(levelMenuItem);					
						// Each row below is one region height plus 30 px lower.
						YPos = YPos  - resourcesManager.hs_region.getHeight() - 30;
					}
					MenuID++;
			}
			// After a column, x moves right by the region width plus 25 and y goes back to the top
			// row.
			XPos = resourcesManager.hs_region.getWidth() + XPos + 25;
			YPos = YPosition  - (resourcesManager.hs_region.getHeight() / 2);
		}
			// The next page starts exactly 800 px further right, so one ScrollLevel step brings it
			// into view.
			float XPosScreen = XPosition + ((z+1) * 800);
			float YPosScreen = YPosition - (resourcesManager.hs_region.getHeight() / 2);          			   					
			XPos = XPosScreen + (resourcesManager.hs_region.getWidth() / 2);
			YPos = YPosScreen;
		}
		
     menuChildScene.setOnMenuItemClickListener(this);
 
	setChildScene(menuChildScene);	

	}
	
	public void createHUD(){
    	gameHUD = new HUD();
        
    	left = new Sprite(80,290,resourcesManager.LeftHUD,vbom);
    	right = new Sprite(720,290,resourcesManager.RightHUD,vbom);
    	
    	// The left arrow starts hidden because the first page is showing.
    	left.setVisible(false);
    	
    	attachChild(left);
    	attachChild(right);
	    
    	// Scroll Levels //
    	
    	Rectangle lefttoucharea = new Rectangle(40, 240, 80, 480, vbom) {
		     @Override
		     public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		          if (pSceneTouchEvent.isActionUp()) {
		               ScrollLevel(false);          
		          }
		         return true;                             
		     }
		     
		     };
		     lefttoucharea.setColor(0, 0, 0, 0);
		     
		     Rectangle righttoucharea = new Rectangle(760, 240, 80, 480, vbom) {
		     @Override
		     public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		          if (pSceneTouchEvent.isActionUp()) {
		               ScrollLevel(true);          
		          }
		         return true;                             
		     }
		     
		     };		           
		     righttoucharea.setColor(0, 0, 0, 0);
		     
		     registerTouchArea(lefttoucharea);
		     attachChild(lefttoucharea);
		     
		     registerTouchArea(righttoucharea);
		     attachChild(righttoucharea);
    }
	
	public void ScrollLevel(boolean direction)
	{
		if(direction)
		{			
			// Moving forward is allowed while x is in (-(pages-1)*800, 0]. With 2 pages, x goes
			// from 0 to -800 and then stops. The right arrow hides once x < -(pages-2)*800, which
			// for 2 pages is any x below 0.
			if(this.getChildScene().getX() <= 0 && this.getChildScene().getX() > (LEVEL_NUM_PAGES-1) * 800 * -1)
			{
				this.getChildScene().setX(this.getChildScene().getX() - 800f);
				if(this.getChildScene().getX() < (LEVEL_NUM_PAGES-2) * 800 * -1) right.setVisible(false);
					left.setVisible(true);			
			}
		}
		else
		{
			// Moving back works only off the first page. The left arrow hides once x is back to 0
			// or more.
			if(this.getChildScene().getX() < 0)
			{
				this.getChildScene().setX(this.getChildScene().getX() + 800f);
				if(this.getChildScene().getX() >= 0) left.setVisible(false);
				right.setVisible(true);
				
			}
		}
	}
		
	@Override
	public void onBackKeyPressed() 
	{
		SceneManager.getInstance().loadMenuScene(engine);
	}
	
	@Override
	public SceneManager.SceneType getSceneType() 
	{
		return SceneManager.SceneType.SCENE_LEVEL;
	}
	
	@Override
	public void disposeScene() 
	{
		// Clearing the HUD and centring the camera at (400, 240) puts the camera back for the next
		// scene.
		camera.setHUD(null);
		camera.setCenter(400, 240);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if(scrollDetector == null)
		{
			// The scroll detector is made on the first touch and then reused for every later
			// touch.
			scrollDetector = new SurfaceScrollDetector(this);
		}
		
		scrollDetector.onManagedTouchEvent(pSceneTouchEvent);

 		// swipe is true from down until the drag turns a page or the touch lifts, so scroll events
 		// page only during a live touch.
 		switch(pSceneTouchEvent.getAction()){
 	          case TouchEvent.ACTION_DOWN:         
 	                swipe = true; 
 	                break;
 	          case TouchEvent.ACTION_UP:
 	                swipe = false; 
 	                break;
 		}
		return true;
	}
	

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,float pDistanceX, float pDistanceY) 
	{
	}
	

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,float pDistanceX, float pDistanceY) 
	{
		if(this.swipe){
			// onScroll fires repeatedly during one drag. Only the first step that moves sideways
			// pages, so one drag turns one page, up to the bounds.
			if(pDistanceX < 0)
			{
				// A negative x step moves one page forward and a positive one moves back. Clearing
				// swipe stops further paging until the next touch-down.
				ScrollLevel(true);	
				this.swipe = false;
			}
			else if(pDistanceX > 0)
			{
				ScrollLevel(false);
				this.swipe = false;
			}
		}
	}
	

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,float pDistanceX, float pDistanceY) 
	{
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,float mX, float mY) 
	{
		
		// Each button's ID is its 1-based level number, so it is passed on as the level to load.
		SceneManager.getInstance().setLevel(pMenuItem.getID());
		SceneManager.getInstance().loadGameScene(engine); 
		
		return true;
	}
}

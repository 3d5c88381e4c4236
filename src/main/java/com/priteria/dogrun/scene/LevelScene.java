/*
 * Builds the level-selection screen: a grid of numbered level tiles spread over several
 * camera-wide pages, plus arrow sprites and edge tap zones for paging. createScene makes the
 * background, then the arrows and edge zones, then the menu child scene. Each tile in that child
 * scene shows the level's stored status, read from the database. Paging moves the whole child
 * scene 800 pixels at a time through ScrollLevel, which is reached from edge taps or from a
 * horizontal drag seen by the scroll detector. LEVEL_STATUS is filled while the tiles are built,
 * and onMenuItemClicked checks it to decide whether a tapped level may start.
 */
package com.priteria.dogrun.scene;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;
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

public class LevelScene extends BaseScene implements ScrollDetector.IScrollDetectorListener,IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener
{
	private MenuScene menuChildScene = null;
	/**
	 * Holds the status string of each built tile at index menu id minus one. It is static, so
	 * every instance shares it, and it is refilled on each build.
	 */
	public static List<String> LEVEL_STATUS = new ArrayList<String>();
	private SurfaceScrollDetector scrollDetector = null;
	private ClickDetector clickDetector = null;
	private ITextureRegion TextureStatus;
	private boolean swipe = false;
	private Sprite left;
	private Sprite right;
	private HUD gameHUD;
	/**
	 * The layout and ScrollLevel's bounds both use this page count. createMenuChildScene resets it
	 * and may raise it.
	 */
	private int LEVEL_NUM_PAGES = 5;

	@Override
	public void createScene()
	{
		createBackground();
		createHUD();
		createMenuChildScene();
		
		this.setOnSceneTouchListener(this);
        // Binding on action-down sends a finger's later moves and lift to the touch area or scene
        // listener it first went down on.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		
	}
	
	private void createBackground()
	{
		attachChild(new Sprite(400, 240, resourcesManager.level_background_region, vbom)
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
		menuChildScene.setPosition(0, 0);
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
		
		String sStatus;
		float XPosition;
		float YPosition;
		float XPos ;
		float YPos ;
		float XPosScreen;
		
		// This is the left margin that centres one page's columns: the camera width minus the
		// columns' total width (tile width plus horizontal padding each), halved. For example, a
		// width of 800 with 100-pixel tiles, padding of 20 and 5 columns gives (800 - 600) / 2 =
		// 100.
		XPosition = (GameConstants.CAMERA_WIDTH-((resourcesManager.level_region.getWidth()+GameConstants.LEVEL_PADDING_X)*GameConstants.LEVEL_COLUMNS_PER_SCREEN))/2;
		// This is the top edge of the grid. The vertical space left after the rows, with one
		// padding added back, is halved and taken from 530. YPos then steps down from here row by
		// row.
		YPosition = 530 - ((GameConstants.CAMERA_HEIGHT-((resourcesManager.level_region.getHeight()+GameConstants.LEVEL_PADDING_Y)*GameConstants.LEVEL_ROWS_PER_SCREEN)+GameConstants.LEVEL_PADDING_Y))/2;
		// Positions are tile centres, so the first tile sits half a tile right of the margin and
		// half a tile below the top edge.
		XPos = XPosition + resourcesManager.level_region.getWidth()/2 ;
		YPos = YPosition - resourcesManager.level_region.getHeight()/2 ;
		XPosScreen = XPosition;
		int MenuID = 1;
		// It is reset before the count check so that a rebuild cannot keep raising the page count.
		LEVEL_NUM_PAGES = 5;
		float textPosition = resourcesManager.level_region.getWidth()/2;
		// Statuses are indexed by menu id, so start from an empty list on every build
		LEVEL_STATUS.clear();
		// This adds at most one page when the levels outnumber what five pages hold. With 3 rows
		// and 5 columns, five pages hold 75 tiles, so 80 levels make 6 pages.
		if ((GameConstants.LEVELS - (LEVEL_NUM_PAGES*GameConstants.LEVEL_ROWS_PER_SCREEN*GameConstants.LEVEL_COLUMNS_PER_SCREEN))>0)
			LEVEL_NUM_PAGES++;
		// Every slot takes the next MenuID in row order, page by page. Slots whose id is past
		// LEVELS add no tile and no status.
		for (int z = 0; z < LEVEL_NUM_PAGES; z++)
		{
			for (int y = 0; y < GameConstants.LEVEL_ROWS_PER_SCREEN; y++)
			{
				for (int x = 0; x < GameConstants.LEVEL_COLUMNS_PER_SCREEN; x++)
				{
						//Check if Level has been unlocked
			            sStatus ="";
						myDatabase myDB = new myDatabase(activity.getBaseContext());
						try
						{
							// A database is opened for each tile and closed even if it throws. Then
							// sStatus stays "" and the tile shows locked. The "" is still stored,
							// so list indexes stay aligned with ids.
							sStatus= myDB.getLevelStatus(MenuID);
						} catch (SQLiteException e)
						{
							Log.e("DB", "Database doesn't exist");
						} finally
						{
							myDB.close();
						}

						if (MenuID <=GameConstants.LEVELS)
						{
							// Statuses '1' to '4' pick the four unlocked tile regions in rising
							// order. Any other string, including the empty one left by a failed
							// read, shows the lock.
							if (sStatus.equals("4"))
								TextureStatus = resourcesManager.level3_region;
							else if (sStatus.equals("3"))
									TextureStatus = resourcesManager.level2_region; 
							else if (sStatus.equals("2"))
									TextureStatus = resourcesManager.level1_region;
							else if (sStatus.equals("1"))
									TextureStatus = resourcesManager.level_region;
							else
									TextureStatus = resourcesManager.lock_region;
															
							LEVEL_STATUS.add(sStatus);
							IMenuItem levelMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MenuID, TextureStatus,vbom), 1f, 1f);
							
							
							// The number label has the tile's id but is only a child of the tile,
							// not a menu item, so taps arrive through the sprite item. Its
							// position is in the tile's local space.
							TextMenuItem tmenuItem = new TextMenuItem(MenuID, resourcesManager.font, ""+MenuID, vbom);
							tmenuItem.setPosition(textPosition, 50);
							levelMenuItem.attachChild(tmenuItem);
							
							levelMenuItem.setPosition(XPos, YPos);
							menuChildScene.addMenuItem(levelMenuItem); 
							XPos = XPos + resourcesManager.level_region.getWidth() +GameConstants.LEVEL_PADDING_X; 
						}
						MenuID++;
				}
				// After a row, XPos returns to the page's first column and YPos drops by one tile
				// height plus padding.
				XPos = XPosScreen + resourcesManager.level_region.getWidth()/2 ; 
				YPos = YPos - resourcesManager.level_region.getHeight() - GameConstants.LEVEL_PADDING_Y;
			}
			// The next page starts one full camera width to the right at the same margin.
			// ScrollLevel brings it into view by moving the child scene left.
			XPosScreen = (XPosition+ (z+1)*GameConstants.CAMERA_WIDTH);
			YPos = YPosition - resourcesManager.level_region.getHeight()/2 ;
			XPos = XPosScreen + resourcesManager.level_region.getWidth()/2 ;
		}

		
		//Finish the MenuItem
		menuChildScene.setOnMenuItemClickListener(this);
		setChildScene(menuChildScene);
		
	}
	
	public void createHUD()
	{
		gameHUD = new HUD();
		
		// LEFT
		left = new Sprite(80, 290, resourcesManager.LeftHUD, vbom);
		
		// RIGHT
		right = new Sprite(720, 290, resourcesManager.RightHUD, vbom);

		// The grid opens on the first page, so only the forward arrow shows at first.
		left.setVisible(false);
	
		// The arrows hang on this scene, not on the menu child scene, so they stay put while the
		// pages move.
		attachChild(left);
		attachChild(right);
		
		// This is an invisible strip centred at x 40, 80 wide and 480 tall. A lift inside it pages
		// back, and it consumes every event it gets.
		Rectangle lefttoucharea = new Rectangle(40, 240, 80, 480, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionUp())
				{
					ScrollLevel(false);
				}
				return true;
			}
		};
		lefttoucharea.setColor(0, 0, 0, 0);
		
		// This is the mirror strip at the right edge; it pages forward.
		Rectangle righttoucharea = new Rectangle(760, 240, 80, 480, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{

				if (pSceneTouchEvent.isActionUp())
				{	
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
	
	/**
	 * Moves the child scene one 800-pixel page: true goes forward (X decreases), false goes back.
	 * Page k shows at X = -800k.
	 */
	public void ScrollLevel(boolean direction)
	{
		if (direction)
		{
			// Example with 6 pages: from X -3200 the move to -4000 passes the check. -4000 is
			// below -(6-2)*800 = -3200, so the right arrow hides, and the next forward call fails
			// the check.
			if (this.getChildScene().getX()<= 0 && this.getChildScene().getX() > ((LEVEL_NUM_PAGES-1)*800*-1))
			{
				this.getChildScene().setX(this.getChildScene().getX()-800);
				if (this.getChildScene().getX()<((LEVEL_NUM_PAGES-2)*800*-1))
				{
					right.setVisible(false);
				}
				left.setVisible(true);
						
			} 
		} else
		{
			// From -800 the move lands on 0, which hides the left arrow. Going back always leaves
			// a later page, so the right arrow returns.
			if (this.getChildScene().getX()<0)
			{
				this.getChildScene().setX(this.getChildScene().getX()+800);
				if (this.getChildScene().getX()>=0)
				{
					left.setVisible(false);
				}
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
		camera.setHUD(null);
		camera.setCenter(400, 240);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		// The detector is made on the first touch and then fed every event, which is how drags
		// reach onScroll.
		if(scrollDetector == null)
			scrollDetector = new SurfaceScrollDetector(this);
		scrollDetector.onManagedTouchEvent(pSceneTouchEvent);
		switch(pSceneTouchEvent.getAction())
		{
			case TouchEvent.ACTION_DOWN:
				// swipe is true from a finger's down until its drag turns a page or it lifts, so
				// onScroll ignores scrolls outside a press.
				swipe = true;
				break;
			case TouchEvent.ACTION_UP:
				swipe = false;
				break;
		}
		return true;
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY)
	{
        //do nothing
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY)
	{
		if (swipe)
		{
			// A leftward drag (negative X) pages forward. Each drag turns at most one page, and
			// ScrollLevel's bounds stop paging at either end.
			if (pDistanceX < 0) 
			{			
				ScrollLevel(true);
				swipe = false;
			} else if (pDistanceX >0)
			{
				ScrollLevel(false);
				swipe = false;
			}
		}
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY)
	{
		//do nothing
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,float pMenuItemLocalY)
	{
		// Ids are 1-based, hence the minus one. Only the four statuses that draw a non-lock tile
		// start a level; a tap on a locked tile does nothing but still returns true.
		if (LEVEL_STATUS.get(pMenuItem.getID()-1).equals("1") ||LEVEL_STATUS.get(pMenuItem.getID()-1).equals("2")||LEVEL_STATUS.get(pMenuItem.getID()-1).equals("3")||LEVEL_STATUS.get(pMenuItem.getID()-1).equals("4") )
		{
			ResourcesManager.getInstance().clickSound.play();
			SceneManager.getInstance().setLevel(pMenuItem.getID());
			SceneManager.getInstance().loadGameScene(engine);
		}
		return true;
	}
}

/*
 * Runs one level of a side-scrolling runner: it builds the parallax background, the HUD with touch
 * controls, a Box2D world, and a track of randomly ordered chunks loaded from level assets, then
 * drives play until the player dies or reaches the home sprite. The field gMode is the shared
 * state that every touch handler, per-frame update and contact callback checks before acting, so
 * input and collisions only count while playing. createScene must run createPhysics before
 * loadingMap, because every ground and obstacle body is created in physicsWorld. Deaths flow from
 * the contact listener into Player.onDie, and a win flows from the home sprite's per-frame
 * collision check into unLockLevel and the score scene.
 */
package com.priteria.dogrun.scene;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.constants.Action;
import com.priteria.dogrun.constants.EnemySensors;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.extras.StartWindow;
import com.priteria.dogrun.manager.ResourcesManager;
import com.priteria.dogrun.manager.SceneManager;
import com.priteria.dogrun.manager.myDatabase;
import com.priteria.dogrun.object.Block;
import com.priteria.dogrun.object.Bullet;
import com.priteria.dogrun.object.Enemy;
import com.priteria.dogrun.object.Player;
import com.priteria.dogrun.object.Tower;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

/**
 * Scene for a running level; it also listens for scene touches so the first tap can start play and
 * a later tap can resume from pause.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener{

	//---------------------------------------------
	    // CONSTANTS
	    //---------------------------------------------
		private static final int STATE_START = 0;
	    /**
	     * Game states held in gMode: 0 waits for the first tap, 1 is live play, 2 is paused, 3 is
	     * won and 4 is game over; most callbacks act only in state 1.
	     */
	    private static final int STATE_PLAY = 1;
	    private static final int STATE_PAUSED = 2;
	    private static final int STATE_WIN = 3;
	    private static final int STATE_GAMEOVER = 4;
	   
	    /**
	     * XML tag and attribute names read from each chunk file by the entity loader in loadChunk.
	     */
	    private static final String TAG_ENTITY = "entity";
	    private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	    private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	    private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	   
	    
	    //---------------------------------------------
	    // VARIABLES
	    //---------------------------------------------

	    private HUD gameHUD;
	    /**
	     * Score and level labels on the HUD; scoreText is rewritten by addToScore on each pickup.
	     */
	    private Text scoreText;
	    private Text LevelText;
	    /**
	     * screenText serves as the "Start Game!!" prompt and later as the "Paused!!" banner, and
	     * is moved to the camera centre each time it is shown.
	     */
	    private Text gameOverText,screenText;
	    
	    /**
	     * Intro window shown instead of screenText for levels 1 to 3; it is only created for those
	     * levels, so other code touches it only when getLevel() is below 4.
	     */
	    private StartWindow startWindow;
	    /**
	     * Starts in the waiting state; the first touch down in onSceneTouchEvent moves it to play.
	     */
	    private int gMode = STATE_START;
	    /**
	     * Created in createPhysics and registered as an update handler, so the scene's
	     * setIgnoreUpdate(true) also stops the physics step.
	     */
	    private PhysicsWorld physicsWorld;
	    private int score = 0;
	   
	    private Player player;
	    private Enemy enemy;
	    /**
	     * Set while the left control strip is held; the strip's per-frame update turns it into
	     * fast or normal running.
	     */
	    private boolean isTouchedFlag = false;
	    /**
	     * Right-strip jump input: touchActive means a press is still held, and isJumpFlag means a
	     * short tap ended and a normal jump is pending for the next frame.
	     */
	    private boolean isJumpFlag   = false;
	    /**
	     * A press on the right strip held longer than this many milliseconds triggers a high jump
	     * instead of a normal jump.
	     */
	    private long touchMaxTime  = 200;  // ms held before a high jump
	    private boolean touchActive = false;
	    private long touchStarted = 0;
	    private long touchEnded = 0;

	    /**
	     * Width in pixels of the chunk most recently parsed, written by the "level" tag loader
	     * inside loadChunk.
	     */
	    private int lastChunkWidth = 0;
	    /**
	     * level is the 1-based level number from SceneManager, and bgSet (1 to 5) picks which
	     * ground and background textures are used.
	     */
	    private int level = 1;
	    private int bgSet = 1;
	    /**
	     * chunkStartX is the running x at which the next chunk is placed, and padding is the
	     * number of 100 px ground tiles laid between chunks.
	     */
	    private int chunkStartX = 0;
	    private int padding = 0;
	    
	
	    /**
	     * Builds the whole level in a fixed order and leaves the scene frozen until the first
	     * touch starts play.
	     */
	    @Override
	    public void createScene()
	    {
	       // bgSet steps up every 10 levels: 1 to 10 gives 1, 11 to 20 gives 2, 21 to 30 gives 3,
	       // 31 to 40 gives 4, and anything above 40 gives 5; for example level 27 uses set 3.
	       level = getLevel();
	       if(level>40){
	        	bgSet = 5;
	        }else if(level>30){
	        	bgSet = 4;
	        }else if(level>20){
	        	bgSet = 3;
	        }else if(level>10){
	    	 	bgSet = 2;    
	        }else{
	     	bgSet = 1;     
	        }
	        
	        if(bgSet>5){
	        	bgSet=5;
	        }
	        
	       // Background and HUD come first; physics must exist before loadingMap creates bodies,
	       // and screenText is attached after the map so it is drawn above the level objects.
	       createBackground(level);
	       createHUD(level);
	       createPhysics();
	       loadingMap(level);
	  	   createscreenText();
	  	   screenText.setText("Start Game!!");
	       // Levels 1 to 3 show the intro window; later levels show only the centred "Start
	       // Game!!" text.
	       if(level<4){	       
	       startWindow = new StartWindow(vbom);
	       startWindow.display(level,GameScene.this, camera);
	       startWindow.setVisible(true);
	       }else{
	    	   screenText.setVisible(true);   
	       }	       
	    
	       // Freezes all updates of the scene, including physics and the player, until
	       // onSceneTouchEvent switches to play.
	       setIgnoreUpdate(true);
	       setOnSceneTouchListener(this);
	    
	    }
	   
	    /**
	     * Reads the current level from SceneManager on every call rather than caching it.
	     */
	    public int getLevel() {
	    	return  SceneManager.getInstance().getCurrentLevel(); 
	   }


	    /**
	     * Hides the HUD first, since the HUD belongs to the shared camera and would otherwise stay
	     * on top of the level selection scene.
	     */
	    @Override
	    public void onBackKeyPressed()
	    {
	    	camera.getHUD().setVisible(false);
	        SceneManager.getInstance().loadLevelScene(engine);
	      
	    }
	   
	    @Override
	    public SceneManager.SceneType getSceneType()
	    {
	        return SceneManager.SceneType.SCENE_GAME;
	    }
	   
	    /**
	     * Music is paused in any state, but the scene only switches to paused from live play, so a
	     * pause during start, win or game over changes nothing else.
	     */
	    @Override
	    public void onPause() {        
	    	if(ResourcesManager.getInstance().music.isPlaying())ResourcesManager.getInstance().music.pause();
	    	if(gMode == STATE_PLAY){
	    		gMode = STATE_PAUSED;
	    		setIgnoreUpdate(true);
	        	camera.getHUD().setVisible(false);
	        	// The camera has usually scrolled away from its start, so the banner is re-centred
	        	// on where the camera is now.
	        	screenText.setPosition(camera.getCenterX(), camera.getCenterY());
	        	screenText.setText("Paused!!");
	        	screenText.setVisible(true);
	    	}
	    }

	    /**
	     * Resumes music if it is silent, and leaves the paused state only when the game is
	     * actually paused; in any other state the game state is left alone.
	     */
	    @Override
	    public synchronized void onResume() {
	        super.onResume();
	        System.gc();
	        if(!ResourcesManager.getInstance().music.isPlaying())ResourcesManager.getInstance().music.resume();
	        if(gMode == STATE_PAUSED){
	        	gMode = STATE_PLAY;
	        	setIgnoreUpdate(false);
	        	camera.getHUD().setVisible(true);
	        	screenText.setVisible(false);
	        }
	    }

	    /**
	     * Losing window focus during play pauses the game the same way the pause button does.
	     */
	    @Override
	    public synchronized void onWindowFocusChanged(final boolean pHasWindowFocus) {
	        super.onWindowFocusChanged(pHasWindowFocus);
	        if (!pHasWindowFocus) {
	            if(gMode == STATE_PLAY){ 
	            	onPause();
	            }
	        }
	    }
	    

	    /**
	     * Puts the shared camera back to a neutral state (no HUD, no chase entity, centre 400,240)
	     * before detaching and disposing the scene, so the next scene does not inherit this
	     * level's view.
	     */
	    @Override
	    public void disposeScene()
	    {
	        camera.setHUD(null);
	        camera.setChaseEntity(null);
	        camera.setCenter(400, 240);
	       
	        ResourcesManager.getInstance().music.stop();
	       
	        detachSelf();
	        dispose();
	    }

		/**
		 * A touch down in the waiting state starts the run: ads are hidden, updates and music
		 * start, the intro is hidden and the HUD is shown; a touch down while paused resumes.
		 */
		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

			if (pSceneTouchEvent.isActionDown()) {
				if(gMode == STATE_START){
					resourcesManager.activity.hideAds();
					setIgnoreUpdate(false);
					player.setRunning();
					gMode = STATE_PLAY;
					ResourcesManager.getInstance().music.play();
				    if(getLevel()<4){
				      startWindow.setVisible(false);
				    }else{
				    	screenText.setVisible(false);
				    	// The text is switched to the pause banner here so it is ready to be shown
				    	// again later.
				    	screenText.setText("Paused!!");
				    }
				    camera.getHUD().setVisible(true);				
			    }else if(gMode == STATE_PAUSED){
			    	onResume();
			    }
			}
			// Returns false so the touch is not consumed and still reaches the HUD touch areas.
			return false;
		}
	    
	    
		/**
		 * Lays out the whole track: a starting strip of ground, the level's chunks in random order
		 * with ground padding between them, an ending strip of ground, the player, and the home
		 * sprite that ends the level.
		 */
		public void loadingMap(int levelID){	
	    	
	    
	    	// Six ground tiles at x 0, 100, ..., 500 form the start strip, so the first chunk
	    	// begins at x 500.
	    	chunkStartX = 500;
	    	int i;
	    	for(i=0;i<6;i++){
				CreateGround(i*100, 32);	
			}
			
	    	
	    	// Padding depends on the level band: 1 to 10, 11 to 20, 21 to 30, 31 to 40 and 41 to
	    	// 50 each take their own constant; for a level outside 1 to 50 padding keeps its
	    	// previous value, 0 on a fresh scene.
	    	if(levelID>=1 && levelID<=10){
	    		padding = GameConstants.PADDING_BACKGROUND1;
	    	}else if(levelID>=11&& levelID<=20){
	    		padding = GameConstants.PADDING_BACKGROUND2;
	    	}else if(levelID>=11&& levelID<=30){
	    		padding = GameConstants.PADDING_BACKGROUND3;
	    	}else if(levelID>=11&& levelID<=40){
	    		padding = GameConstants.PADDING_BACKGROUND4;
	    	}else if(levelID>=11&& levelID<=50){
	    		padding = GameConstants.PADDING_BACKGROUND5;
	    	}
	    	
	    	// LEVEL is indexed by levelID - 1, and each entry lists 1-based chunk ids that also
	    	// index TOTAL_WIDTH and TOTAL_POINT with id - 1.
	    	int[] levelTiles = GameConstants.LEVEL[levelID-1];
	    	int settingwidth = 0;
	    	int rndNumber;
	    	
	    	for(i=0;i<levelTiles.length;i++){
	    		settingwidth += GameConstants.TOTAL_WIDTH[levelTiles[i]-1];
	    	}
	    	
	    	// Camera width is the sum of the chunk widths plus padding between chunks plus 1000;
	    	// for example two chunks of 1200 and 800 with padding 3 give 2000 + 1*3*100 + 1000 =
	    	// 3300.
	    	int width = settingwidth + (levelTiles.length-1)*padding*100;
	    	
	    	int height = GameConstants.CAMERA_HEIGHT;
	    	width +=1000;
	    	camera.setBounds(0,0,width,height); // here we set camera bounds
			camera.setBoundsEnabled(true);
			// Copy of the chunk ids so each one can be drawn at random and removed, placing every
			// chunk exactly once in a shuffled order.
			List<Integer> chunks = new ArrayList<Integer>();
	    	
			for(i=0;i<levelTiles.length;i++){
	    		chunks.add(levelTiles[i]);  
	    	}
			
	    	for(i=0;i<levelTiles.length;i++){
	    		rndNumber = 0;
	    		// randInt is inclusive on both ends, so any remaining index can be picked; with
	    		// one chunk left, index 0 is used directly.
	    		if(chunks.size()>1)rndNumber =randInt(0, chunks.size()-1);
	    		// loadChunk parses the chunk file synchronously, and its "level" tag sets
	    		// lastChunkWidth, so chunkStartX can only advance after this call returns.
	    		loadChunk(chunks.get(rndNumber),chunkStartX);
	    		chunks.remove(rndNumber);
	    		// Example: chunkStartX 500 and a chunk 1200 wide move it to 1700; with padding 2,
	    		// tiles go at 1800 and 1900 and chunkStartX ends at 1900.
	    		chunkStartX += lastChunkWidth;
				if(i<levelTiles.length){
					// Ground tiles at 100 px steps from chunkStartX fill the gap before the next
					// chunk.
					for(int a=1;a<=padding;a++){
						CreateGround(chunkStartX+a*100, 32);	
					}
					chunkStartX += padding*100;
				}
	    	}
	    	
	    	// Levels above 5 create the player in speed-run mode.
	    	boolean speedrun = false;
	    	if(levelID>5)speedrun = true;
	    	
	    	// The player's onDie override turns a death into the game-over sequence; the state
	    	// check means only the first death report takes effect, because gMode leaves play
	    	// immediately.
	    	player = new Player(80, 122, vbom, camera, physicsWorld,speedrun) {
	    		
				@Override
				public void onDie(){
					if (gMode == STATE_PLAY){ 
						gMode = STATE_GAMEOVER;
						camera.getHUD().setVisible(false);
						ResourcesManager.getInstance().dieSound.play();
						player.death();					
						// Moves the player sprite from its current y down to -200 over 2 seconds;
						// only when that finishes is the sprite hidden and the game-over scene
						// created.
						MoveYModifier moveY = new MoveYModifier(2, player.getY(), -200)
						   {
							   @Override
							   protected void onModifierFinished(IEntity pItem)
							   {
								   super.onModifierFinished(pItem);
								  
								   player.setVisible(false);
								   SceneManager.getInstance().creategameoverScene(engine);
							   }
						   }; 
						  player.registerEntityModifier(moveY);
					    }
			}
	        };

	    	attachChild(player);
	    	
	    	// Five ground tiles at width-400, width-300, ..., width form the ending strip under
	    	// the home sprite.
	    	for(i=1;i<6;i++){
				CreateGround(width-500+i*100, 32);	
			}
	    	// The home sprite checks overlap with the player every frame; on contact it stops the
	    	// run, records the result via unLockLevel and opens the score scene.
	    	Sprite Home = new Sprite(width-70,135, resourcesManager.home_region, vbom) {
			    
		    	@Override
		    	protected void onManagedUpdate(float pSecondsElapsed) {
		  	    super.onManagedUpdate(pSecondsElapsed);
		  	    if(player.collidesWith(this)){
		  	    	ResourcesManager.getInstance().music.stop();
		  	    	ResourcesManager.getInstance().winSound.play();	
		  	    	player.stopRunning();
		  	    	unLockLevel(levelID); 
		  	    	camera.getHUD().setVisible(false);
		  	    	SceneManager.getInstance().createscoreScene(engine);
		  	    	// Called on the home sprite itself, so it stops updating and the win branch
		  	    	// runs only once.
		  	    	setIgnoreUpdate(true);
					gMode = STATE_WIN;
		  	    }
		  	   
		    	}
		    };
	    	
	    	
	    	attachChild(Home);
	    }
	      
	    /**
	     * Spawns a bullet moving left, placed 350 px right of the camera centre plus the tower
	     * body's physics position, and 100 above that body's y.
	     */
	    private void TowerShoot(float x,float y){
	    	
	    	Bullet bullet = new Bullet(camera.getCenterX()+x+350, y+100 , vbom, camera, physicsWorld,Action.MOVELEFT) {
				@Override
				public void onDestroy() {
				}
			};
			attachChild(bullet);	
	    }
	    
	    /**
	     * Places one static ground tile; the sprite has no physics connector because a static body
	     * never moves, so sprite and body stay aligned.
	     */
	    private void CreateGround(int x,int y){
	    	
	    	// Fixture with density 0, elasticity 0.01 and friction 0.5, the same values loadChunk
	    	// uses for its ground pieces.
	    	final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f);
	    	Sprite ground;    	    

	    	// Sets 1 to 4 pick their own ground texture; any other bgSet falls through to set 5.
	    	// The body is tagged "ground" for the contact listener.
	    	if(bgSet==1){
	    		ground = new Sprite(x,y, resourcesManager.ground1_region, vbom);
	        	final Body body = PhysicsFactory.createBoxBody(physicsWorld, ground , BodyType.StaticBody, FIXTURE_DEF);
		        body.setUserData("ground");
	    	}else if(bgSet==2){
	    		ground = new Sprite(x,y, resourcesManager.ground2_region, vbom);
	    		final Body body = PhysicsFactory.createBoxBody(physicsWorld, ground , BodyType.StaticBody, FIXTURE_DEF);
		        body.setUserData("ground");
	    	}else if(bgSet==3){
	    		ground = new Sprite(x,y, resourcesManager.ground3_region, vbom);
	    		final Body body = PhysicsFactory.createBoxBody(physicsWorld, ground , BodyType.StaticBody, FIXTURE_DEF);
		        body.setUserData("ground");
	    	}else if(bgSet==4){
	    		ground = new Sprite(x,y, resourcesManager.ground4_region, vbom);
	    		final Body body = PhysicsFactory.createBoxBody(physicsWorld, ground , BodyType.StaticBody, FIXTURE_DEF);
		        body.setUserData("ground");
	    	}else{
	    		ground = new Sprite(x,y, resourcesManager.ground5_region, vbom);
	    		final Body body = PhysicsFactory.createBoxBody(physicsWorld, ground , BodyType.StaticBody, FIXTURE_DEF);
		        body.setUserData("ground");
	    	}
	       	        
			attachChild(ground);
	      
		
	    }
	     
	    /**
	     * Parses one chunk asset synchronously and attaches each described object to this scene,
	     * with x shifted by StartCoor so the chunk lands at its place on the track.
	     */
	    private void loadChunk(int chunkID,int StartCoor)
	    {
	        final SimpleLevelLoader levelLoader = new SimpleLevelLoader(vbom);
	       
	        final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f);
	       
	        // The root "level" tag only reports the chunk width into lastChunkWidth, and returns
	        // the scene so that every entity loaded below it is attached to this scene.
	        levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>("level"){
	            @Override
	            public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException  {
					lastChunkWidth = SAXUtils.getIntAttributeOrThrow(pAttributes, "width");
		            return GameScene.this;
		           
	            }
	        });
	       
	        levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(TAG_ENTITY){
	            @Override
	            public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException{
	            	
	                // Only x is offset by the chunk's start; y is taken as written in the file.
	                final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X)+StartCoor;
	                final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
	                final String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);
	                Sprite levelObject = null;
	               

	                // Each ground kind picks the texture that matches bgSet, with any set other
	                // than 1 to 4 using set 5, and tags the body "ground".
	                if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND)) {
	                	
	                if(bgSet==1){
	                	levelObject = new Sprite(x, y, resourcesManager.ground1_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==2){
	                	levelObject = new Sprite(x, y, resourcesManager.ground2_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==3){
	                	levelObject = new Sprite(x, y, resourcesManager.ground3_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==4){
	                	levelObject = new Sprite(x, y, resourcesManager.ground4_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else{
	                	levelObject = new Sprite(x, y, resourcesManager.ground5_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }
	                
	                	                
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND_L)){
	                	
	                if(bgSet==1){
	                	levelObject = new Sprite(x, y, resourcesManager.lground1_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==2){
	                	levelObject = new Sprite(x, y, resourcesManager.lground2_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==3){
	                	levelObject = new Sprite(x, y, resourcesManager.lground3_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==4){
	                	levelObject = new Sprite(x, y, resourcesManager.lground4_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else{
	                	levelObject = new Sprite(x, y, resourcesManager.lground5_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }    
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND_R)){
	                
	                if(bgSet==1){
	                	levelObject = new Sprite(x, y, resourcesManager.rground1_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==2){
	                	levelObject = new Sprite(x, y, resourcesManager.rground2_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==3){
	                	levelObject = new Sprite(x, y, resourcesManager.rground3_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else if(bgSet==4){
	                	levelObject = new Sprite(x, y, resourcesManager.rground4_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }else{
	                	levelObject = new Sprite(x, y, resourcesManager.rground5_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("ground");
	                }
	                
	                    
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLOCKLINE)){
	                	
	                	// Blocklines and blocks use the block collision category and mask from
	                	// GameConstants, so they collide only with the fixtures that mask allows;
	                	// a contact with a blockline kills the player.
	                	levelObject = new Sprite(x, y, resourcesManager.blockline_region, vbom);
	                	// Arguments: density 0, elasticity 0, friction 0, not a sensor, the block's
	                	// category and mask, group 0.
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, 
	                			PhysicsFactory.createFixtureDef(0.0f, 0f, 0f, false, GameConstants.CATEGORYBIT_BLOCK, GameConstants.MASKBITS_BLOCK, (short) 0x0000));
		                body.setUserData("blockline");
	                    
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLOCK)){
	                	
	                	levelObject = new Sprite(x, y, resourcesManager.block_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody,
	                			PhysicsFactory.createFixtureDef(0.0f, 0f, 0f, false, GameConstants.CATEGORYBIT_BLOCK, GameConstants.MASKBITS_BLOCK, (short) 0x0000));
		                body.setUserData("block");
	                    
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BRIKS)){
	                	// This type reuses the block texture with the ordinary ground fixture and
	                	// is tagged "block" like a plain block.
	                	levelObject = new Sprite(x, y, resourcesManager.block_region, vbom);
	                	final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject , BodyType.StaticBody, FIXTURE_DEF);
		                body.setUserData("block");
	                	
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BRIKSDOWN)){
	                	// Tagged "briksdown" so that a player contact makes it dynamic after 0.2
	                	// s; the connector updates position but not rotation, so once it falls the
	                	// sprite follows the body without turning.
	                	levelObject = new Sprite(x, y, resourcesManager.blockdown_region, vbom);
	                    final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject, BodyType.StaticBody, FIXTURE_DEF);
	                    body.setUserData("briksdown");
	                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(levelObject, body, true, false));
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CACTUS)){
	                    // Cactus and hydrant bodies are both tagged "obstacle", which the contact
	                    // listener treats as deadly.
	                    levelObject = new Sprite(x, y, resourcesManager.cactus_region, vbom);
	                    final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject, BodyType.StaticBody, FIXTURE_DEF);
	                    body.setUserData("obstacle");
	                    
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HYDRANT)){	               
	                	
	                	levelObject = new Sprite(x, y, resourcesManager.hydrant_region, vbom);
	                    final Body body = PhysicsFactory.createBoxBody(physicsWorld, levelObject, BodyType.StaticBody, FIXTURE_DEF);
	                    body.setUserData("obstacle");
	                    
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TOWER)){
	                	
	                	// Tower, Block and Enemy create their own bodies; their callbacks are left
	                	// empty here, and the scene reacts to them through their sensor fixtures
	                	// in the contact listener.
	                	levelObject = new Tower(x, y , vbom, camera, physicsWorld) {     						
	                		@Override
	                		public void onShoot() {	                
	                		}	
	                	};
	                	
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLOCKDOWN)){
	                	
	                	levelObject = new Block(x, y , vbom, camera, physicsWorld) {     						
	                		@Override
	                		public void onShoot() {	                
	                		}	
	                	};
	                		                	
	                }else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_MONSTER)){
	                	
	                levelObject  = new Enemy(x,y, vbom, camera, physicsWorld) {
	    					
	    				
	    					@Override
	    					public void onDie() {
	    					}
	    				};
	    				
	    			} else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BONE)) {
	    				
	    				// Collectibles have no physics body; each one tests sprite overlap with
	    				// the player every frame, adds its score once, then hides itself and stops
	    				// its own updates so it cannot score again.
	    				levelObject = new Sprite(x, y, resourcesManager.bone_region, vbom){
	    			    	@Override
	    			    	protected void onManagedUpdate(float pSecondsElapsed) {
	    			    	  
	    			  	    super.onManagedUpdate(pSecondsElapsed);
	    			  	    if(player.collidesWith(this)){	  	    	
	    			  	    	ResourcesManager.getInstance().eatSound.play();
	    			  	    	addToScore(GameConstants.BoneScore);
	    			  	    	setVisible(false);
	    			  	    	setIgnoreUpdate(true);
	    			  	    }	  	   
	    				 }
	    				};
	    				
	    				// Scales from 1 to 1.3 over one second and restarts, giving a repeating
	    				// pulse.
	    				levelObject.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1f, 1f, 1.3f)));
	    				
	    			} else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_MACARON)) {
	    				
	    				 // Draws 0 to 4 inclusive: values 1 to 4 pick a coloured macaron, and 0
	    				 // picks the plain one; every variant gives the same MacaronScore.
	    				 int randMacaron = randInt(0, 4);
	    				 
	    				 if(randMacaron ==1){
	    				 levelObject = new Sprite(x, y, resourcesManager.macaronblue_region, vbom){
		    			    	@Override
		    			    	protected void onManagedUpdate(float pSecondsElapsed) {		    			    	  
		    			  	    super.onManagedUpdate(pSecondsElapsed);
		    			  	    if(player.collidesWith(this)){	  	    	
		    			  	    	ResourcesManager.getInstance().eatSound.play();
		    			  	    	addToScore(GameConstants.MacaronScore);
		    			  	    	setVisible(false);
		    			  	        setIgnoreUpdate(true);	    			  	        
		    			  	    }		    			  	   
		    				 }
		    				};
		    				} else if(randMacaron ==2 ){

		    					levelObject = new Sprite(x, y, resourcesManager.macaronpurple_region, vbom){
		    		    	@Override
		    		    	protected void onManagedUpdate(float pSecondsElapsed) {		    		    	  
		    		  	    super.onManagedUpdate(pSecondsElapsed);
		    		  	    if(player.collidesWith(this)){	  	    	
		    		  	    	ResourcesManager.getInstance().eatSound.play();
		    		  	    	addToScore(GameConstants.MacaronScore);
		    		  	    	setVisible(false);
		    		  	        setIgnoreUpdate(true);	    			  	        
		    		  	    }		    			  	   
		    			 }
		    			};
		    					
		    						
		    				 }else if(randMacaron ==3){

		    					 levelObject = new Sprite(x, y, resourcesManager.macaronorange_region, vbom){
			    		    	@Override
			    		    	protected void onManagedUpdate(float pSecondsElapsed) {		    		    	  
			    		  	    super.onManagedUpdate(pSecondsElapsed);
			    		  	    if(player.collidesWith(this)){	  	    	
			    		  	    	ResourcesManager.getInstance().eatSound.play();
			    		  	    	addToScore(GameConstants.MacaronScore);
			    		  	    	setVisible(false);
			    		  	        setIgnoreUpdate(true);	    			  	        
			    		  	    }		    			  	   
			    			 }
			    			};
			    					 			    				
		    				 }else if(randMacaron ==4){	
		    					 
		    					 levelObject = new Sprite(x, y, resourcesManager.macarongreen_region, vbom){
		    		    	@Override
		    		    	protected void onManagedUpdate(float pSecondsElapsed) {	
		    		  	    super.onManagedUpdate(pSecondsElapsed);
		    		  	    if(player.collidesWith(this)){	  	    	
		    		  	    	ResourcesManager.getInstance().eatSound.play();
		    		  	    	addToScore(GameConstants.MacaronScore);
		    		  	    	setVisible(false);
		    		  	        setIgnoreUpdate(true);
		    		  	    }
		    		    	}
		    				};					 
		    				 }else{
		    					 				 
		    					levelObject = new Sprite(x, y, resourcesManager.macaron_region, vbom){
		    		    	@Override
		    		    	protected void onManagedUpdate(float pSecondsElapsed) {		    		    	  
		    		  	    super.onManagedUpdate(pSecondsElapsed);
		    		  	    if(player.collidesWith(this)){	  	    	
		    		  	    	ResourcesManager.getInstance().eatSound.play();
		    		  	    	addToScore(GameConstants.MacaronScore);
		    		  	    	setVisible(false);
		    		  	        setIgnoreUpdate(true);	    			  	        
		    		  	    }		    			  	   
		    			 }
		    			};
		    					 				
		    				 }
		    				 levelObject.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1f, 1f, 1.3f)));
		    				 
	    			}else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COOKIES)){
		    				 levelObject = new Sprite(x, y, resourcesManager.cookies_region, vbom){
			    		    	@Override
			    		    	protected void onManagedUpdate(float pSecondsElapsed) {		    		    	  
			    		  	    super.onManagedUpdate(pSecondsElapsed);
			    		  	    if(player.collidesWith(this)){	  	    	
			    		  	    	ResourcesManager.getInstance().eatSound.play();
			    		  	    	addToScore(GameConstants.CookiesScore);
			    		  	    	setVisible(false);
			    		  	        setIgnoreUpdate(true);	    			  	        
			    		  	    }		    			  	   
			    			 }
			    			};
			    				 levelObject.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1f, 1f, 1.3f)));
	    				 	    				
	    			}else if(type.equals(GameConstants.TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CAKE)) {
	    				 levelObject = new Sprite(x, y, resourcesManager.cake_region, vbom){
			    		    	@Override
			    		    	protected void onManagedUpdate(float pSecondsElapsed) {			    		    	  
			    		  	    super.onManagedUpdate(pSecondsElapsed);
			    		  	    if(player.collidesWith(this)){	  	    	
			    		  	    	ResourcesManager.getInstance().eatSound.play();
			    		  	    	addToScore(GameConstants.CakeScore);
			    		  	    	setVisible(false);
			    		  	        setIgnoreUpdate(true);	  
			    		  	    }		    			  	   
			    			 }
			    			};
			    			 levelObject.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1f, 1f, 1.3f)));
	    				
	    			}else {
	                	  // Any type string not handled above aborts the load of the chunk.
	                	  throw new IllegalArgumentException();
	                }
	               
	               
	                // Culling lets the engine skip drawing the object while it is outside the
	                // camera view.
	                levelObject.setCullingEnabled(true);
	               
	                return levelObject;
	            }
	        });
	       
	        // Chunk files are read from the assets folder as "level/<id>.lvl", for example
	        // "level/7.lvl" for chunk 7.
	        levelLoader.loadLevelFromAsset(activity.getAssets(), "level/"+chunkID+".lvl");
	    }
	   
	    /**
	     * Builds the game-over label; displayGameOverText reads gameOverText, so this must run
	     * first.
	     */
	    private void createGameOverText()
	    {
	        gameOverText = new Text(0, 0, resourcesManager.font, "Game Over!!", vbom);
	    }
	    
	    /**
	     * Creates the centred prompt hidden; createScene or onPause decide when it becomes
	     * visible.
	     */
	    private void createscreenText()
	    {
	        screenText = new Text(0, 0, resourcesManager.font, "Start Game!!", vbom);
	        screenText.setPosition(camera.getCenterX(), camera.getCenterY());
	        screenText.setVisible(false);
	        attachChild(screenText);
	    }
	    
	    /**
	     * Stops the camera chase so the label, positioned at the current camera centre, stays in
	     * view, and switches to the game-over state.
	     */
	    private void displayGameOverText()
	    {
	        camera.setChaseEntity(null);
	        gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
	        attachChild(gameOverText);
	        gMode = STATE_GAMEOVER;
	    }
	   
	    /**
	     * Builds the HUD on the shared camera: score and level labels, a pause button, and two
	     * invisible full-height strips at the screen edges that act as run and jump controls.
	     */
	    private void createHUD(int level){
	    
	        gameHUD = new HUD();
	       
	        Sprite PointHUD = new Sprite(20, 420, resourcesManager.PointHUD, vbom);
	    	PointHUD.setAnchorCenter(0, 0);
		       	
	        gameHUD.attachChild(PointHUD);

	        // CREATE SCORE TEXT
	        scoreText = new Text(PointHUD.getWidth()+35, 414, resourcesManager.font, "0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
	        scoreText.setAnchorCenter(0, 0);
	        scoreText.setText("0");
	        gameHUD.attachChild(scoreText);
	        
	        
	        LevelText = new Text(790, 412, resourcesManager.font, "0123456789", new TextOptions(HorizontalAlign.RIGHT), vbom);
	       	LevelText.setAnchorCenter(0, 0);
	       	LevelText.setText(""+level);
	       	
	       	// The level label's right edge is kept at x 780 whatever its width; the level icon is
	       	// then placed 15 px to its left, so with a label 30 wide and an icon 60 wide the label
	       	// sits at 750 and the icon at 675.
	       	LevelText.setPosition(780 - LevelText.getWidth(),412);
	       	
	       	gameHUD.attachChild(LevelText);
	       	
	       	Sprite levelHUD = new Sprite(775-LevelText.getWidth(), 420, resourcesManager.LevelHUD, vbom);
	       	levelHUD.setAnchorCenter(0, 0);
	       	levelHUD.setPosition(765-LevelText.getWidth()-levelHUD.getWidth(), 420);
	       	gameHUD.attachChild(levelHUD);
	        // Pause Button
	        Sprite pause = new Sprite(400, 32, resourcesManager.PauseHUD, vbom) {
	        	@Override
	        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {   
	        	    onPause();
	                return true;
	        	}
	        };
	        gameHUD.registerTouchArea(pause);
	        gameHUD.attachChild(pause);
	        
	        
	        // Controllers
	        Sprite left = new Sprite(80, 32, resourcesManager.LeftHUD, vbom);
	        Sprite right = new Sprite(720, 32, resourcesManager.RightHUD, vbom);
	                
	        gameHUD.attachChild(left);
	        gameHUD.attachChild(right);
	        	        
	        // Left strip centred at (75,240), 150 by 480; a press sets isTouchedFlag and a release
	        // clears it, only while playing.
	        Rectangle lefttoucharea = new Rectangle(75, 240, 150, 480, vbom) {
	        	@Override
	        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {   
	                if(gMode == STATE_PLAY){	                
	                	if (pSceneTouchEvent.isActionDown()) {
	                		isTouchedFlag = true;
	                	}                
		                if (pSceneTouchEvent.isActionUp()) {
		                	isTouchedFlag = false;
		                }
		            }
	                return true;
	        	}
	        	@Override
	        	protected void onManagedUpdate(float pSecondsElapsed){
	        		if(gMode == STATE_PLAY){
	        			if (isTouchedFlag) {
	        				 player.setFastRun(); 
	                	}else{
	                		player.setNormalRun();
	                	}
	        		}
	        	    super.onManagedUpdate(pSecondsElapsed);
	        	}
	        }; 
	        
	        // Fully transparent, so the strip is invisible but still receives touches.
	        lefttoucharea.setColor(0f,0f,0f,0f);
	        
	        // Right strip: a press records the start time, and a release before the high-jump time
	        // has fired queues a normal jump.
	        Rectangle righttoucharea = new Rectangle(725, 240, 150, 480, vbom) {
	        	@Override
	        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {   
	                if(gMode == STATE_PLAY){
	                	if (pSceneTouchEvent.isActionDown()){
	                		touchStarted = System.currentTimeMillis();
	                		touchActive = true;
	                	}
		                if (pSceneTouchEvent.isActionUp()) {
		                	if(touchActive){
		                		touchActive = false;
		                		isJumpFlag = true;
		                		touchEnded = System.currentTimeMillis();
		                	}
		                
		                }
	                
	                }
	                return true;
	        	}
	        	
	        	@Override
	        	protected void onManagedUpdate(float pSecondsElapsed){
	        		
	        		if(gMode == STATE_PLAY){
        				if((System.currentTimeMillis()-touchStarted)>touchMaxTime && touchActive){
        					player.highjump();
        					touchActive = false;
        					isJumpFlag = false;
        				}else if(isJumpFlag && !touchActive){
        					isJumpFlag = false;
        					player.jump();
        				}
	        		}
	        	    super.onManagedUpdate(pSecondsElapsed);
	        	}
	        }; 
	        
	        righttoucharea.setColor(0f,0f,0f,0f);
	        
	        gameHUD.registerTouchArea(lefttoucharea);
	        gameHUD.attachChild(lefttoucharea);
	        gameHUD.registerTouchArea(righttoucharea);
	        gameHUD.attachChild(righttoucharea); 
	       
	        // The HUD only appears in gameplay after setHUD; createScene's callers show or hide it
	        // via camera.getHUD().
	        camera.setHUD(gameHUD);
	   		
	    }
	    
	    /**
	     * Builds an auto-scrolling parallax background whose layers are drawn in attach order: a
	     * static back image, three hills or scenery layers, clouds for some sets, and a static
	     * front image.
	     */
	    private void createBackground(int levelID) {
		    
	    	setBackground(new Background(Color.BLACK));
	    	// Scroll speed 5 per second; each entity's factor scales it, so factor 0 stays still
	    	// and -2, -5, -8, -10, -14 move progressively faster.
	    	AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
			setBackground(autoParallaxBackground); 
			
			
		    // Sets 3, 4 and 5 have their own back image; sets 1 and 2 share background1_region.
		    if(bgSet==3){
		      Sprite parallaxLayerBackSprite = new Sprite(0, 0, resourcesManager.background3_region,vbom);
		      parallaxLayerBackSprite.setOffsetCenter(0, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite));
		      Sprite parallaxLayerBackSprite2 = new Sprite(2, 0, resourcesManager.background3_region, vbom);
		      parallaxLayerBackSprite2.setOffsetCenter(1, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite2));
		      Sprite parallaxLayerBackSprite3 = new Sprite(4, 0, resourcesManager.background3_region, vbom);
		      parallaxLayerBackSprite3.setOffsetCenter(2, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite3));
			}else if(bgSet==4){
		      Sprite parallaxLayerBackSprite = new Sprite(0, 0, resourcesManager.background4_region,vbom);
		      parallaxLayerBackSprite.setOffsetCenter(0, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite));
		      Sprite parallaxLayerBackSprite2 = new Sprite(2, 0, resourcesManager.background4_region, vbom);
		      parallaxLayerBackSprite2.setOffsetCenter(2, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite2));
		      Sprite parallaxLayerBackSprite3 = new Sprite(4, 0, resourcesManager.background4_region, vbom);
		      parallaxLayerBackSprite3.setOffsetCenter(4, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite3));
			}else if(bgSet==5){
			  Sprite parallaxLayerBackSprite = new Sprite(0, 0, resourcesManager.background5_region,vbom);
			  parallaxLayerBackSprite.setOffsetCenter(0, 0);
			  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite));
			  Sprite parallaxLayerBackSprite2 = new Sprite(2, 0, resourcesManager.background5_region, vbom);
			  parallaxLayerBackSprite2.setOffsetCenter(2, 0);
			  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite2));
			  Sprite parallaxLayerBackSprite3 = new Sprite(4, 0, resourcesManager.background5_region, vbom);
			  parallaxLayerBackSprite3.setOffsetCenter(4, 0);
			  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite3));
		    }else{
		      Sprite parallaxLayerBackSprite = new Sprite(0, 0, resourcesManager.background1_region,vbom);
		      parallaxLayerBackSprite.setOffsetCenter(0, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite));
		      Sprite parallaxLayerBackSprite2 = new Sprite(1, 0, resourcesManager.background1_region, vbom);
		      parallaxLayerBackSprite2.setOffsetCenter(1, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite2));
		      Sprite parallaxLayerBackSprite3 = new Sprite(24, 0, resourcesManager.background1_region, vbom);
		      parallaxLayerBackSprite3.setOffsetCenter(2, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSprite3));  
		    }
	    	
		    if(bgSet==2){
		    	 Sprite parallaxLayer1Sprite = new Sprite(0, 127, resourcesManager.background2_layer1_region,vbom);
		    	 parallaxLayer1Sprite.setOffsetCenter(0, 0);
		    	 autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-2.0f, parallaxLayer1Sprite));
				 Sprite parallaxLayer2Sprite = new Sprite(0, 55, resourcesManager.background2_layer2_region, vbom);
				 parallaxLayer2Sprite.setOffsetCenter(0, 0);
				 autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-5.0f, parallaxLayer2Sprite));
				 Sprite parallaxLayer3Sprite = new Sprite(0, 60, resourcesManager.background2_layer3_region, vbom);
				 parallaxLayer3Sprite.setOffsetCenter(0, 0);
				 autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-8.0f, parallaxLayer3Sprite));
			 }else if(bgSet==3){
				  Sprite parallaxLayer1Sprite = new Sprite(0, 50, resourcesManager.background3_layer1_region,vbom);
				  parallaxLayer1Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-2.0f, parallaxLayer1Sprite));
				  Sprite parallaxLayer2Sprite = new Sprite(0, 50, resourcesManager.background3_layer2_region, vbom);
				  parallaxLayer2Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-5.0f, parallaxLayer2Sprite));
				  Sprite parallaxLayer3Sprite = new Sprite(0, 50, resourcesManager.background3_layer3_region, vbom);
				  parallaxLayer3Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-8.0f, parallaxLayer3Sprite));
			 }else if(bgSet==4){
				  Sprite parallaxLayer1Sprite = new Sprite(0, 50, resourcesManager.background4_layer1_region,vbom);
				  parallaxLayer1Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-2.0f, parallaxLayer1Sprite));
				  Sprite parallaxLayer2Sprite = new Sprite(0, 50, resourcesManager.background4_layer2_region, vbom);
				  parallaxLayer2Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-5.0f, parallaxLayer2Sprite));
				  Sprite parallaxLayer3Sprite = new Sprite(0, 50, resourcesManager.background4_layer3_region, vbom);
				  parallaxLayer3Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-8.0f, parallaxLayer3Sprite));
			 }else if(bgSet==5){
				  Sprite parallaxLayer1Sprite = new Sprite(0, 50, resourcesManager.background5_layer1_region,vbom);
				  parallaxLayer1Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-2.0f, parallaxLayer1Sprite));
				  Sprite parallaxLayer2Sprite = new Sprite(0, 50, resourcesManager.background5_layer2_region, vbom);
				  parallaxLayer2Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-5.0f, parallaxLayer2Sprite));
				  Sprite parallaxLayer3Sprite = new Sprite(0, 50, resourcesManager.background5_layer3_region, vbom);
				  parallaxLayer3Sprite.setOffsetCenter(0, 0);
				  autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-8.0f, parallaxLayer3Sprite));
			 }else{
			      Sprite parallaxLayer1Sprite = new Sprite(0, 50, resourcesManager.background1_layer1_region,vbom);
			      parallaxLayer1Sprite.setOffsetCenter(0, 0);
			      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-2.0f, parallaxLayer1Sprite));
			      Sprite parallaxLayer2Sprite = new Sprite(0, 50, resourcesManager.background1_layer2_region, vbom);
			      parallaxLayer2Sprite.setOffsetCenter(0, 0);
			      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-5.0f, parallaxLayer2Sprite));
			      Sprite parallaxLayer3Sprite = new Sprite(0, 50, resourcesManager.background1_layer3_region, vbom);
			      parallaxLayer3Sprite.setOffsetCenter(0, 0);
			      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-8.0f, parallaxLayer3Sprite));
			 }
		    
		    
			// Clouds are drawn only for sets 1, 2 and 4.
			if(bgSet<5 && bgSet != 3){
				 Sprite parallaxCloudSprite = new Sprite(0, GameConstants.CAMERA_HEIGHT-resourcesManager.cloud_region.getHeight()-70, resourcesManager.cloud_region,vbom);
				 parallaxCloudSprite.setOffsetCenter(0, 0);
				 autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-10.0f, parallaxCloudSprite));
				 Sprite parallaxCloud2Sprite = new Sprite(0, GameConstants.CAMERA_HEIGHT-resourcesManager.cloud_region.getHeight()-150, resourcesManager.cloud2_region, vbom);
				 parallaxCloud2Sprite.setOffsetCenter(0, 0);
				 autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(-14.0f, parallaxCloud2Sprite));
			}
		    
		    // Sets 3 and 4 have their own front image; sets 1, 2 and 5 use background1a_region.
		    if(bgSet==3){
		      Sprite parallaxLayerBackSpritea = new Sprite(0, 0, resourcesManager.background3a_region,vbom);
		      parallaxLayerBackSpritea.setOffsetCenter(0, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSpritea));
			}else if(bgSet==4){
		      Sprite parallaxLayerBackSpritea = new Sprite(0, 0, resourcesManager.background4a_region,vbom);
		      parallaxLayerBackSpritea.setOffsetCenter(0, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSpritea));
			}else{
		      Sprite parallaxLayerBackSpritea = new Sprite(0, 0, resourcesManager.background1a_region,vbom);
		      parallaxLayerBackSpritea.setOffsetCenter(0, 0);
		      autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0, parallaxLayerBackSpritea));	
			}     
			setBackgroundEnabled(true);
	  }

	  /**
	   * Adds the points and rewrites the HUD score text immediately.
	   */
	  private void addToScore(int points){
		    score += points;
		    scoreText.setText(""+score);
	   }
	
	  /**
	   * Returns a value from min to max inclusive; for example randInt(0, 4) calls nextInt(5) and
	   * yields 0 to 4. A new Random is created per call.
	   */
	  public static int randInt(int min, int max) {
	  		
	  		    return new Random().nextInt((max - min) + 1) + min;
	   } 
	  
	  /**
	   * Sums TOTAL_POINT over the level's chunk ids; for chunks [2, 5] it returns TOTAL_POINT[1] +
	   * TOTAL_POINT[4].
	   */
	  public int TotalPoint(int levelID){
		  	int point = 0;  
		  	for(int i=0;i<GameConstants.LEVEL[levelID-1].length;i++){  	
		      point += GameConstants.TOTAL_POINT[GameConstants.LEVEL[levelID-1][i]-1];
		  	}
		  	return point;
		  }
	   
	   /**
	    * Rates the finished level by score against TotalPoint and stores the rating, then opens
	    * the next level with "1"; it returns the last value myDatabase.unLockLevel returned, or 0
	    * if the first call failed.
	    */
	   private int unLockLevel(int levelID){
	        myDatabase myDB;
	        int myReturn=0;
	        String PointResult;
	        int TargetPoint = TotalPoint(levelID);
	        // Example with TargetPoint 1000: a score of 1000 or more stores "4", 600 to 999 stores
	        // "3", and below 600 stores "2".
	        if(score>=TargetPoint){
		       	 PointResult="4";
			}else if(score>=(TargetPoint-400)){
				 PointResult="3";
			}else{
				PointResult="2";
			}

	        try{
	               myDB = new myDatabase(activity.getBaseContext());  	          
	               myReturn = myDB.unLockLevel(levelID, PointResult);
	               if(level<GameConstants.LEVELS) myReturn = myDB.unLockLevel(levelID+1, "1");
	               myDB.close(); 
	        }catch (SQLiteException ex){
	               Log.e("DB", "Database doesn't exist");
	        }       
	        return myReturn;
	   } 
	   
	   /**
	    * Fixed 60 steps per second with gravity of 17 along negative y and sleeping disabled;
	    * registering it on the scene ties the physics step to the scene's update switch.
	    */
	   private void createPhysics()
	    {
	        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false);
	        physicsWorld.setContactListener(contactListener());
	        registerUpdateHandler(physicsWorld);
	    }
	   
	   /**
	    * All gameplay collisions are handled in beginContact; most checks expect the level object
	    * as fixture A and the player as fixture B, while the enemy patrol checks look at both
	    * fixtures.
	    */
	   private ContactListener contactListener()
	    {
	        return new ContactListener()
	        {
	           
	            @Override
	            public void beginContact(Contact contact)
	            {
	                    final Fixture fixtureA = contact.getFixtureA();
	                    final Fixture fixtureB = contact.getFixtureB();
	                    	                    
	                   
	                             // A blockline touching a fixture whose own user data is
	                             // "playerbody" kills the player while playing.
	                             if (fixtureB.getUserData()  != null) {
	                        	 
	                            if((fixtureA.getBody().getUserData().equals("blockline")) 
	                            		&& fixtureB.getUserData().toString() == "playerbody" && gMode == STATE_PLAY){
	                            	player.onDie();	                            	
	                            }
	                            
	                            
	                        }
	                        if(fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null){
	                            
	                          // Counts every contact on the player's body so Player can tell
	                          // whether it is standing; endContact undoes it under the same
	                          // conditions, keeping the count balanced.
	                          if(fixtureB.getBody().getUserData().equals("player"))
	                          {
	                            player.increaseFootContacts();
	                          }
	                            
	                          if(fixtureA.getBody().getUserData().equals("briksdown") 
	                            		&& fixtureB.getBody().getUserData().equals("player")) {                   
	                        	  // A falling brick waits 0.2 s and then becomes dynamic; the
	                        	  // timer resets and unregisters itself so it fires only once.
	                        	  engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback()
					              {
					                  @Override
					                  public void onTimePassed(final TimerHandler pTimerHandler)
					                  {
					                	  pTimerHandler.reset();
					                	  engine.unregisterUpdateHandler(pTimerHandler);
					                	  fixtureA.getBody().setType(BodyType.DynamicBody);
					                  }
					              }));	                       	                  
	                          }

	                          if((fixtureA.getBody().getUserData().equals("blockline")  
	                        		  || fixtureA.getBody().getUserData().equals("obstacle")) 
	                        		  && fixtureB.getBody().getUserData().equals("player") && gMode == STATE_PLAY) {           	             		  
	                           	             		
	                        	// The player's body is made static first so it stops where it hit
	                        	// before the death sequence starts.
	                        	fixtureB.getBody().setType(BodyType.StaticBody);
		                        player.onDie();

		                        
	                          }
	                            
                            // Touching an enemy body, as opposed to one of its sensors, kills the
                            // player.
                            if (fixtureA.getBody().getUserData() instanceof Enemy && fixtureB.getBody().getUserData().equals("player") && gMode == STATE_PLAY) {
                            	
                            	player.onDie();
                            		                        		                         
                            }
                            
	                         
	                        }

	                        // Tower sensors: the left sensor fires a bullet after 0.1 s, and the
	                        // right sensor kills the player.
	                        if (fixtureA.getUserData() instanceof EnemySensors && fixtureA.getBody().getUserData() instanceof Tower && gMode == STATE_PLAY) {
	                            if (fixtureA.getUserData() == EnemySensors.LEFT) {
	                            	engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
	                	              {
	                                    @Override
	                                    public void onTimePassed(final TimerHandler pTimerHandler)
	                                    {
	                                  	  pTimerHandler.reset();
	                                  	  engine.unregisterUpdateHandler(pTimerHandler);
	                                  	  TowerShoot(fixtureA.getBody().getPosition().x,fixtureA.getBody().getPosition().y);      	  	  
	                                    }
	                                }));                
	                            	
	                            }else  if (fixtureA.getUserData() == EnemySensors.RIGHT) {
	                            	player.onDie();	                            	
	                            }
	                            
	                        }
	                        
	                        // Block sensors: the left sensor makes the block dynamic so it drops,
	                        // and any other sensor kills the player.
	                        if (fixtureA.getUserData() instanceof EnemySensors && fixtureA.getBody().getUserData() instanceof Block && gMode == STATE_PLAY) {
	                            if (fixtureA.getUserData() == EnemySensors.LEFT) {
	                        		fixtureA.getBody().setType(BodyType.DynamicBody);
	                            	                                
	                            } else {
	                            	player.onDie();
	                                
	                            }
	                        }
	                        
	                        // A bullet, found either on the fixture or on its body, kills the
	                        // player on contact while playing.
	                        if((fixtureB.getUserData() instanceof Bullet || fixtureB.getBody().getUserData() instanceof Bullet) && gMode == STATE_PLAY) {
	                        	player.onDie();
	                        	
	                        }

	                        // Enemy patrol: contact on its bottom or right sensor turns it left,
	                        // and contact on its left sensor turns it right, whichever fixture of
	                        // the pair the sensor is.
	                        if (fixtureA.getUserData() instanceof EnemySensors && fixtureA.getBody().getUserData() instanceof Enemy) {
	                            if (fixtureA.getUserData() == EnemySensors.BOTTOM || fixtureA.getUserData() == EnemySensors.RIGHT) {
	                                ((Enemy) fixtureA.getBody().getUserData()).move(Action.MOVELEFT);
	                            }
	                        }
	                        
	                        if (fixtureB.getUserData() instanceof EnemySensors && fixtureB.getBody().getUserData() instanceof Enemy) {
	                            if (fixtureB.getUserData() == EnemySensors.BOTTOM || fixtureB.getUserData() == EnemySensors.RIGHT) {
	                            	 ((Enemy) fixtureB.getBody().getUserData()).move(Action.MOVELEFT);
	                            }
	                        }

	                        if (fixtureA.getUserData() instanceof EnemySensors && fixtureA.getBody().getUserData() instanceof Enemy) {
	                            if (fixtureA.getUserData() == EnemySensors.LEFT) {
	                                ((Enemy) fixtureA.getBody().getUserData()).move(Action.MOVERIGHT);
	                            }
	                        }
	                        
	                        if (fixtureB.getUserData() instanceof EnemySensors && fixtureB.getBody().getUserData() instanceof Enemy) {
	                            if (fixtureB.getUserData() == EnemySensors.LEFT) {
	                                ((Enemy) fixtureB.getBody().getUserData()).move(Action.MOVERIGHT);
	                            }
	                        }
	                    
	                          
	            }
	           
	            // Only the foot-contact counter needs undoing when a contact ends.
	            @Override
	            public void endContact(Contact contact)
	            {
	                    final Fixture fixtureA = contact.getFixtureA();
	                    final Fixture fixtureB = contact.getFixtureB();
	                    if(fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null ){
	                        if(fixtureB.getBody().getUserData().equals("player"))
	                        {
	                          	player.decreaseFootContacts();
	                        }	                        
	                    }
	                    
	            }
	           
	            // No per-contact filtering or impulse handling; both callbacks are left empty.
	            @Override
	            public void preSolve(Contact contact, Manifold oldManifold)
	            {
	                   
	            }
	           
	            @Override
	            public void postSolve(Contact contact, ContactImpulse impulse)
	            {
	                   
	            }
	        };
	   }

}

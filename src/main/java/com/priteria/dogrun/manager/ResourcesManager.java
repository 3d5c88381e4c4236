/*
 * Loads and unloads the AndEngine textures, fonts, music and sounds for the splash screen, menus,
 * level selection and gameplay, and keeps them in public fields of one shared instance that other
 * classes read. prepareManager must run before any loader that creates resources, because those
 * loaders read activity or engine. Each graphics loader sets an asset base path, registers image
 * regions in one or more atlases, then packs and uploads those atlases. Some fields (font,
 * screenfont, LeftHUD, RightHUD, complete_stars_region) are assigned by more than one loader, so
 * they hold whatever the last loader put there. The gameplay audio loader asks SceneManager for
 * the current level to choose its music track.
 */
package com.priteria.dogrun.manager;

import android.graphics.Color;

import com.priteria.dogrun.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * The single instance is created when the class initialises and handed out by getInstance, so
 * every caller shares the same fields.
 */
public class ResourcesManager {

    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
   
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    
    /**
     * Source of the sound and music managers that the audio loaders pass to SoundFactory and
     * MusicFactory; set by prepareManager.
     */
    public Engine engine;
    /**
     * Supplies the texture manager, font manager, asset manager and Context that every resource
     * factory call here needs; set by prepareManager.
     */
    public GameActivity activity;
    /**
     * Stored by prepareManager so other classes can reach it through the instance; no method in
     * this class reads it.
     */
    public BoundCamera camera;
    /**
     * Stored by prepareManager for other classes; no method in this class reads it.
     */
    public VertexBufferObjectManager vbom;
    
    /**
     * Replaced by each font loader, so its look depends on which ran last: the menu loader gives
     * size 50 white with a black stroke, the level loader gives size 25 white with a black stroke,
     * and the game loader gives size 50 orange with a white stroke.
     */
    public Font font;
    /**
     * All three font loaders build this with the same parameters (size 50, orange fill, white
     * stroke), but each builds a new Font on a new texture.
     */
    public Font screenfont;

    /**
     * Filled by loadMenuGraphics, except home_region, which only loadGameGraphics assigns.
     */
    public ITextureRegion menu_background_region;
    public ITextureRegion play_region;
    public ITextureRegion replay_region;
    public ITextureRegion more_region;
    public ITextureRegion share_region;
    public ITextureRegion rate_region;
    public ITextureRegion home_region;
    public ITextureRegion finish_region;
    
    /**
     * Assigned by loadGameAudio, which picks one of five tracks from the current level and sets it
     * to loop.
     */
    public Music music;
    public Music music2;
    /**
     * Loaded by loadMenuAudio, which both the menu and the level-selection loaders call, so these
     * sounds are created again on each of those calls.
     */
    public Sound clickSound;
    public Sound applauseSound;
    public Sound scoreSound;
    
    //Background
    public ITextureRegion background1_region;
    /**
     * Every stage's backgrounds, ground pieces and layers sit on that stage's own atlas
     * (gameTextureAtlas1 to gameTextureAtlas5), so a stage's images never compete for space with
     * another stage's.
     */
    public ITextureRegion background1a_region;
    public ITextureRegion background3_region;
    public ITextureRegion background4_region;
    public ITextureRegion background5_region;
    
    public ITextureRegion background1_layer1_region;
    public ITextureRegion background1_layer2_region;
    public ITextureRegion background1_layer3_region;
    
    public ITextureRegion background2_layer1_region;
    public ITextureRegion background2_layer2_region;
    public ITextureRegion background2_layer3_region;
    
    public ITextureRegion background3_layer1_region;
    public ITextureRegion background3_layer2_region;
    public ITextureRegion background3_layer3_region;
    public ITextureRegion background3a_region;
    
    public ITextureRegion background4_layer1_region;
    public ITextureRegion background4_layer2_region;
    public ITextureRegion background4_layer3_region;
    public ITextureRegion background4a_region;
    
    public ITextureRegion background5_layer1_region;
    public ITextureRegion background5_layer2_region;
    public ITextureRegion background5_layer3_region;
    public ITextureRegion background5a_region;
    
    //Ground
    public ITextureRegion ground1_region;
    public ITextureRegion ground2_region;
    public ITextureRegion ground3_region;
    public ITextureRegion ground4_region;
    public ITextureRegion ground5_region;
    
    /**
     * Left and right ground pieces, numbered by stage; each is packed with the matching groundN
     * region on that stage's atlas.
     */
    public ITextureRegion lground1_region;
    public ITextureRegion lground2_region;
    public ITextureRegion lground3_region;
    public ITextureRegion lground4_region;
    public ITextureRegion lground5_region;
    
    public ITextureRegion rground1_region;
    public ITextureRegion rground2_region;
    public ITextureRegion rground3_region;
    public ITextureRegion rground4_region;
    public ITextureRegion rground5_region;
    
    //Clouds
    public ITextureRegion cloud_region;
    /**
     * Both clouds go on the shared gameTextureAtlas rather than a stage atlas, so every stage can
     * use them.
     */
    public ITextureRegion cloud2_region;
    
    //Platforms
    public ITextureRegion platform1_region;
    public ITextureRegion platform2_region;
    public ITextureRegion platform3_region;
    
    //HUD
    public ITextureRegion RightHUD;
    /**
     * Assigned by two loaders from different images: loadLevelGraphics uses left.png and right.png
     * on the level atlas, while loadGameGraphics uses slide.png and jump.png on the game atlas.
     * The one called last decides what these hold.
     */
    public ITextureRegion LeftHUD;
    public ITextureRegion PauseHUD;
    public ITextureRegion LevelHUD;
    public ITextureRegion PointHUD;
    
    //ITiledTextureRegions
    public ITiledTextureRegion enemy_region;
    /**
     * Tiled regions are split into columns times rows frames when created, for example player is 6
     * by 1 for six frames and enemy is 3 by 2, also six frames.
     */
    public ITiledTextureRegion bullet_region;
    public ITiledTextureRegion player_region;
    public ITiledTextureRegion snowman_region;
    
    //Game Window
    public ITextureRegion start_window_region;
    /**
     * Window images are packed on the shared gameTextureAtlas.
     */
    public ITextureRegion complete_window_region;
    
    /**
     * These four end-of-game screens are packed on menuTextureAtlas2, not the first menu atlas.
     */
    public ITextureRegion scoremenu_region;
    public ITextureRegion levelcomplete_region;
    public ITextureRegion gameover_region;
    public ITextureRegion congratulation_region;
    
    //Objects
    public ITextureRegion bone_region;
    /**
     * Collectible and obstacle images, all on the shared gameTextureAtlas.
     */
    public ITextureRegion macaron_region;
    public ITextureRegion macarongreen_region;
    public ITextureRegion macaronorange_region;
    public ITextureRegion macaronpurple_region;
    public ITextureRegion macaronblue_region;
    public ITextureRegion cookies_region;
    public ITextureRegion cake_region;
    public ITextureRegion cactus_region;
    public ITextureRegion hydrant_region;
    
    /**
     * Block images, also on the shared gameTextureAtlas.
     */
    public ITextureRegion blockline_region;
    public ITextureRegion block_region;
    public ITextureRegion blockdown_region;
    
    //Stars
    public ITiledTextureRegion complete_stars_region;
    
    //Tutorial Stars
    public ITiledTextureRegion tutorial_stars_region;
    
    //Level Selection
    public ITextureRegion level_background_region;
    /**
     * Level-selection images, filled by loadLevelGraphics on the level atlas.
     */
    public ITextureRegion level_region;
    public ITextureRegion level1_region;
    public ITextureRegion level2_region;
    public ITextureRegion level3_region;
    
    /**
     * Lock and hs images also go on the level atlas; with the level images and the two HUD arrows,
     * that atlas holds thirteen regions within 1024 by 1024.
     */
    public ITextureRegion lock_region;
    public ITextureRegion hs_region;
    public ITextureRegion hslock_region;
    public ITextureRegion hs1_region;
    public ITextureRegion hs2_region;
    public ITextureRegion hs3_region;
    
    //Audio
    public Sound eatSound;
    /**
     * Gameplay sounds created by loadGameAudio alongside the music.
     */
    public Sound dieSound;
    public Sound winSound;
    
    /**
     * A plain atlas, not a buildable one, so its single region must be given an explicit position
     * when created.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    public ITextureRegion splash_region;
    
    /**
     * Private; other classes re-upload or release these through loadMenuTextures and
     * unloadMenuTextures instead of touching them.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas menuTextureAtlas2;
    private BuildableBitmapTextureAtlas levelTextureAtlas;
    
    /**
     * Public, unlike the menu and level atlases; slot 0 holds images shared by all stages and
     * slots 1 to 5 hold one stage each.
     */
    public BuildableBitmapTextureAtlas gameTextureAtlas;
    public BuildableBitmapTextureAtlas gameTextureAtlas1;
    public BuildableBitmapTextureAtlas gameTextureAtlas2;
    public BuildableBitmapTextureAtlas gameTextureAtlas3;
    public BuildableBitmapTextureAtlas gameTextureAtlas4;
    public BuildableBitmapTextureAtlas gameTextureAtlas5;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    
    public void loadMenuResources() {
        // Each step sets the base path of a different factory (textures, sounds, fonts), so the
        // three steps do not overwrite one another's paths.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    
    public void loadLevelResources() {
        // Reuses the menu audio loader, so click, score and applause sounds are available during
        // level selection too.
        loadLevelGraphics();
        loadMenuAudio();
        loadLevelFonts();
    }
    
    public void loadGameResources() {
        // Audio is loaded last and reads the current level from SceneManager, so that level must
        // already be set when this runs.
        loadGameGraphics();
        loadGameFonts();
        loadGameAudio();
    }

    private void loadMenuGraphics() {
        // The base path is static state on the factory and other loaders change it, so it must be
        // set again here before any createFromAsset call.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

        // Menu images are split over two 1024 by 1024 atlases; each region is bound to the atlas
        // passed in its createFromAsset call.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        menuTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        
        // A region made on a buildable atlas only has its real position once build has packed the
        // atlas.
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.jpg");
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
        finish_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "finish.png");
        replay_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "replay.png");
        more_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "more.png");
        share_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "share.png");
        rate_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "rate.png");
        
        // star.png is cut into 2 columns by 1 row, giving two frames; loadGameGraphics later
        // reassigns this field to a copy on the game atlas.
        complete_stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "star.png", 2, 1);

        scoremenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "scoremenu.jpg");
        levelcomplete_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "levelcomplete.png");
        gameover_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "gameover.png");
        congratulation_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "congratulation.png");
       
        try {
            // The builder arguments are atlas border spacing 0, spacing between sources 1 and
            // padding around each source 1. build throws if the images do not fit; the catch then
            // logs it and skips every remaining build and load in this block, so a failure on the
            // first atlas also leaves the second unloaded.
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder(0,1, 1));
            menuTextureAtlas.load();
            menuTextureAtlas2.build(new BlackPawnTextureAtlasBuilder(0,1, 1));
            menuTextureAtlas2.load();
            
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }
    
    private void loadLevelGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/level/");

        // Uses premultiplied alpha filtering, unlike the plain bilinear menu atlases.
        levelTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        level_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "level_background.jpg");
        level_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "level.png");
        level1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "level1.png");
        level2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "level2.png");
        level3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "level3.png");
        
        lock_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "lock.png");
        hs_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "hs.png");
        hs1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "hs1.png");
        hs2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "hs2.png");
        hs3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "hs3.png");
        hslock_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "hslock.png");
        
        // Overwrites the HUD arrow fields with level-selection arrows; a later loadGameGraphics
        // call replaces them again.
        LeftHUD = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "left.png");
        RightHUD = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTextureAtlas, activity, "right.png");

        try {
            levelTextureAtlas.build(new BlackPawnTextureAtlasBuilder(0,1, 1));
            levelTextureAtlas.load();
            
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuAudio() {
        // Only the sound factory path is set; if any of the three creations throws, the sounds
        // after it keep their previous value, null on the first call.
        SoundFactory.setAssetBasePath("raw/");
        try {
        	clickSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "click2.ogg");
        	scoreSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "score.ogg");
        	applauseSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "applause.ogg");
    	} catch (final IOException e) {
    		Debug.e(e);
    	}
    }

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own new 256 by 256 texture, so every call creates fresh textures
		// rather than reusing earlier ones.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Arguments after the file name are size 50, antialiasing on, white fill, stroke width 2
		// and black stroke; load uploads the font texture so text can be drawn.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
		font.load();
		
		screenfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "font.ttf", 50, true, Color.rgb(255, 147, 30), 2, Color.WHITE);
		screenfont.load();
	}
	
	private void loadLevelFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same as the menu font but at size 25, so level-selection text is half the menu size.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 25, true, Color.WHITE, 2, Color.BLACK);
		font.load();
		
		screenfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "font.ttf", 50, true, Color.rgb(255, 147, 30), 2, Color.WHITE);
		screenfont.load();
	}
	
	private void loadGameFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Unlike the menu and level versions, the gameplay font uses the same orange fill and
		// white stroke as screenfont.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, Color.rgb(255, 147, 30), 2, Color.WHITE);
		font.load();
		
		screenfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "font.ttf", 50, true, Color.rgb(255, 147, 30), 2, Color.WHITE);
		screenfont.load();
	}
	
	private void loadGameGraphics() {
		// All gameplay images resolve under this path, including per-stage files such as
		// ground3.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
	
		// Six 1280 by 1280 atlases: one for images shared across stages and one for each of the
		// five stages.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameTextureAtlas1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
		gameTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
		gameTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//HUD
		LeftHUD = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "slide.png");
		RightHUD = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "jump.png");
		PauseHUD = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pause.png");
		LevelHUD = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "level.png");
		PointHUD = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "point.png");
		
		//ITextureRegion
		bone_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "bone.png");
		macaron_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "macaron.png");
		macarongreen_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "macarongreen.png");
		macaronorange_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "macaronorange.png");
		macaronpurple_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "macaronpurple.png");
		macaronblue_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "macaronblue.png");
		cookies_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "cookies.png");
		cake_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "cake.png");
		cactus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "cactus.png");
		hydrant_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "hydrant.png");
		blockline_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "blockline.png");
		block_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "block.png");
		blockdown_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "blockdown.png");
		
		//ITiledTextureRegion
		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player.png", 6, 1);
		enemy_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "enemy.png", 3, 2);
		snowman_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "snowman.png", 1, 1);
		bullet_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "snowball.png", 4, 1);
		
		//Window
		start_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "start.png");
		complete_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "levelCompleteWindow.png");
		
		// Points the field at a copy on the game atlas; the copy made by loadMenuGraphics stays on
		// the menu atlas but this field no longer refers to it.
		complete_stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "star.png", 2, 1);
		// tutorial.png is cut into 3 columns by 1 row, giving three frames.
		tutorial_stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "tutorial.png", 3, 1);
		
		home_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "home.png");
		
		cloud_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "cloud.png");
		cloud2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "cloud2.png");
		
		//Stage 1
			//Ground
			ground1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "ground1.png");
			lground1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "lground1.png");
			rground1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "rground1.png");
			
			//Background
			background1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "background.png");
			background1a_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "backgrounda.png");
			background1_layer1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "bglayer1.png");
			background1_layer2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "bglayer2.png");
			background1_layer3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "bglayer3.png");
			
		//Stage 2
			//Ground
			ground2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "ground2.png");
			lground2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "lground2.png");
			rground2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "rground2.png");
	
			//Background
			background2_layer1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "bg2layer1.png");
			background2_layer2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "bg2layer2.png");
			background2_layer3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "bg2layer3.png");
			
		//Stage 3
			//Ground
			ground3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "ground3.png");
			lground3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "lground3.png");
			rground3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "rground3.png");

			//Background
			background3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "background3.png");
			background3a_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "background3a.png");
			background3_layer1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "bg3layer1.png");
			background3_layer2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "bg3layer2.png");
			background3_layer3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "bg3layer3.png");
			
		//Stage 4
			//Ground
			ground4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "ground4.png");
			lground4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "lground4.png");
			rground4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "rground4.png");

			//Background
			background4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background4.png");
			background4a_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background4a.png");
			background4_layer1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg4layer1.png");
			background4_layer2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg4layer2.png");
			background4_layer3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg4layer3.png");
		
		//Stage 5
			//Background
			background5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "background5.png");
			background5a_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "background5a.png");
			background5_layer1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "bg5layer1.png");
			background5_layer2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "bg5layer2.png");
			background5_layer3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "bg5layer3.png");
			
			//Ground
			ground5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "ground5.png");
			lground5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "lground5.png");
			rground5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "rground5.png");
		
	    //Loading
	    try {
	    	// Atlases are built and loaded in order; if any build throws, the catch logs it and
	    	// every later atlas in this block stays unbuilt and unloaded.
	    	gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
	    	gameTextureAtlas.load();
	    	
	    	gameTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
            gameTextureAtlas1.load();
	    	
	    	gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
            gameTextureAtlas2.load();
            
            gameTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
            gameTextureAtlas3.load();
            
            gameTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
            gameTextureAtlas4.load();
            
            gameTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 1));
            gameTextureAtlas5.load();
            
	    } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e){
	    	Debug.e(e);
	    }
	}
	
    /*
     * Creates the music for the current level's range and the game sounds.
     */
    private void loadGameAudio() {
    	// Both factories keep a static base path, so each is set here before creating assets from
    	// raw/.
    	MusicFactory.setAssetBasePath("raw/");
    	SoundFactory.setAssetBasePath("raw/");
    	// Maps the level to a track in blocks of ten: level 15 fails the first test and passes the
    	// second, giving music2.ogg; level 0 or below gives music1.ogg; anything above 40, for
    	// example 45, gives music5.ogg.
    	int level = SceneManager.getInstance().getCurrentLevel();
    	try {
    		if (level <= 10) { 
    			music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "music1.ogg");
    		} else if (level > 10 && level <= 20) {
    			music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "music2.ogg");
    		} else if (level > 20 && level <= 30) {
    			music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "music3.ogg");
    		} else if (level > 30 && level <= 40) {
    			music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "music4.ogg");
    		} else {
    			music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "music5.ogg");
    		}
    		// Created inside the same try as the music, so an IOException on the music file also
    		// skips these three sounds.
    		eatSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "eat.ogg");
    		dieSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "die.ogg");
    		winSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "win.ogg");
    		// Runs only when the music and all three sounds were created; if any creation throws,
    		// looping is not set here.
    		music.setLooping(true);
            
        } catch (final IOException e) { Debug.e(e); }
    }
	
	public void unloadGameTextures() {
			// Releases all six game textures; the region fields keep their references, and
			// loadGameResources creates new atlases rather than reloading these.
			gameTextureAtlas.unload();
			gameTextureAtlas1.unload();
			gameTextureAtlas2.unload();
			gameTextureAtlas3.unload();
			gameTextureAtlas4.unload();
			gameTextureAtlas5.unload();
	        
	     }
	
	public void loadSplashScreen() {
		// The splash image resolves from gfx/ directly, not from one of the menu, level or game
		// subfolders.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A fixed 480 by 256 atlas holds the single splash image.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 480, 256, TextureOptions.BILINEAR);
		// The region is placed at 0,0 by hand because this atlas is not buildable and nothing
		// packs it.
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}
	
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		// Clearing the field drops the reference to the region so nothing draws from the unloaded
		// texture by mistake.
		splash_region = null;
	}
	
	public void unloadMenuTextures() {
		// Keeps both atlas objects so loadMenuTextures can upload them again without rebuilding;
		// loadMenuGraphics must have run first, or these fields are null.
		menuTextureAtlas.unload();
		menuTextureAtlas2.unload();
	}
	
	public void loadMenuTextures() {
		// Re-uploads atlases that were already built, so the existing menu regions are valid again
		// without creating new ones.
		menuTextureAtlas.load();
		menuTextureAtlas2.load();
	}
	
	public void unloadLevelTextures() {
		// Requires loadLevelGraphics to have run; the atlas object stays so loadLevelTextures can
		// upload it again.
		levelTextureAtlas.unload();
	}
	
	public void loadLevelTextures() {
		// Re-uploads the already built level atlas, keeping the existing level regions valid.
		levelTextureAtlas.load();
	}
    /**
     * Prepares the Resources Manager with the engine, activity, camera and vertex buffer object manager,
     * so they can later be accessed from other classes (eg. scenes).
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        // Fills the shared instance; every loader that creates resources reads activity or engine,
        // so this must run before any of them.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance() {
        // Always returns the same instance created at class initialisation.
        return INSTANCE;
    }
}

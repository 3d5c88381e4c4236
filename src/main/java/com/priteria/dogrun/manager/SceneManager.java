/*
 * Keeps the current scene and the chosen level number in one shared instance, so scenes and tests
 * reach both through getInstance. The splash is handed to AndEngine through its creation callback,
 * and every later switch goes through setScene. Each switch pairs disposing the outgoing scene
 * with the texture loads and unloads its route needs, so the right method depends on where the
 * game is coming from as well as where it goes. The score and game-over routes also ask the
 * activity to show ads.
 */
package com.priteria.dogrun.manager;

import com.priteria.dogrun.base.BaseScene;
import com.priteria.dogrun.scene.GameOverScene;
import com.priteria.dogrun.scene.GameScene;
import com.priteria.dogrun.scene.LevelScene;
import com.priteria.dogrun.scene.MainMenuScene;
import com.priteria.dogrun.scene.ScoreScene;
import com.priteria.dogrun.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches between the game's scenes. Each switch loads the next scene's resources, disposes the
 * scene it replaces, builds the next one and sets it on the engine held by ResourcesManager.
 */
public class SceneManager {

    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Tags that scenes report through getSceneType; SplashScene, for example, returns
     * SCENE_SPLASH.
     */
    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_LEVEL,
        SCENE_GAME
    }

    /**
     * Null until createSplashScene runs; disposeCurrentScene checks for that.
     */
    private BaseScene currentScene;
    /**
     * Stays 0 until setLevel is called; after a win it reads 2 when the next button on the level 1
     * score screen is tapped.
     */
    private int currentLevel;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setLevel(int level) {
        currentLevel = level;
    }

    /**
     * Records the scene before handing it to the engine, so getCurrentScene always names what the
     * engine was last told to show.
     */
    private void setScene(BaseScene scene) {
        currentScene = scene;
        ResourcesManager.getInstance().engine.setScene(scene);
    }

    /**
     * The null check lets the first switch run before any scene has been stored.
     */
    private void disposeCurrentScene() {
        if (currentScene != null) {
            currentScene.disposeScene();
        }
    }

    /**
     * Stores the splash directly instead of calling setScene, because at startup the engine takes
     * its first scene from the callback; nothing exists yet to dispose.
     */
    public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        currentScene = new SplashScene();
        pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
    }

    /**
     * The menu is loaded before the splash is disposed, and the splash image is unloaded only
     * after the menu is set, so the splash's texture is not freed while the splash is still on
     * screen.
     */
    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        disposeCurrentScene();
        setScene(new MainMenuScene());
        ResourcesManager.getInstance().unloadSplashScreen();
    }

    /**
     * Level-select resources are loaded before the menu scene is disposed and before its textures
     * are freed.
     */
    public void createLevelScene() {
        ResourcesManager.getInstance().loadLevelResources();
        disposeCurrentScene();
        ResourcesManager.getInstance().unloadMenuTextures();
        setScene(new LevelScene());
    }

    /**
     * Back from level select: level textures are freed before the menu textures are loaded again.
     */
    public void loadMenuScene(final Engine mEngine) {
        disposeCurrentScene();
        ResourcesManager.getInstance().unloadLevelTextures();
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(new MainMenuScene());
    }

    /**
     * Back from a game to level select, dropping the game textures.
     */
    public void loadLevelScene(final Engine mEngine) {
        disposeCurrentScene();
        ResourcesManager.getInstance().unloadGameTextures();
        ResourcesManager.getInstance().loadLevelResources();
        setScene(new LevelScene());
    }

    /**
     * From a score screen, which loaded menu textures over the game's own; both sets are freed
     * here before level select loads.
     */
    public void loadLevelScenefromScore(final Engine mEngine) {
        disposeCurrentScene();
        ResourcesManager.getInstance().unloadMenuTextures();
        ResourcesManager.getInstance().unloadGameTextures();
        ResourcesManager.getInstance().loadLevelResources();
        setScene(new LevelScene());
    }

    /**
     * From level select into a game; the level played is whatever setLevel stored last.
     */
    public void loadGameScene(final Engine mEngine) {
        disposeCurrentScene();
        ResourcesManager.getInstance().unloadLevelTextures();
        ResourcesManager.getInstance().loadGameResources();
        setScene(new GameScene());
    }

    /**
     * Replay or next level from a score screen: frees the menu and game textures, then loads the
     * game resources again.
     */
    public void loadGameScenefromScore(final Engine mEngine) {
        disposeCurrentScene();
        ResourcesManager.getInstance().unloadMenuTextures();
        ResourcesManager.getInstance().unloadGameTextures();
        ResourcesManager.getInstance().loadGameResources();
        setScene(new GameScene());
    }

    /**
     * Loads menu textures without freeing the game textures, which is why the fromScore routes
     * unload both.
     */
    public void createscoreScene(final Engine mEngine) {
        disposeCurrentScene();
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(new ScoreScene());
        ResourcesManager.getInstance().activity.showAds();
    }

    /**
     * Same loading as the score screen, with the game-over scene in its place.
     */
    public void creategameoverScene(final Engine mEngine) {
        disposeCurrentScene();
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(new GameOverScene());
        ResourcesManager.getInstance().activity.showAds();
    }
}

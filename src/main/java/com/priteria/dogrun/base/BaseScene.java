package com.priteria.dogrun.base;

import android.app.Activity;

import com.priteria.dogrun.manager.ResourcesManager;
import com.priteria.dogrun.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base for every scene; holds shared engine objects taken from ResourcesManager.
 */
public abstract class BaseScene extends Scene {
    
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected BoundCamera camera;
    
    public BaseScene() {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // Runs before subclass field initializers, so values set in createScene can be overwritten
        // by those initializers.
        createScene();
    }
    
    public abstract void createScene();
    public abstract void onBackKeyPressed();
    public abstract SceneManager.SceneType getSceneType();
    public abstract void disposeScene();
    
    public void onResume() {
        //Override this method to do something when the game continues (after being paused)
    }
    
    public void onPause() {
        //Override this method to do something when the game pauses
    }
    
    public void onWindowFocusChanged(boolean pHasWindowFocus) {
    //Override this method to do something when the activity is minimized or not.
    }
}

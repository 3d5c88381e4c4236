package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/**
 * Stand-in for the engine's HUD: a scene fixed to the screen; the engine hands it touches in
 * screen coordinates and the camera updates it each frame.
 */
public class HUD extends CameraScene {
    public HUD() {
        super(null);
    }
}

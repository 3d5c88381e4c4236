package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/**
 * Stand-in for the engine's CameraScene: a scene laid out in screen coordinates of the camera;
 * touches reach it already in those coordinates.
 */
public class CameraScene extends Scene {
    public CameraScene(final Camera pCamera) {
    }
}

package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's Sprite: a shape the size of its texture region; the image is not
 * drawn.
 */
public class Sprite extends Shape {
    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
    }

    /** Not drawn, so flipping changes nothing. */
    public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
    }

    /** Would run before drawing; never called, since nothing is drawn. */
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
    }
}

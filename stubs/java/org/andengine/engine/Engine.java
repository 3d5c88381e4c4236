package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's Engine: while started, runs a frame about every 1/60 s on the main
 * looper (update handlers, then the scene, then the camera), and turns view touches into camera
 * touches for the HUD and the scene.
 */
public class Engine {
    private static final long FRAME_MILLIS = 1000 / 60;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    /**
     * Frames run on the main looper here, whereas AndEngine runs its updates on a separate update
     * thread of its own.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = this::onFrame;
    private Scene mScene;
    private boolean mRunning;
    private long mLastFrameMillis;

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastFrameMillis = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mFrame);
    }

    private void onFrame() {
        final long now = SystemClock.uptimeMillis();
        final float seconds = (now - this.mLastFrameMillis) / 1000f;
        this.mLastFrameMillis = now;
        // Handlers may unregister themselves while they run.
        for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            handler.onUpdate(seconds);
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(seconds);
        }
        this.mCamera.onUpdate(seconds);
        if (this.mRunning) {
            this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
        }
    }

    /**
     * Maps the view pixel onto the camera (stretched to fill, y up) and offers the touch to the
     * visible HUD in screen coordinates, then to the scene in scene coordinates.
     */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final int action = pMotionEvent.getActionMasked();
        // Cancel and outside events are dropped here, while AndEngine passes them on as touch
        // events, so a cancelled press never reaches the HUD or the scene in this stub.
        if (action != TouchEvent.ACTION_DOWN && action != TouchEvent.ACTION_UP && action != TouchEvent.ACTION_MOVE) {
            return true;
        }
        final Camera camera = this.mCamera;
        final float viewWidth = pView.getWidth() > 0 ? pView.getWidth() : camera.getWidth();
        final float viewHeight = pView.getHeight() > 0 ? pView.getHeight() : camera.getHeight();
        final float screenX = pMotionEvent.getX() / viewWidth * camera.getWidth();
        final float screenY = (1 - pMotionEvent.getY() / viewHeight) * camera.getHeight();
        final int pointerID = pMotionEvent.getPointerId(pMotionEvent.getActionIndex());
        final HUD hud = camera.getHUD();
        if (hud != null && hud.isVisible() && hud.onSceneTouchEvent(new TouchEvent(action, screenX, screenY, pointerID))) {
            return true;
        }
        if (this.mScene != null) {
            this.mScene.onSceneTouchEvent(new TouchEvent(action, screenX + camera.getXMin(), screenY + camera.getYMin(), pointerID));
        }
        return true;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public MusicManager getMusicManager() {
        return this.mMusicManager;
    }
}

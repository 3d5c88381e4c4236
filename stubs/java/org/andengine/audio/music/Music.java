package org.andengine.audio.music;

/**
 * Stand-in for the engine's music track: keeps whether it plays; nothing is heard.
 */
public class Music {
    private boolean mPlaying;

    public void play() {
        this.mPlaying = true;
    }

    public void resume() {
        this.mPlaying = true;
    }

    public void pause() {
        this.mPlaying = false;
    }

    public void stop() {
        this.mPlaying = false;
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        // nothing is heard, so looping changes nothing here
    }
}

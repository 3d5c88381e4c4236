package org.andengine.audio.sound;

/**
 * Stand-in for the engine's sound effect; nothing is heard.
 */
public class Sound {
    public void play() {
    }

    public void setVolume(final float pVolume) {
    }
}

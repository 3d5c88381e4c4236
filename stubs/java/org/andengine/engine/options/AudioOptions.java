package org.andengine.engine.options;

/**
 * Stand-in for the engine's audio options: whether music and sound are wanted; nothing is heard here, so the answers are not kept.
 */
public class AudioOptions {
    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
        return this;
    }

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        return this;
    }
}

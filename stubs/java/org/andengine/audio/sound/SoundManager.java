package org.andengine.audio.sound;

/**
 * Stand-in for the engine's sound manager; nothing is heard.
 */
public class SoundManager {
}

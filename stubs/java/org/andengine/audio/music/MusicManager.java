package org.andengine.audio.music;

/**
 * Stand-in for the engine's music manager; nothing is heard.
 */
public class MusicManager {
}

package org.andengine.opengl.font;

/**
 * Stand-in for the engine's font manager; fonts are never rendered here.
 */
public class FontManager {
}

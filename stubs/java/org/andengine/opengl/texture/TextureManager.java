package org.andengine.opengl.texture;

/**
 * Stand-in for the engine's texture manager; textures are never uploaded here.
 */
public class TextureManager {
}

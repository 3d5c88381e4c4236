package org.andengine.opengl.texture;

/**
 * Stand-in for the engine's texture options: named filtering choices, unused since nothing is drawn.
 */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}

package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for the engine's bitmap atlas source; only named as a type argument of atlas builders.
 */
public interface IBitmapTextureAtlasSource {
}

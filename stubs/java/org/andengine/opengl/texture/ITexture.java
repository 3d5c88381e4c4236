package org.andengine.opengl.texture;

/**
 * Stand-in for the engine's texture: something that can be loaded and unloaded; nothing is uploaded.
 */
public interface ITexture {
    void load();

    void unload();
}

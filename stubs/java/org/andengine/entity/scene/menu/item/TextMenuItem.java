/*
 * A text placed at 0,0 that carries the menu id given at construction.
 */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's TextMenuItem: a text with a menu id.
 */
public class TextMenuItem extends Text implements IMenuItem {
    private final int mID;

    public TextMenuItem(final int pID, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, pFont, pText, pVertexBufferObjectManager);
        this.mID = pID;
    }

    @Override
    public int getID() {
        return this.mID;
    }
}

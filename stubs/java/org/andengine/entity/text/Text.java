package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's Text: a shape sized from its font and string (each character 0.6 of
 * the font size wide, one font size high); the letters are not drawn.
 */
public class Text extends Shape {
    private final Font mFont;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, pFont.getSize());
        this.mFont = pFont;
        this.setText(pText);
    }

    public void setText(final CharSequence pText) {
        this.mWidth = this.mFont.getSize() * 0.6f * pText.length();
    }
}

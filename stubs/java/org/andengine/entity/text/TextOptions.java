package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Stand-in for the engine's text options: keeps the alignment, which is not drawn here.
 */
public class TextOptions {
    private final HorizontalAlign mHorizontalAlign;

    public TextOptions(final HorizontalAlign pHorizontalAlign) {
        this.mHorizontalAlign = pHorizontalAlign;
    }
}

package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Stand-in for the engine's text options: an alignment, which is not drawn here.
 */
public class TextOptions {
    public TextOptions(final HorizontalAlign pHorizontalAlign) {
    }
}

package org.andengine.util.adt.align;

/**
 * Stand-in for the engine's horizontal alignment choice.
 */
public enum HorizontalAlign {
    LEFT, RIGHT
}

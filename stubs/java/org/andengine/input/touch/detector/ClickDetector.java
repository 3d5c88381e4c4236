package org.andengine.input.touch.detector;

/**
 * Stand-in for the engine's ClickDetector; the game only declares a field of this type.
 */
public class ClickDetector {
}

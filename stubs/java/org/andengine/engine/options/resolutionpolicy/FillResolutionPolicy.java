package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for the engine's fill policy: the camera is stretched over the whole view (the engine
 * does the stretching when it maps touches).
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}

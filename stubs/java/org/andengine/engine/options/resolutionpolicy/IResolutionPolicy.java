package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for the engine's resolution policy: how the camera is fitted to the view.
 */
public interface IResolutionPolicy {
}

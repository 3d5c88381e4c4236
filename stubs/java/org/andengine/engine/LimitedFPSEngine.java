package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/**
 * Stand-in for the engine's frame-capped engine; the plain engine already runs at 60 frames a
 * second, so the cap changes nothing here.
 */
public class LimitedFPSEngine extends Engine {
    public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
        super(pEngineOptions);
    }
}

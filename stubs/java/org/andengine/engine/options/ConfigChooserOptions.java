package org.andengine.engine.options;

/**
 * Stand-in for the engine's GL config chooser options: whether multisampling is asked for; nothing is drawn, so it is not kept.
 */
public class ConfigChooserOptions {
    public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
    }
}

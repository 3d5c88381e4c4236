package org.andengine.engine.options;

/**
 * Stand-in for the engine's GL config chooser options: keeps whether multisampling is asked for.
 */
public class ConfigChooserOptions {
    private boolean mRequestedMultiSampling;

    public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
        this.mRequestedMultiSampling = pRequestedMultiSampling;
    }
}

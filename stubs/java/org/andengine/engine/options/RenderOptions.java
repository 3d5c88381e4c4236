package org.andengine.engine.options;

/**
 * Stand-in for the engine's render options: holds the config chooser options.
 */
public class RenderOptions {
    private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

    public ConfigChooserOptions getConfigChooserOptions() {
        return this.mConfigChooserOptions;
    }
}

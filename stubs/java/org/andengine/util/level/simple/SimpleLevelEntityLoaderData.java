package org.andengine.util.level.simple;

import org.andengine.util.level.IEntityLoaderData;

/**
 * Stand-in for the engine's simple level loader data; the loaders here read nothing from it.
 */
public class SimpleLevelEntityLoaderData implements IEntityLoaderData {
}

package org.andengine.util.level;

/**
 * Stand-in for the engine's level loader data: whatever a level loader hands to its entity loaders.
 */
public interface IEntityLoaderData {
}

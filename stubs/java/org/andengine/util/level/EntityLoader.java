package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

/**
 * Stand-in for the engine's entity loader: makes the entity for level elements with the given names.
 */
public abstract class EntityLoader<T extends IEntityLoaderData> {
    private final String[] mEntityNames;

    public EntityLoader(final String... pEntityNames) {
        this.mEntityNames = pEntityNames;
    }

    public String[] getEntityNames() {
        return this.mEntityNames;
    }

    public abstract IEntity onLoadEntity(String pEntityName, IEntity pParent, Attributes pAttributes, T pEntityLoaderData) throws IOException;
}

package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the engine's simple level loader: parses a level XML asset with SAX, asks the
 * loader registered for each element's name for its entity and attaches it to its parent
 * element's entity.
 */
public class SimpleLevelLoader {
    private final Map<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<>();
    private final SimpleLevelEntityLoaderData mEntityLoaderData = new SimpleLevelEntityLoaderData();

    /**
     * The manager is dropped here, whereas the engine's loader keeps it in the loader data it
     * hands to each entity loader.
     */
    public SimpleLevelLoader(final VertexBufferObjectManager pVertexBufferObjectManager) {
    }

    public void registerEntityLoader(final EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
        for (final String name : pEntityLoader.getEntityNames()) {
            this.mEntityLoaders.put(name, pEntityLoader);
        }
    }

    public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) {
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new LevelHandler());
        } catch (final IOException | SAXException | ParserConfigurationException e) {
            throw new RuntimeException("Could not load level: " + pAssetPath, e);
        }
    }

    private class LevelHandler extends DefaultHandler {
        /** The entities of the open elements, innermost last; may hold null. */
        private final List<IEntity> mEntities = new ArrayList<>();

        @Override
        public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
            final EntityLoader<SimpleLevelEntityLoaderData> loader = SimpleLevelLoader.this.mEntityLoaders.get(pQualifiedName);
            if (loader == null) {
                throw new IllegalArgumentException("No entity loader registered for: '" + pQualifiedName + "'");
            }
            final IEntity parent = this.mEntities.isEmpty() ? null : this.mEntities.get(this.mEntities.size() - 1);
            final IEntity entity;
            try {
                entity = loader.onLoadEntity(pQualifiedName, parent, pAttributes, SimpleLevelLoader.this.mEntityLoaderData);
            } catch (final IOException e) {
                throw new SAXException(e);
            }
            if (parent != null && entity != null && entity != parent && !entity.hasParent()) {
                parent.attachChild(entity);
            }
            this.mEntities.add(entity);
        }

        @Override
        public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
            this.mEntities.remove(this.mEntities.size() - 1);
        }
    }
}

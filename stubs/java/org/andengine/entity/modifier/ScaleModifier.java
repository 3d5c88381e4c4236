package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's ScaleModifier: scales its entity from one value to another over a
 * duration.
 */
public class ScaleModifier extends SingleValueSpanEntityModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, pFromScale, pToScale);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pValue) {
        ((Entity) pItem).setScale(pValue);
    }
}

package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's MoveYModifier: moves its entity's y from one value to another over a
 * duration.
 */
public class MoveYModifier extends SingleValueSpanEntityModifier {
    public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
        super(pDuration, pFromY, pToY);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pValue) {
        pItem.setPosition(pItem.getX(), pValue);
    }
}

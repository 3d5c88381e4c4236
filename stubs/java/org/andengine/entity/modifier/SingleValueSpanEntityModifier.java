package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's base of modifiers that move one value linearly from a start to an end
 * over a duration, then call onModifierFinished once.
 */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
    private final float mDuration;
    private final float mFromValue;
    private final float mToValue;
    private float mSecondsElapsed;
    private boolean mFinished;

    protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
        this.mDuration = pDuration;
        this.mFromValue = pFromValue;
        this.mToValue = pToValue;
    }

    @Override
    public boolean onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) {
            return true;
        }
        this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
        final float fraction = this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1;
        // Always linear, and no listener hears of start or finish; the engine's class also takes
        // an ease function and modifier listeners.
        this.onSetValue(pItem, this.mFromValue + (this.mToValue - this.mFromValue) * fraction);
        if (this.mSecondsElapsed >= this.mDuration) {
            this.mFinished = true;
            this.onModifierFinished(pItem);
        }
        return this.mFinished;
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mFinished = false;
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);

    protected void onModifierFinished(final IEntity pItem) {
    }
}

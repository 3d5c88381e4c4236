package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for the engine's Entity: a node of the scene tree (y up). Its x,y is where its anchor
 * point (the centre unless changed) sits in the parent's space, measured from the parent's
 * lower-left corner (a scene has no size, so from its position). Each update runs its update
 * handlers, entity modifiers and children. Nothing is drawn.
 */
public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private float mAnchorCenterX = 0.5f;
    private float mAnchorCenterY = 0.5f;
    private float mRotation;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getX() {
        return this.mX;
    }

    @Override
    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    /** Which point of the entity x,y denotes, as fractions of its size: (0, 0) is the lower-left. */
    public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
        this.mAnchorCenterX = pAnchorCenterX;
        this.mAnchorCenterY = pAnchorCenterY;
    }

    /** Kept only: it would move the drawing's pivot, and nothing is drawn. */
    public void setOffsetCenter(final float pOffsetCenterX, final float pOffsetCenterY) {
    }

    @Override
    public float getRotation() {
        return this.mRotation;
    }

    @Override
    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    public void setScale(final float pScale) {
    }

    /** Colour is not drawn here. */
    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
    }

    /** Culling only skips drawing, and nothing is drawn. */
    public void setCullingEnabled(final boolean pCullingEnabled) {
    }

    @Override
    public boolean isVisible() {
        return this.mVisible;
    }

    @Override
    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.mIgnoreUpdate = pIgnoreUpdate;
    }

    @Override
    public IEntity getParent() {
        return this.mParent;
    }

    @Override
    public boolean hasParent() {
        return this.mParent != null;
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        final Entity child = (Entity) pEntity;
        child.mParent = this;
        this.mChildren.add(child);
    }

    public boolean detachChild(final IEntity pEntity) {
        if (!this.mChildren.remove(pEntity)) {
            return false;
        }
        ((Entity) pEntity).mParent = null;
        return true;
    }

    @Override
    public boolean detachSelf() {
        return this.mParent != null && this.mParent.detachChild(this);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void onUpdate(final float pSecondsElapsed) {
        if (!this.mIgnoreUpdate) {
            this.onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Runs the handlers, the modifiers (dropping finished ones), then the children. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Copies: handlers, modifiers and children may come and go while they run.
        for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
            if (modifier.onUpdate(pSecondsElapsed, this)) {
                this.mEntityModifiers.remove(modifier);
            }
        }
        for (final Entity child : this.mChildren.toArray(new Entity[0])) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Nothing is held that needs freeing. */
    public void dispose() {
    }

    /** Maps a point measured from this entity's lower-left corner to scene coordinates. */
    public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
        final float x = this.mX - this.mAnchorCenterX * this.mWidth + pX;
        final float y = this.mY - this.mAnchorCenterY * this.mHeight + pY;
        return this.mParent == null ? new float[] {x, y} : this.mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
    }

    /** Maps a scene point to one measured from this entity's lower-left corner. */
    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        final float[] origin = this.convertLocalCoordinatesToSceneCoordinates(0, 0);
        return new float[] {pX - origin[0], pY - origin[1]};
    }
}

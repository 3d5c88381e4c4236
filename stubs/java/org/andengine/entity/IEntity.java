package org.andengine.entity;

/**
 * Stand-in for the engine's entity interface (y up, placed by its centre).
 */
public interface IEntity {
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    void setPosition(float pX, float pY);

    float getRotation();

    void setRotation(float pRotation);

    boolean isVisible();

    void setVisible(boolean pVisible);

    IEntity getParent();

    boolean hasParent();

    void attachChild(IEntity pEntity);

    boolean detachSelf();
}

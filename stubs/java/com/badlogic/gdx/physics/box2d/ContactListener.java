package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D ContactListener: told of contacts during a world step.
 */
public interface ContactListener {
    void beginContact(Contact pContact);

    void endContact(Contact pContact);

    void preSolve(Contact pContact, Manifold pOldManifold);

    void postSolve(Contact pContact, ContactImpulse pImpulse);
}

package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D Contact: wraps a jbox2d contact and hands back its fixtures'
 * wrappers, A and B in jbox2d's order.
 */
public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact mContact;

    public Contact(final org.jbox2d.dynamics.contacts.Contact pContact) {
        mContact = pContact;
    }

    public Fixture getFixtureA() {
        return (Fixture) mContact.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) mContact.getFixtureB().getUserData();
    }
}

package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D ContactImpulse: handed to postSolve; the game reads nothing
 * from it.
 */
public class ContactImpulse {
}

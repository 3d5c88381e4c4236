package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D Manifold: handed to preSolve; the game reads nothing from it.
 */
public class Manifold {
}

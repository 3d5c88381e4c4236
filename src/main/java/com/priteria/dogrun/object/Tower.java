package com.priteria.dogrun.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.priteria.dogrun.constants.EnemySensors;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tower on a static Box2D body. The dog entering its left sensor, far ahead of it, makes the game
 * shoot; touching its right sensor, which covers the tower, kills the dog.
 */
public abstract class Tower extends AnimatedSprite {

	private Body body;

	public Tower(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().snowman_region, vbo);
		createPhysics(physicsWorld);
	}

	private void createPhysics(PhysicsWorld physicsWorld) {
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0, false, GameConstants.CATEGORYBIT_ENEMY, GameConstants.MASKBITS_ENEMY, (short) 0));
		body.setUserData(this);

		// A tall strip 12 m (384 px) ahead of the tower, and a box over the tower itself.
		Enemy.createSensor(body, EnemySensors.LEFT, 0.1f, 4, new Vector2(-12, 1.2f));
		Enemy.createSensor(body, EnemySensors.RIGHT, getWidth() / 64, getHeight() / 64, new Vector2(0, 0));
	}

	public abstract void onShoot();
}

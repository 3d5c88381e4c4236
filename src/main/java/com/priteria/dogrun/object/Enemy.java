package com.priteria.dogrun.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.priteria.dogrun.constants.Action;
import com.priteria.dogrun.constants.EnemySensors;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Monster on a dynamic Box2D body. Its left, right and bottom sensors let the game's contact
 * listener turn it around.
 */
public abstract class Enemy extends AnimatedSprite {

	private Body body;

	public Enemy(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().enemy_region, vbo);
		animate(new long[]{200, 200, 200}, 0, 2, true);
		createPhysics(physicsWorld);
	}

	private void createPhysics(PhysicsWorld physicsWorld) {
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(0, 0, 0, false, GameConstants.CATEGORYBIT_ENEMY, GameConstants.MASKBITS_ENEMY, (short) 0));
		body.setUserData(this);
		body.setFixedRotation(true);

		// Half the sprite in metres, at the default 32 pixels per metre.
		float halfWidth = getWidth() / 64;
		float halfHeight = getHeight() / 64;
		createSensor(body, EnemySensors.LEFT, 0.05f, halfHeight * 0.8f, new Vector2(-halfWidth, 0));
		createSensor(body, EnemySensors.RIGHT, 0.05f, halfHeight * 0.8f, new Vector2(halfWidth, 0));
		createSensor(body, EnemySensors.BOTTOM, halfWidth * 0.8f, 0.05f, new Vector2(0, -halfHeight));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
	}

	/**
	 * Adds a sensor box in metres, with the enemy's category and mask, tagged with its side.
	 */
	static void createSensor(Body body, EnemySensors side, float halfWidth, float halfHeight, Vector2 center) {
		FixtureDef sensorDef = PhysicsFactory.createFixtureDef(0, 0, 0, true, GameConstants.CATEGORYBIT_ENEMY, GameConstants.MASKBITS_ENEMY, (short) 0);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(halfWidth, halfHeight, center, 0);
		sensorDef.shape = shape;
		body.createFixture(sensorDef).setUserData(side);
		shape.dispose();
	}

	/**
	 * Walks left or right at ENEMY_VELOCITY, facing the way it walks.
	 */
	public void move(Action action) {
		if (action == Action.MOVELEFT) {
			body.setLinearVelocity(new Vector2(-GameConstants.ENEMY_VELOCITY, body.getLinearVelocity().y));
			setFlippedHorizontal(false);
		} else if (action == Action.MOVERIGHT) {
			body.setLinearVelocity(new Vector2(GameConstants.ENEMY_VELOCITY, body.getLinearVelocity().y));
			setFlippedHorizontal(true);
		}
	}

	public abstract void onDie();
}

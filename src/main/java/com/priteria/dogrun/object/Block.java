/*
 * Builds a fixed, non-moving physics box for the block sprite, using the enemy collision category
 * and mask. It also adds a thin sensor fixture on the box's left side, tagged EnemySensors.LEFT,
 * so contact code can tell a side hit from a hit on the main box. The constructor builds the
 * physics right after the sprite exists, since the box body is sized from the sprite. The body's
 * user data points back to the block, and a connector copies body position, but not rotation, to
 * the sprite. Subclasses define onShoot.
 */
package com.priteria.dogrun.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.priteria.dogrun.constants.EnemySensors;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Block extends Sprite {
	
	private Body body;
	
	public Block(float pX, float pY,VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld)
	{
		// block_region is read from the ResourcesManager singleton, so it must be loaded before
		// any Block is built.
		super(pX, pY, ResourcesManager.getInstance().block_region, vbo);
		
		createPhysics(camera, physicsWorld);
		
	}
	
	private void createPhysics(final Camera camera, PhysicsWorld physicsWorld) 
	{
		// The main fixture is static and non-sensor, with zero density, elasticity and friction.
		// It takes the enemy's category and mask, and group 0.
		setBody(PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0, false, GameConstants.CATEGORYBIT_ENEMY, GameConstants.MASKBITS_ENEMY, (short) 0)));
		getBody().setFixedRotation(true);	
			
		PhysicsHandler physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
			

		// The sensor reuses the enemy category and mask; the true flag makes it report contacts
		// without blocking movement.
		FixtureDef pFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0, true, GameConstants.CATEGORYBIT_ENEMY, GameConstants.MASKBITS_ENEMY, (short) 0);
		PolygonShape mPolyleft = new PolygonShape();
		// The box has half-width 0.1 and half-height 4, centred 16 units left and 1.2 units up
		// from the body origin, in physics-world units.
		mPolyleft.setAsBox(0.1f, 4, new Vector2(-16, 1.2f), 0);
		pFixtureDef.shape = mPolyleft;
		Fixture leftSensor = getBody().createFixture(pFixtureDef);
		leftSensor.setUserData(EnemySensors.LEFT);
		// Box2D copies the shape into the fixture on createFixture, so the native shape can be
		// freed here.
		mPolyleft.dispose();
				
		// Contact handlers can get back to this Block from the body.
		getBody().setUserData(this);
		// The flags pass position updates through to the sprite but keep its rotation unchanged.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
	}

	/**
	 * @return the body
	 */
	public Body getBody() {
		return body;
	}

	/**
	 * @param body the body to set
	 */
	public void setBody(Body body) {
		this.body = body;
	}
	
	public abstract void onShoot();

}

/*
 * Each bullet owns its body and connector from construction until it passes the edge of the view
 * it flies toward. The per-frame update checks only that edge, then tears down in order:
 * connector, body, sprite, then the subclass hook.
 */
package com.priteria.dogrun.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.priteria.dogrun.constants.Action;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Snowball on a kinematic Box2D body, flying in the given direction. Only dynamic bodies such as
 * the dog meet it. Once it has left the camera's view it removes itself and calls onDestroy.
 */
public abstract class Bullet extends AnimatedSprite {

	/**
	 * Read every frame for the view's left and right bounds.
	 */
	private final Camera camera;
	private final PhysicsWorld physicsWorld;
	private final Action direction;
	private final Body body;
	private final PhysicsConnector connector;

	public Bullet(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld, Action direction) {
		super(pX, pY, ResourcesManager.getInstance().bullet_region, vbo);
		this.camera = camera;
		this.physicsWorld = physicsWorld;
		this.direction = direction;
		// Four frames of 100 ms each, tiles 0 to 3, looping.
		animate(new long[]{100, 100, 100, 100}, 0, 3, true);

		// The sensor flag is set, so the fixture reports contacts but never pushes anything;
		// density, elasticity and friction are all zero.
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(0, 0, 0, true, GameConstants.CATEGORYBIT_BULLET, GameConstants.MASKBITS_BULLET, (short) 0));
		body.setUserData(this);
		// Same speed as the dog. Any direction other than MOVELEFT flies right.
		float speed = direction == Action.MOVELEFT ? -GameConstants.PLAYER_VELOCITY : GameConstants.PLAYER_VELOCITY;
		body.setLinearVelocity(new Vector2(speed, 0));
		// The connector copies position only, not rotation.
		connector = new PhysicsConnector(this, body, true, false);
		physicsWorld.registerPhysicsConnector(connector);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Flying left, the bullet is gone once its right edge is past the camera's left bound. For
		// example, with width 32, x = -17 and XMin 0, -17 + 16 = -1 < 0. Flying right, it is gone
		// once its left edge passes the right bound.
		boolean gone = direction == Action.MOVELEFT
				? getX() + getWidth() / 2 < camera.getXMin()
				: getX() - getWidth() / 2 > camera.getXMax();
		// After detachSelf, hasParent is false, so the teardown cannot run twice.
		if (gone && hasParent()) {
			// The connector is removed before the body is destroyed, so the world stops syncing
			// the sprite to a body that no longer exists.
			physicsWorld.unregisterPhysicsConnector(connector);
			physicsWorld.destroyBody(body);
			detachSelf();
			onDestroy();
		}
	}

	/**
	 * Called after the bullet has left the scene and the world.
	 */
	public abstract void onDestroy();
}

/*
 * Drives the player dog: an animated sprite on a dynamic box body, plus a sensor fixture below its
 * centre. On each physics update, the overridden connector steps the camera and fires onDie once
 * when the sprite drops to y <= 0. While running, it forces the horizontal speed from the speedrun
 * and FastRun flags. jump and highjump work only while footContacts > 0, a count that outside
 * contact code keeps through increaseFootContacts and decreaseFootContacts. setFastRun and
 * setNormalRun switch the first fixture's collision filter, turn the sprite and shift it 8 px down
 * or up.
 */
package com.priteria.dogrun.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.priteria.dogrun.constants.CollisionFilters;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Player extends AnimatedSprite {
	
	private Body body;
	private boolean isDie = false;
	private boolean canRun = false;
	private boolean FastRun = false;
	/**
	 * isJumping and isSliding start true, so the first foot contact switches to the looping run
	 * animation.
	 */
	private boolean isJumping = true;
	private boolean isSliding = true;
	private boolean isDoubleJumping = false;
	
	/**
	 * Counts the ground contacts now touching; above zero means the player stands on something.
	 */
	private int footContacts = 0;

	
	public Player(float pX, float pY,VertexBufferObjectManager vbo, final Camera camera, PhysicsWorld physicsWorld,final Boolean speedrun) {
		super(pX, pY, ResourcesManager.getInstance().player_region, vbo);
		// Until setRunning is called, only frame 1 shows.
		animate(new long[]{100}, new int[]{1});
		createPhysics(camera, physicsWorld,speedrun);
		// The camera follows this sprite from construction on.
		camera.setChaseEntity(this);
	}
	
	private void createPhysics(final Camera camera, PhysicsWorld physicsWorld, final Boolean speedrun) {
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0, false, GameConstants.CATEGORYBIT_PLAYER, GameConstants.MASKBITS_PLAYER, (short) 0));
		body.setUserData("player");
		body.applyTorque(100);
		body.setFixedRotation(false);
		PhysicsHandler physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
			
		// This sensor uses the player body's mask, not the main fixture's. Its filter stays as set
		// here, because changeCollisionFilter only touches the first fixture.
		FixtureDef pFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0, true, GameConstants.CATEGORYBIT_PLAYER, GameConstants.MASKBITS_PLAYERBODY, (short) 0);
		PolygonShape mPoly2 = new PolygonShape();
		// The sensor box has half-extents 1 by 0.8, centred 1 unit below the body's centre.
		mPoly2.setAsBox(1f, 0.8f, new Vector2(0, -1), 0);
		pFixtureDef.shape = mPoly2;
		Fixture BodySensor = body.createFixture(pFixtureDef);
		BodySensor.setUserData("playerbody");
		mPoly2.dispose();

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false)
		{
			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				super.onUpdate(pSecondsElapsed);
				// The camera advances by a fixed 0.1 seconds each step, whatever time has really
				// passed.
				camera.onUpdate(0.1f);	
				// The isDie check means onDie runs only once, even though y stays at or below 0 on
				// later frames.
				if (getY() <= 0 && !isDie)
				{					
					isDie = true;
					onDie();
				}
				if (canRun && !isDie)
				{
					// Only x is set, and the current y velocity is kept so gravity and jumps still
					// act. Speeds are 18 fast or 10 normal with speedrun, and 15 or 7 without.
					// speedrun is unboxed here, so it must not be null.
					if(speedrun){
						if(FastRun) body.setLinearVelocity(new Vector2(18,body.getLinearVelocity().y));
						else body.setLinearVelocity(new Vector2(10,body.getLinearVelocity().y));}
					else{
						if(FastRun) body.setLinearVelocity(new Vector2(15,body.getLinearVelocity().y));
						else body.setLinearVelocity(new Vector2(7,body.getLinearVelocity().y));}

					
				}
			}
		});
	}
	

	/* When the player can run this method is called*/
	
	public void setRunning()
	{		
		canRun = true;
		// This loops frames 0 to 2 at 200 ms each.
		animate(new long[]{200, 200, 200}, 0, 2, true);
	}
	

	/* When the player stop to run this method is called*/
	
	public void stopRunning()
	{
		canRun = false;    
		animate(new long[]{100}, new int[]{0});
	}

	
	/* Jump */
	
	public void jump()
	{
		// This is the grounded check; a jump in the air is ignored.
		if (footContacts > 0 && !isDie)
		{	
			isDoubleJumping = false;
			isJumping = true;
			animate(new long[]{100}, new int[]{3});
			// This adds 12 to the current x speed and sets y to 10. While canRun is set, the
			// connector sets x back to the run speed on the next update.
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x + 12, 10));		
			}
	}
	
	/* High jump*/
	
	public void highjump()
	{
		if (footContacts > 0 && !isDie)
		{	
			isDoubleJumping = false;
			isJumping = true;
			animate(new long[]{100}, new int[]{3});
			// Like jump, but with a higher upward speed of 16 and an x boost of 10.
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x+10, 16));
		}
	}
		
	/* Sliding */
	
	public void sliding()
	{
		// Sliding works only in fast-run mode. As with jumps, the connector replaces the 25 x
		// speed on the next update while canRun is set.
		if(FastRun && !isDie){
			isSliding = true;
			animate(new long[]{100}, new int[]{4});
			body.setLinearVelocity(new Vector2(25, body.getLinearVelocity().y));
		}
	}
	
	/* Death Animation */
	
	public void death()
	{
		// Setting isDie first blocks the connector's fall check and all later moves. The body is
		// then made static, shown on frame 5, and moved to the world origin at angle 0.
		isDie = true;
		setRotation(0);
		body.setType(BodyDef.BodyType.StaticBody);
		animate(new long[]{100}, new int[]{5});
		Vector2 v2 = Vector2Pool.obtain(0, 0);
		body.setTransform(v2, 0); 
		}
	
	/* While sliding, the slide collision filter is used*/

	
	public void setFastRun(){
		// The sprite turns -90 degrees and drops 8 px; setNormalRun undoes both and puts the
		// PLAYER filter back.
		if(canRun && !isDie){
			FastRun = true;
			animate(new long[]{100}, new int[]{4});
			changeCollisionFilter(body,CollisionFilters.SLIDE);
			setRotation(-90);
			setPosition(getX(), getY()-8);
		}
	}
	

	// CHANGE COLLISION FILTER OF THE FIRST FIXTURE //
	public static void changeCollisionFilter(Body body, CollisionFilters collisionFilters){
		// The CollisionFilters values are narrowed to short, as Box2D filters need.
		Filter filter = new Filter();
		filter.categoryBits = (short) collisionFilters.categoryBits;
		filter.groupIndex = (short) collisionFilters.groupIndex;
		filter.maskBits = (short) collisionFilters.getMaskBits();
		int x = 1;
		// The counter lets only the first fixture in the list take the filter. With the main box
		// plus the sensor, only the main box changes.
		for(Fixture fixture : body.getFixtureList()){
			if(x==1) fixture.setFilterData(filter);
			x++;
		}
	}
	
	/* Back to neutral sprite*/
	
	public void setNormalRun(){
		// Turning and filter are undone only if fast run was on, but FastRun is cleared whenever
		// canRun is set. The body angle goes back to 0 before the sprite is turned back upright.
		if(canRun){
			if(FastRun){
				animate(new long[]{200, 200, 200}, 0, 2, true);
				body.setTransform(body.getPosition(), 0);
				changeCollisionFilter(body,CollisionFilters.PLAYER);
				setRotation(0);
				setPosition(getX(), getY()+8);
			}
			FastRun = false;}
	}
	
	
	public void increaseFootContacts()
	{
		// Any landing after a jump or a slide goes back to the run animation and clears that flag.
		footContacts++;
		if (footContacts>0 && isJumping)
		{
			animate(new long[]{200, 200, 200}, 0, 2, true);
			isJumping = false;
		}
		
		if (footContacts>0 && isSliding)
		{
			animate(new long[]{200, 200, 200}, 0, 2, true);
			isSliding = false;
		}
	}

	public void decreaseFootContacts()
	{
		// isDoubleJumping is cleared once no contacts are left.
		footContacts--;
		if (footContacts <= 0 && isDoubleJumping == true)
		{
			isDoubleJumping = false;
		}
	}
	
	//ON DIE FUNCTION//
	public abstract void onDie();
}

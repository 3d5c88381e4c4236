package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

/**
 * Stand-in for the engine's PhysicsWorld: an update handler holding a jbox2d World. Each update
 * steps it by the elapsed time, then updates the registered connectors.
 */
public class PhysicsWorld implements IUpdateHandler {
    static {
        // Box2D's release build has no assertions; keep jbox2d's off even when tests run with -ea.
        PhysicsWorld.class.getClassLoader().setPackageAssertionStatus("org.jbox2d", false);
    }

    protected static final int VELOCITY_ITERATIONS = 8;
    protected static final int POSITION_ITERATIONS = 3;

    private final World mWorld;
    private final List<PhysicsConnector> mConnectors = new ArrayList<PhysicsConnector>();

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
        mWorld = new World(new Vec2(pGravity.x, pGravity.y));
        mWorld.setAllowSleep(pAllowSleep);
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        step(pSecondsElapsed);
    }

    /** One world step of pSeconds, then every registered connector. */
    protected void step(final float pSeconds) {
        mWorld.step(pSeconds, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        // A connector may unregister itself (or others) while they run.
        for (final PhysicsConnector connector : mConnectors.toArray(new PhysicsConnector[0])) {
            connector.onUpdate(pSeconds);
        }
    }

    @Override
    public void reset() {
    }

    public void setContactListener(final ContactListener pListener) {
        mWorld.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(final org.jbox2d.dynamics.contacts.Contact pContact) {
                pListener.beginContact(new Contact(pContact));
            }

            @Override
            public void endContact(final org.jbox2d.dynamics.contacts.Contact pContact) {
                pListener.endContact(new Contact(pContact));
            }

            @Override
            public void preSolve(final org.jbox2d.dynamics.contacts.Contact pContact, final org.jbox2d.collision.Manifold pOldManifold) {
                // A new Manifold and a new ContactImpulse are passed, and pOldManifold and
                // pImpulse are ignored; in libgdx they carry the contact's own data.
                pListener.preSolve(new Contact(pContact), new Manifold());
            }

            @Override
            public void postSolve(final org.jbox2d.dynamics.contacts.Contact pContact, final org.jbox2d.callbacks.ContactImpulse pImpulse) {
                pListener.postSolve(new Contact(pContact), new ContactImpulse());
            }
        });
    }

    public void registerPhysicsConnector(final PhysicsConnector pConnector) {
        mConnectors.add(pConnector);
    }

    public void unregisterPhysicsConnector(final PhysicsConnector pConnector) {
        mConnectors.remove(pConnector);
    }

    public Body createBody(final BodyDef pDef) {
        final org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
        def.type = pDef.type.toJBox2D();
        def.position.set(pDef.position.x, pDef.position.y);
        def.angle = pDef.angle;
        return new Body(mWorld.createBody(def));
    }

    /** Does nothing inside a step, when jbox2d cannot remove bodies. */
    public void destroyBody(final Body pBody) {
        // The engine's PhysicsWorld hands the call to Box2D even during a step; here the body is
        // then simply left in the world.
        if (!mWorld.isLocked()) {
            mWorld.destroyBody(pBody.getJBox2DBody());
        }
    }
}

package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for the engine's Box2D Body: a thin adapter over a jbox2d body, which keeps this
 * wrapper in its user data. Like a release build of Box2D, setType and setTransform do nothing
 * while the world is locked (inside a step).
 */
public class Body {
    private final org.jbox2d.dynamics.Body mBody;
    private final List<Fixture> mFixtures = new ArrayList<Fixture>();
    private Object mUserData;

    public Body(final org.jbox2d.dynamics.Body pBody) {
        mBody = pBody;
        pBody.setUserData(this);
    }

    /** The wrapped jbox2d body, for the physics world. */
    public org.jbox2d.dynamics.Body getJBox2DBody() {
        return mBody;
    }

    public Object getUserData() {
        return mUserData;
    }

    public void setUserData(final Object pUserData) {
        mUserData = pUserData;
    }

    public void setType(final BodyDef.BodyType pType) {
        if (!mBody.getWorld().isLocked()) {
            mBody.setType(pType.toJBox2D());
        }
    }

    /** Metres and radians. */
    public void setTransform(final Vector2 pPosition, final float pAngle) {
        if (!mBody.getWorld().isLocked()) {
            mBody.setTransform(new Vec2(pPosition.x, pPosition.y), pAngle);
        }
    }

    /** A new vector, in metres. */
    public Vector2 getPosition() {
        final Vec2 p = mBody.getPosition();
        return new Vector2(p.x, p.y);
    }

    /** In radians. */
    public float getAngle() {
        return mBody.getAngle();
    }

    public Vector2 getLinearVelocity() {
        final Vec2 v = mBody.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    public void setLinearVelocity(final Vector2 pVelocity) {
        setLinearVelocity(pVelocity.x, pVelocity.y);
    }

    public void setLinearVelocity(final float pX, final float pY) {
        mBody.setLinearVelocity(new Vec2(pX, pY));
    }

    public void applyTorque(final float pTorque) {
        mBody.applyTorque(pTorque);
    }

    public void setFixedRotation(final boolean pFixedRotation) {
        mBody.setFixedRotation(pFixedRotation);
    }

    public Fixture createFixture(final FixtureDef pDef) {
        final org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
        def.shape = pDef.shape.mShape;
        def.density = pDef.density;
        def.friction = pDef.friction;
        def.restitution = pDef.restitution;
        def.isSensor = pDef.isSensor;
        def.filter = pDef.filter.toJBox2D();
        final Fixture fixture = new Fixture(this, mBody.createFixture(def));
        mFixtures.add(fixture);
        return fixture;
    }

    /** The fixtures in the order they were created. */
    public List<Fixture> getFixtureList() {
        return mFixtures;
    }
}

package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D Fixture: wraps a jbox2d fixture (which keeps this wrapper in its
 * user data) and holds the game's user data.
 */
public class Fixture {
    private final Body mBody;
    private final org.jbox2d.dynamics.Fixture mFixture;
    private Object mUserData;

    Fixture(final Body pBody, final org.jbox2d.dynamics.Fixture pFixture) {
        mBody = pBody;
        mFixture = pFixture;
        pFixture.setUserData(this);
    }

    public Body getBody() {
        return mBody;
    }

    public Object getUserData() {
        return mUserData;
    }

    public void setUserData(final Object pUserData) {
        mUserData = pUserData;
    }

    public void setFilterData(final Filter pFilter) {
        mFixture.setFilterData(pFilter.toJBox2D());
    }
}

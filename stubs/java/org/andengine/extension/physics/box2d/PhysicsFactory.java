package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.IShape;

/**
 * Stand-in for the engine's PhysicsFactory: fixture definitions, and box bodies the size of a
 * shape at its centre (pixels / 32 = metres).
 */
public class PhysicsFactory {
    /** Pixels per metre. */
    static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
        final FixtureDef def = new FixtureDef();
        def.density = pDensity;
        def.restitution = pElasticity;
        def.friction = pFriction;
        return def;
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor,
            final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
        final FixtureDef def = createFixtureDef(pDensity, pElasticity, pFriction);
        def.isSensor = pSensor;
        def.filter.categoryBits = pCategoryBits;
        def.filter.maskBits = pMaskBits;
        def.filter.groupIndex = pGroupIndex;
        return def;
    }

    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyDef.BodyType pType, final FixtureDef pFixtureDef) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pType;
        // Takes the shape's own x and y as the body's centre, not its scene centre as the engine's
        // factory does, and its size unscaled.
        bodyDef.position.set(pShape.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pShape.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
        bodyDef.angle = (float) -Math.toRadians(pShape.getRotation());
        final Body body = pPhysicsWorld.createBody(bodyDef);

        final PolygonShape box = new PolygonShape();
        box.setAsBox(pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT, pShape.getHeight() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        box.dispose();
        return body;
    }
}

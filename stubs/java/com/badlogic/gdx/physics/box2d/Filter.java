package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the engine's Box2D collision Filter: category and mask bits (16 bits each) and
 * group index.
 */
public class Filter {
    public short categoryBits = 1;
    public short maskBits = -1;
    public short groupIndex = 0;

    org.jbox2d.dynamics.Filter toJBox2D() {
        final org.jbox2d.dynamics.Filter filter = new org.jbox2d.dynamics.Filter();
        filter.categoryBits = categoryBits & 0xFFFF;
        filter.maskBits = maskBits & 0xFFFF;
        filter.groupIndex = groupIndex;
        return filter;
    }
}

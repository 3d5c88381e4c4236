package org.andengine.input.touch;

/**
 * Stand-in for the engine's TouchEvent: one touch action at a point in the coordinates of the
 * scene it is handed to (y up). The action values match MotionEvent's.
 */
public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;

    private final int mAction;
    private final float mX;
    private final float mY;
    private final int mPointerID;

    public TouchEvent(final int pAction, final float pX, final float pY, final int pPointerID) {
        this.mAction = pAction;
        this.mX = pX;
        this.mY = pY;
        this.mPointerID = pPointerID;
    }

    public int getAction() {
        return this.mAction;
    }

    public boolean isActionDown() {
        return this.mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return this.mAction == ACTION_UP;
    }

    public boolean isActionMove() {
        return this.mAction == ACTION_MOVE;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public int getPointerID() {
        return this.mPointerID;
    }
}

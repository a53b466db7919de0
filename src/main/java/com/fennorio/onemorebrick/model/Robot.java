/*
 * Tracks the player character's position, its state and two flags. reset must run first, because
 * it sets the board middle and the IDLE state; before that, state is null. moveHorizontally keeps
 * the character a fixed 0.6 beside the ball, on the side nearer the board middle. setState raises
 * stateChanged only when the state really changes, and callers read the flag and then clear it
 * with clearStateChanged.
 */
package com.fennorio.onemorebrick.model;

public class Robot {

    private static final float WIDTH = 1.0240741f;
    private static final float HEIGHT = 1.3935184f;
    private static final float HORIZONTAL_OFFSET_BETWEEN_BALL_AND_CHAR = .6f;

    private float boardMiddleX;

    private float x;
    private float y;
    private RobotState state;

    private boolean leftOfBall;
    private boolean stateChanged;

    private boolean overlapsBricks;

    public RobotState getState() {
        return state;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void reset(final float boardMiddleX) {
        this.boardMiddleX = boardMiddleX;
        leftOfBall = false;
        // This assigns the field directly, so reset does not raise stateChanged and does not clear
        // it or overlapsBricks.
        state = RobotState.IDLE;
    }

    public boolean isLeftOfBall() {
        return leftOfBall;
    }

    public boolean isOverlapsBricks() {
        return overlapsBricks;
    }

    public boolean isStateChanged() {
        return stateChanged;
    }

    public float moveHorizontally(final float ballX) {

        final float oldX = x;
        final float newX;
        // A ball exactly at the middle counts as left. For example, with middle 3, ball 2 gives x
        // 2.6 and leftOfBall false, while ball 4 gives x 3.4 and leftOfBall true.
        if (ballX <= boardMiddleX) { // Ball is on left
            newX = ballX + HORIZONTAL_OFFSET_BETWEEN_BALL_AND_CHAR;
            leftOfBall = false;
        } else {
            newX = ballX - HORIZONTAL_OFFSET_BETWEEN_BALL_AND_CHAR;
            leftOfBall = true;
        }
        this.x = newX;
        // Returns the distance moved, positive when moving left: going from x 4 to 2.6 returns
        // 1.4.
        return oldX - newX;
    }

    public void setOverlapsBricks(final boolean overlap) {
        this.overlapsBricks = overlap;
    }

    public void setState(final RobotState state) {
        if (this.state != state) {
            stateChanged = true;
            this.state = state;
        }
    }

    public void clearStateChanged() {
        stateChanged = false;
    }

    public void setY(final float y) {
        this.y = y;
    }

    public enum RobotState {

        IDLE, AIMING, SHOOTING, DEAD, EXCITED

    }
}

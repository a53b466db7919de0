/*
 * Holds one challenge level as Gson reads it, using short JSON keys: ball count, shots, the ball
 * specs, the starting x, whether the board moves down, and two grids of bricks and power-ups. The
 * class has no explicit constructor, so Gson uses the implicit one, and a key missing from the
 * JSON leaves 0, 0f, false or null.
 */
package com.fennorio.onemorebrick.challenge.model;

import com.fennorio.onemorebrick.model.BallSpecs;

import com.google.gson.annotations.SerializedName;

public class Challenge {
    @SerializedName("ba")
    private int balls;
    @SerializedName("sh")
    private int shots;

    @SerializedName("bs")
    private BallSpecs ballSpecs;

    @SerializedName("ix")
    private float initialX;

    /**
     * The grid arrays are stored and returned as given, not copied, so changes made through
     * getBricks or getPowerups reach this challenge.
     */
    @SerializedName("br")
    private BrickChallengeItem[][] bricks;
    @SerializedName("pw")
    private PowerupChallengeItem[][] powerups;

    @SerializedName("bm")
    private boolean boardMovesDown;

    public final BallSpecs getBallSpecs() {
        return ballSpecs;
    }

    public final int getBalls() {
        return balls;
    }

    public final BrickChallengeItem[][] getBricks() {
        return bricks;
    }

    public final float getInitialX() {
        return initialX;
    }

    public final PowerupChallengeItem[][] getPowerups() {
        return powerups;
    }

    public final int getShots() {
        return shots;
    }

    public final boolean isBoardMovesDown() {
        return boardMovesDown;
    }

    public final void setBallSpecs(BallSpecs ballSpecs) {
        this.ballSpecs = ballSpecs;
    }

    public final void setBalls(int balls) {
        this.balls = balls;
    }

    public final void setBricks(BrickChallengeItem[][] bricks) {
        this.bricks = bricks;
    }

    public final void setInitialX(float initialX) {
        this.initialX = initialX;
    }

    public final void setPowerups(PowerupChallengeItem[][] powerups) {
        this.powerups = powerups;
    }

    public final void setShots(int shots) {
        this.shots = shots;
    }
}

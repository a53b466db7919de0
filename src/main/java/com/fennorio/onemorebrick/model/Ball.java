/*
 * Holds the state of one ball in a shot: its Box2D body and BallView, a bounds circle mirrored
 * from the body, bounce, size and ghost states, power, replica and bouncer flags, a count of
 * bricks in contact, and an optional trail of recent positions. updateFromBody copies the body
 * position into the bounds and the trail, so both lag the body until it is called. Balls are
 * pooled through libGDX Pool, and reset clears everything except the trail choice and its
 * capacity, which come from the BallSpecs given at construction.
 */
package com.fennorio.onemorebrick.model;

import com.badlogic.gdx.physics.box2d.Body;
import com.fennorio.onemorebrick.box2d.Box2DGameObject;

import app.quaviza.BallView;

import com.badlogic.gdx.utils.Pool;

import game.aim.Vector2Array;

import trail.TrailStyle;

import math.Circle;
import math.Vector2;

public class Ball implements Box2DGameObject, Pool.Poolable {
    public enum BallBounceState {
        PRE_SHOT, SHOT, ONE_BOUNCER, DOUBLE_BOUNCER
    }

    public enum BallSizeState {
        DEFAULT, EXPANDED, SHRUNK
    }

    public enum BallGhostState {
        DEFAULT, GHOST_READY, GHOST_TRESPASSING, GHOST_ENDED
    }

    private Body box2DBody;
    private BallView actor;

    /**
     * The same instance is used for the ball's whole life, so getBounds always hands out this
     * object and callers see later updates.
     */
    private final Circle bounds = new Circle();

    private BallBounceState bounceState = BallBounceState.PRE_SHOT;
    private BallSizeState sizeState = BallSizeState.DEFAULT;
    private BallGhostState ghostState = BallGhostState.DEFAULT;
    /**
     * Final, so a pooled ball keeps the trail setting of the specs it was built with, even after
     * reset.
     */
    private final boolean activeTrail;
    private final Vector2Array lastPositions;

    private boolean powerBall = false;
    private boolean replica = false;
    private boolean bouncer = false;

    /**
     * Raised by addBrickContact and lowered by removeBrickContact, so it stays correct only if
     * each begin-contact is matched by one end-contact. resetBricksInContact forces it back to 0.
     */
    private int bricksInContact = 0;

    private final BallStuckState stuckHorizontallyState;

    public Ball(BallSpecs specs) {
        activeTrail = specs.getSkin().hasTrail();
        if (activeTrail) {
            // The trail is sized from TrailStyle's maxLength for this skin. With no trail the
            // array stays null, and getLastPositions returns null.
            lastPositions = new Vector2Array(TrailStyle.forBallType(specs.getSkin()).maxLength);
        } else {
            lastPositions = null;
        }
        stuckHorizontallyState = new BallStuckState();
    }

    public final void addBrickContact() {
        bricksInContact++;
    }

    public final Body getBox2DBody() {
        return box2DBody;
    }

    public final void setActor(BallView ballView) {
        this.actor = ballView;
    }

    public final void setBox2DBody(Body box2DBody) {
        this.box2DBody = box2DBody;
    }

    public final void setBounceState(BallBounceState bounceState) {
        this.bounceState = bounceState;
    }

    public final void setGhostState(BallGhostState ghostState) {
        this.ghostState = ghostState;
    }

    public final void setBouncer(boolean bouncer) {
        this.bouncer = bouncer;
    }

    public final void setPowerBall(boolean powerBall) {
        this.powerBall = powerBall;
    }

    public final void setBounds(float x, float y, float radius) {
        bounds.x = x;
        bounds.y = y;
        bounds.radius = radius;
    }

    /**
     * Requires an actor to be set. The view is sized to the diameter and its origin is moved to
     * the centre, so a radius of 0.5 gives a 1x1 view with origin (0.5, 0.5). setBounds, by
     * contrast, changes only the circle.
     */
    public final void setRadius(float radius) {
        bounds.radius = radius;

        actor.setSize(2 * radius, 2 * radius);
        actor.originX = radius;
        actor.originY = radius;
    }

    public final void markAsReplica() {
        replica = true;
    }

    public final void setSizeState(BallSizeState sizeState) {
        this.sizeState = sizeState;
    }

    public final BallView getActor() {
        return actor;
    }

    public final BallBounceState getBounceState() {
        return bounceState;
    }

    public final Circle getBounds() {
        return bounds;
    }

    public final int getBricksInContact() {
        return bricksInContact;
    }

    public final BallGhostState getGhostState() {
        return ghostState;
    }

    public final BallSizeState getSizeState() {
        return sizeState;
    }

    public final boolean isBouncer() {
        return bouncer;
    }

    public final boolean isGhost() {
        return ghostState == BallGhostState.GHOST_READY || ghostState == BallGhostState.GHOST_TRESPASSING;
    }

    public final boolean isPowerBall() {
        return powerBall;
    }

    public final boolean isReplica() {
        return replica;
    }

    /**
     * True once both walls have been touched since the last resetStuck or reset.
     */
    public final boolean isStuckHorizontally() {
        return stuckHorizontallyState.isStuck();
    }

    @Override
    public final GameObjectType getGameObjectType() {
        return GameObjectType.BALL;
    }

    public final Vector2Array getLastPositions() {
        return lastPositions;
    }

    public final void onLeftWallContact() {
        stuckHorizontallyState.markLeftWallContact();
    }

    public final void onRightWallContact() {
        stuckHorizontallyState.markRightWallContact();
    }

    public final void removeBrickContact() {
        bricksInContact--;
    }

    public final void updateFromBody() {
        com.badlogic.gdx.math.Vector2 bodyPosition = box2DBody.getPosition();
        final float bodyX = bodyPosition.x;
        final float bodyY = bodyPosition.y;
        bounds.x = bodyX;
        bounds.y = bodyY;

        if (activeTrail) {
            // shift the stored positions back by one; the oldest drops off once the trail is full
            final Vector2[] lastPositions = this.lastPositions.items;
            // Grows the used length by one until it reaches the array's capacity. After that the
            // size stays fixed, and the shift below overwrites the oldest entry.
            this.lastPositions.size = Math.min(this.lastPositions.size + 1, lastPositions.length);
            // Walks from the end downward so that each slot is copied before it is overwritten;
            // with size 3 the steps are [2]=[1], then [1]=[0]. Missing Vector2 objects are created
            // on first use and reused afterwards, so nothing is allocated once the trail is full.
            for (int i = this.lastPositions.size - 1; i > 0; i--) {
                if (lastPositions[i] == null) {
                    lastPositions[i] = new Vector2();
                }
                if (lastPositions[i - 1] == null) {
                    lastPositions[i - 1] = new Vector2();
                }
                lastPositions[i].set(lastPositions[i - 1]);
            }
            if (lastPositions[0] == null) {
                lastPositions[0] = new Vector2();
            }
            Vector2 newTrailPosition = lastPositions[0];
            newTrailPosition.x = bodyX;
            newTrailPosition.y = bodyY;
        }
    }

    public final void resetBricksInContact() {
        bricksInContact = 0;
    }

    public final void resetStuck() {
        stuckHorizontallyState.reset();
    }

    @Override
    public final void reset() {
        bounds.x = 0;
        bounds.y = 0;
        // The radius returns to 1, not to the specs radius, so the real radius has to be set again
        // after the ball is taken from the pool.
        bounds.radius = 1;
        box2DBody = null;
        actor = null;

        bounceState = BallBounceState.PRE_SHOT;
        sizeState = BallSizeState.DEFAULT;
        ghostState = BallGhostState.DEFAULT;

        powerBall = false;
        replica = false;
        bouncer = false;

        bricksInContact = 0;

        if (activeTrail) {
            // Skipped when there is no trail, because lastPositions is null in that case.
            lastPositions.clear();
        }

        stuckHorizontallyState.reset();
    }

    /**
     * Tracks whether the ball has hit the left wall and the right wall. isStuck needs both flags,
     * and only reset clears them.
     */
    public static class BallStuckState {
        private boolean contactedLeftWallHorizontally;
        private boolean contactedRightWallHorizontally;

        public final void reset() {
            contactedLeftWallHorizontally = false;
            contactedRightWallHorizontally = false;
        }

        public final void markLeftWallContact() {
            contactedLeftWallHorizontally = true;
        }

        public final void markRightWallContact() {
            contactedRightWallHorizontally = true;
        }

        public final boolean isStuck() {
            return contactedLeftWallHorizontally && contactedRightWallHorizontally;
        }
    }
}

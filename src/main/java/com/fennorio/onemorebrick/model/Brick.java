/*
 * A damageable board item with a shape and hit points, which Gson saves under "sh" and "hp".
 * applyHits subtracts the hits counted during a frame in one step, and reaching zero calls
 * destroy, which tells the BrickListener and marks the brick for removal.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public class Brick extends BoardItem {
    public static final float BRICK_SIZE = 0.93f;

    public interface BrickListener {
        void onBrickDestroyed(Brick brick);
    }

    @SerializedName(value = "sh", alternate = {"shape", })
    private final BrickShape shape;

    @SerializedName(value = "hp", alternate = {"hitPoints", })
    private int hitPoints;

    protected transient BrickListener listener;

    public Brick(BrickShape shape, int hitPoints, int col, int row) {
        super(col, row);
        this.shape = shape;
        this.hitPoints = hitPoints;
    }

    /**
     * Example: 3 hit points and 5 pending hits give -2, which is clamped to 0, and destroy then
     * runs once. With no pending hits nothing changes.
     */
    public final void applyHits() {
        if (hits > 0) {
            hitPoints -= hits;
            hits = 0;
            if (hitPoints <= 0) {
                hitPoints = 0;
                destroy();
            }
        }
    }

    /**
     * Requires a listener to be set; Bomb overrides this method.
     */
    public void destroy() {
        listener.onBrickDestroyed(this);
        markRemoveNow();
    }

    public final BrickShape getShape() {
        return shape;
    }

    public final int getHitPoints() {
        return hitPoints;
    }

    public final void setListener(BrickListener listener) {
        this.listener = listener;
    }

    @Override
    public final GameObjectType getGameObjectType() {
        return GameObjectType.BRICK;
    }

    @Override
    public float getHeight() {
        return BRICK_SIZE;
    }

    @Override
    public float getWidth() {
        return BRICK_SIZE;
    }

    /**
     * Also true for a brick built with 0 hit points, even though destroy never ran for it.
     */
    @Override
    public boolean isDestroyed() {
        return hitPoints <= 0 || super.isDestroyed();
    }
}

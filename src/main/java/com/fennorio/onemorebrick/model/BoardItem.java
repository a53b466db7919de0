/*
 * Base for anything placed on the board grid: a serialised column and row, plus transient
 * per-frame hit state and removal flags. markHit raises a hit count that Brick.applyHits consumes,
 * and update clears it, so applyHits has to run before update in a frame or the hits are lost.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

import com.fennorio.onemorebrick.box2d.Box2DRenderableBox2DGameObject;

public abstract class BoardItem extends Box2DRenderableBox2DGameObject {
    @SerializedName(value = "c", alternate = {"col", })
    private int col;

    @SerializedName(value = "r", alternate = {"row", })
    private int row;

    private transient boolean isHit;
    /**
     * Package-private so that Brick can read and clear it when applying damage.
     */
    transient int hits;
    private transient boolean removeNextTurn;
    private transient boolean removeNow;

    public BoardItem(int col, int row) {
        this.col = col;
        this.row = row;
        removeNextTurn = false;
        removeNow = false;

        hits = 0;
    }

    public final int getCol() {
        return col;
    }

    public final int getRow() {
        return row;
    }

    public final void markHit() {
        isHit = true;
        hits++;
    }

    public final boolean isHit() {
        return isHit;
    }

    public final boolean isRemoveNextTurn() {
        return removeNextTurn;
    }

    public final boolean isRemoveNow() {
        return removeNow;
    }

    /**
     * Decrements the row; the column never changes after construction.
     */
    public final void moveDown() {
        row--;
    }

    public final void resetHit() {
        isHit = false;
        hits = 0;
    }

    /**
     * Only sets the flag. isDestroyed ignores it, so acting on it is left to the caller.
     */
    public final void markRemoveNextTurn() {
        removeNextTurn = true;
    }

    public final void markRemoveNow() {
        removeNow = true;
    }

    /** Taken off the board (and its body and view with it) at the next clean-up. */
    public boolean isDestroyed() {
        return removeNow;
    }

    /** End of a frame: the views have shown this frame's hit. */
    public void update() {
        resetHit();
    }
}

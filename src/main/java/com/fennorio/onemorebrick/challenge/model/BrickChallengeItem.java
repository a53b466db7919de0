/*
 * One brick cell of a challenge layout as Gson reads it, with hit points under "hp" and a
 * BrickShape under "sh". Hit points can be changed later; the shape cannot.
 */
package com.fennorio.onemorebrick.challenge.model;

import com.fennorio.onemorebrick.model.BrickShape;

import com.google.gson.annotations.SerializedName;

public class BrickChallengeItem {
    @SerializedName("hp")
    private int hitpoints;
    @SerializedName("sh")
    private BrickShape shape;

    public BrickChallengeItem(int hitpoints, BrickShape shape) {
        this.hitpoints = hitpoints;
        this.shape = shape;
    }

    public final int getHitpoints() {
        return hitpoints;
    }

    public final BrickShape getShape() {
        return shape;
    }

    public final void setHitpoints(int hitpoints) {
        this.hitpoints = hitpoints;
    }
}

/*
 * A board item holding a powerup type at integer grid coordinates, which it passes to BoardItem.
 * It reports GameObjectType.POWERUP and has a fixed size of 0.5 in both width and height.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public class Powerup extends BoardItem {

    /**
     * Gson writes the pt key and also reads the longer powerupType key.
     */
    @SerializedName(value = "pt", alternate = "powerupType") private final PowerupType powerupType;

    public Powerup(final PowerupType powerupType, final int x, final int y) {
        super(x, y);
        this.powerupType = powerupType;
    }

    @Override
    public GameObjectType getGameObjectType() {
        return GameObjectType.POWERUP;
    }

    public PowerupType getPowerupType() {
        return powerupType;
    }

    private static final float POWERUP_SIZE = .5f;

    @Override
    public float getHeight() {
        return POWERUP_SIZE;
    }

    @Override
    public float getWidth() {
        return POWERUP_SIZE;
    }
}

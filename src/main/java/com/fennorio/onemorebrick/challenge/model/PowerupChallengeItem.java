/*
 * One power-up cell of a challenge layout, holding only its PowerupType, which Gson reads under
 * the key "pt" and which never changes after construction.
 */
package com.fennorio.onemorebrick.challenge.model;

import com.fennorio.onemorebrick.model.PowerupType;

import com.google.gson.annotations.SerializedName;

public class PowerupChallengeItem {
    @SerializedName("pt")
    private final PowerupType powerupType;

    public PowerupChallengeItem(PowerupType powerupType) {
        this.powerupType = powerupType;
    }

    public final PowerupType getPowerupType() {
        return powerupType;
    }
}

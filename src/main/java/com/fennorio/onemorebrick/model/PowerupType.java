/*
 * Eleven powerup kinds. Gson writes each as its two-letter value and, through alternate, also
 * accepts a lowercase word when reading. Data saved in either form therefore maps to the same
 * constant.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum PowerupType {

    @SerializedName(value = "SP", alternate = "spread") SPREAD,
    @SerializedName(value = "EB", alternate = "extra") EXTRA_BALL,
    @SerializedName(value = "DB", alternate = "double") DOUBLE_BALL,
    @SerializedName(value = "BO", alternate = "bouncer") BOUNCER,
    @SerializedName(value = "HL", alternate = "hlaser") HORIZONTAL_LASER,
    @SerializedName(value = "VL", alternate = "vlaser") VERTICAL_LASER,
    @SerializedName(value = "SK", alternate = "skull") SKULL,
    @SerializedName(value = "XP", alternate = "expand") EXPAND,
    @SerializedName(value = "SH", alternate = "shrink") SHRINK,
    @SerializedName(value = "PW", alternate = "power") POWER_BALL,
    @SerializedName(value = "GH", alternate = "ghost") GHOST;

}

/*
 * Kinds of board object, such as the one Powerup reports. Gson writes the short value and, through
 * alternate, also accepts the full name when reading.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum GameObjectType {

    @SerializedName(value = "BA", alternate = "BALL") BALL,
    @SerializedName(value = "W", alternate = "WALL") WALL,
    @SerializedName(value = "F", alternate = "FLOOR") FLOOR,
    @SerializedName(value = "B", alternate = "BRICK") BRICK,
    @SerializedName(value = "P", alternate = "POWERUP")POWERUP,
    @SerializedName(value = "S", alternate = "STAR") STAR

}

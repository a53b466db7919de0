/*
 * Lists the brick outlines: four triangle orientations named by corner, plus the square, the
 * circle and the bomb. Gson writes short codes and still reads the full constant names, so
 * renaming a constant needs no data change, but changing a code does.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum BrickShape {
    @SerializedName(alternate = {"SQUARE", }, value = "S")
    SQUARE,

    @SerializedName(alternate = {"CIRCLE", }, value = "C")
    CIRCLE,

    @SerializedName(alternate = {"TRIANGLE_BOT_LEFT", }, value = "BL")
    TRIANGLE_BOT_LEFT,

    @SerializedName(alternate = {"TRIANGLE_BOT_RIGHT", }, value = "BR")
    TRIANGLE_BOT_RIGHT,

    @SerializedName(alternate = {"TRIANGLE_TOP_RIGHT", }, value = "TR")
    TRIANGLE_TOP_RIGHT,

    @SerializedName(alternate = {"TRIANGLE_TOP_LEFT", }, value = "TL")
    TRIANGLE_TOP_LEFT,

    @SerializedName(alternate = {"BOMB", }, value = "B")
    BOMB
}

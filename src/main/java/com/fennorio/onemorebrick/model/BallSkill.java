/*
 * Lists the special abilities a ball can carry, each with a display title and description. NONE
 * has an empty description and fills unused skill slots in BallSpecs. Gson writes each skill as a
 * two-letter code and also reads a lowercase alternate name.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum BallSkill {
    @SerializedName(alternate = {"none", }, value = "NO")
    NONE("None", ""),
    @SerializedName(alternate = {"skull", }, value = "SC")
    SKULL_CRASHER("Skull Crusher", "Destroys skull items"),
    @SerializedName(alternate = {"lucky", }, value = "LU")
    LUCKY("Lucky Star", "Increases chance of stars by 20%"),
    @SerializedName(alternate = {"doublehit", }, value = "DH")
    DOUBLE_HIT("Double Hit", "Chance to Double hit bricks"),
    @SerializedName(alternate = {"ultrafast", }, value = "UF")
    ULTRA_FAST("Ultra Speed", "25% Faster"),
    @SerializedName(alternate = {"ultrasmall", }, value = "US")
    ULTRA_SMALL("Ultra Small", "Small Size"),
    @SerializedName(alternate = {"heart", }, value = "HE")
    HEART_EXPLOSION("Love Explosion", "Love is in the air"),
    /**
     * Gson also reads "slowmo" as this constant, so JSON written with that name loads as
     * LASER_CROSS.
     */
    @SerializedName(alternate = {"slowmo", }, value = "LC")
    LASER_CROSS("Laser Cross", "Laser power-ups are both horizontal and vertical"),
    @SerializedName(alternate = {"triple", }, value = "TR")
    TRIPLE_BALL("Triple Ball", "Splits into 3 balls on split power-up"),
    @SerializedName(alternate = {"doublebounce", }, value = "DB")
    DOUBLE_BOUNCE("Double Bounce", "Bounces on floor 2 times on bounce power-up"),
    @SerializedName(alternate = {"unstable", }, value = "UN")
    UNSTABLE_SHOT("Unstable Shot", "Shots in random directions"),
    @SerializedName(alternate = {"checkpoint", }, value = "CG")
    CHECKPOINT_GETTER("Checkpoint Catcher", "Can buy higher level checkpoints (75% vs 50%)");

    /**
     * Matches the 20% in LUCKY's description: a base chance of 0.10 multiplied by 1.2 gives 0.12.
     */
    public static float LUCKY_MULTIPLIER = 1.2f;

    private String title;
    private String description;

    BallSkill(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }
}

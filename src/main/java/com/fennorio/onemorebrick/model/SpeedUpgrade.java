/*
 * Six ball-speed levels, each scaling a 10.5 base speed by a multiplier from 1 to 1.28. Each level
 * also carries an extra price, which rises from 0 to 390. The real speed and the display value are
 * computed once for each constant. fromLevel returns null for any level outside 1 to 6.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum SpeedUpgrade {

    @SerializedName("1") ONE(1, 1, 0),
    @SerializedName("2") TWO(2, 1.05f, 15),
    @SerializedName("3") THREE(3, 1.1f, 65),
    @SerializedName("4") FOUR(4, 1.16f, 140),
    @SerializedName("5") FIVE(5, 1.22f, 240),
    @SerializedName("6") SIX(6, 1.28f, 390);

    private static final float BASE_SPEED = 10.5f;
    private final int upgradeLevel;
    private final float realSpeed;
    private final int extraPrice;
    private final int speedDisplay;
    private final float multiplier;

    private SpeedUpgrade(final int upgradeLevel, final float multiplier, final int extraPrice) {
        this.upgradeLevel = upgradeLevel;
        this.realSpeed = BASE_SPEED * multiplier;
        this.extraPrice = extraPrice;
        // The display value is the real speed times 3.6, rounded. ONE gives 10.5 × 3.6 = 37.8,
        // shown as 38; SIX gives 13.44 × 3.6 = 48.384, shown as 48.
        this.speedDisplay = Math.round(realSpeed * 3.6f);
        this.multiplier = multiplier;
    }

    public int getExtraPrice() {
        return extraPrice;
    }

    /**
     * @return the multiplier applied to the base speed
     */
    public float getMultiplier() {
        return multiplier;
    }

    public float getRealSpeed() {
        return realSpeed;
    }

    public int getSpeedDisplay() {
        return speedDisplay;
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    public static SpeedUpgrade fromLevel(int speedLevel) {

        for (final SpeedUpgrade upgrade : SpeedUpgrade.values()) {
            if (upgrade.upgradeLevel == speedLevel) {
                return upgrade;
            }
        }
        return null;
    }

}

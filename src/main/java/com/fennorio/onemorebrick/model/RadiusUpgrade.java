/*
 * Six ball-radius levels, each with a multiplier on a 0.15 base radius and an extra price.
 * extraPrice is positive below THREE, zero at THREE and negative above it. The constructor
 * computes the real radius and the display value once for each constant. fromLevel scans all
 * constants and returns null for any level outside 1 to 6.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum RadiusUpgrade {

    @SerializedName("1") ONE(1, .666f, +140),
    @SerializedName("2") TWO(2, .866f, +40),
    @SerializedName("3") THREE(3, 1, 0),
    @SerializedName("4") FOUR(4, 1.2f, -40),
    @SerializedName("5") FIVE(5, 1.466f, -140),
    @SerializedName("6") SIX(6, 1.75f, -340);

    private static final float BASE_RADIUS = .15f;
    private final int upgradeLevel;
    private final float realRadius;
    private final int extraPrice;
    private final int radiusDisplay;
    private final float upgradeMultiplier;

    private RadiusUpgrade(final int upgradeLevel, final float upgradeMultiplier, final int extraPrice) {
        this.upgradeLevel = upgradeLevel;
        this.realRadius = BASE_RADIUS * upgradeMultiplier;
        this.upgradeMultiplier = upgradeMultiplier;
        this.extraPrice = extraPrice;
        // The display value is the real radius times 100, rounded. FOUR gives 0.15 × 1.2 = 0.18,
        // shown as 18; ONE gives 0.0999, shown as 10.
        this.radiusDisplay = Math.round(realRadius * 100);
    }

    public int getExtraPrice() {
        return extraPrice;
    }

    public int getRadiusDisplay() {
        return radiusDisplay;
    }

    public float getRealRadius() {
        return realRadius;
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    public static RadiusUpgrade fromLevel(final int radiusLevel) {

        for (final RadiusUpgrade upgrade : RadiusUpgrade.values()) {
            if (upgrade.upgradeLevel == radiusLevel) {
                return upgrade;
            }
        }
        return null;
    }

    /** The size against the default ball (1 for THREE). */
    public float getScale() {
        return upgradeMultiplier;
    }
}

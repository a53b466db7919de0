/*
 * Links each of six star packs to its NEW_STAR_PACK IAP and to the number of stars it grants, from
 * 200 to 20000. fromIap turns a purchased IAP back into its pack.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a star pack available for purchase for real money
 */
public enum StarPack {

    @SerializedName(alternate = "smallpack", value = "SM") STAR_PACK_I(IAP.NEW_STAR_PACK_I, 200),
    @SerializedName(alternate = "mediumpack", value = "ME") STAR_PACK_II(IAP.NEW_STAR_PACK_II, 580),
    @SerializedName(alternate = "bigpack", value = "BI") STAR_PACK_III(IAP.NEW_STAR_PACK_III, 1300),

    STAR_PACK_IV(IAP.NEW_STAR_PACK_IV, 4200),
    STAR_PACK_V(IAP.NEW_STAR_PACK_V, 8000),
    STAR_PACK_VI(IAP.NEW_STAR_PACK_VI, 20000);

    private final IAP iap;
    private final int stars;

    StarPack(final IAP iap, final int stars) {
        this.iap = iap;
        this.stars = stars;
    }

    /**
     * Returns null for REMOVE_ADS, for any deprecated STAR_PACK IAP and for null, since no pack
     * refers to these.
     */
    public static StarPack fromIap(final IAP iap) {
        for (final StarPack pack : StarPack.values()) {
            if (pack.iap == iap) {
                return pack;
            }
        }
        return null;
    }

    public IAP getIap() {
        return iap;
    }

    public int getStars() {
        return stars;
    }
}

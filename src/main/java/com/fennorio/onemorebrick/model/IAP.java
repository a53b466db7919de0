/*
 * Maps each in-app purchase to its store SKU string and gives Gson a short key for it. The six
 * STAR_PACK entries are deprecated, and StarPack refers only to the NEW_STAR_PACK entries.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum IAP {

    @SerializedName("ra") REMOVE_ADS("sku_removeads"),
    @Deprecated @SerializedName("s1") STAR_PACK_I("sku_small"),
    @Deprecated @SerializedName("s2") STAR_PACK_II("sku_medium"),
    @Deprecated @SerializedName("s3") STAR_PACK_III("sku_big"),
    @Deprecated @SerializedName("s4") STAR_PACK_IV("sku_sp_iv"),
    @Deprecated @SerializedName("s5") STAR_PACK_V("sku_sp_v"),
    @Deprecated @SerializedName("s6") STAR_PACK_VI("sku_sp_vi"),
    @SerializedName("ns1") NEW_STAR_PACK_I("sku_new_sp_1"),
    @SerializedName("ns2") NEW_STAR_PACK_II("sku_new_sp_2"),
    @SerializedName("ns3") NEW_STAR_PACK_III("sku_new_sp_3"),
    @SerializedName("ns4") NEW_STAR_PACK_IV("sku_new_sp_4"),
    @SerializedName("ns5") NEW_STAR_PACK_V("sku_new_sp_5"),
    @SerializedName("ns6") NEW_STAR_PACK_VI("sku_new_sp_6");

    private final String sku;

    private IAP(final String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Searches all constants by comparing SKU strings and returns the first match. It returns null
     * for an unknown SKU, and also for a null argument, because equals(null) is false.
     */
    public static IAP fromSku(final String sku) {
        for (final IAP iap : IAP.values()) {
            if (iap.sku.equals(sku)) {
                return iap;
            }
        }
        return null;
    }
}

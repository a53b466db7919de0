/*
 * Four conversion events, which Gson serializes under the short codes given in @SerializedName.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum ConversionEvent {

    @SerializedName("CA") CONTINUE_AD,
    @SerializedName("P4") PLAYED_4_TIMES,
    @SerializedName("S45") SESSION_45,
    @SerializedName("S60") SESSION_60;

}

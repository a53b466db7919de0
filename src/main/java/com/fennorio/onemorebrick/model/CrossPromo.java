/*
 * Two cross-promotion targets, which Gson serializes as the strings "1" and "2".
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum CrossPromo {

    @SerializedName("1") ONE_MORE_BRICK_2, @SerializedName("2") ONE_MORE_BUBBLE;

}

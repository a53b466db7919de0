/*
 * Maps each achievement to the string key returned by getKey, such as "omb_collector" for
 * COLLECTOR. Gson writes each constant as a two-letter code and still reads the lowercase
 * alternate, so the Java constant names can change without touching saved JSON, but the codes
 * cannot.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum AppstoreAchievementDefinition {
    @SerializedName(alternate = {"collector", }, value = "CO")
    COLLECTOR("omb_collector"),
    @SerializedName(alternate = {"amateur", }, value = "AM")
    AMATEUR("omb_amateur"),
    @SerializedName(alternate = {"expert", }, value = "EX")
    EXPERT("omb_expert"),
    @SerializedName(alternate = {"master", }, value = "MA")
    MASTER("omb_master"),
    @SerializedName(alternate = {"brickbreaker", }, value = "BB")
    BRICK_BREACKER("omb_brickbreaker"),
    @SerializedName(alternate = {"onemorebrick", }, value = "OM")
    ONE_MORE_BRICK("omb_onemorebrick"),
    @SerializedName(alternate = {"challenger", }, value = "CH")
    CHALLENGER("omb_challengeembracer"),
    @SerializedName(alternate = {"challengeaccepted", }, value = "CA")
    CHALLENGE_ACCEPTED("omb_challengeaccepted");

    private final String key;

    AppstoreAchievementDefinition(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}

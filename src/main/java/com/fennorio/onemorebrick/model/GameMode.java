/*
 * Two game modes; with no @SerializedName, Gson uses the constant names.
 */
package com.fennorio.onemorebrick.model;

public enum GameMode {

    ENDLESS, CHALLENGES;

}

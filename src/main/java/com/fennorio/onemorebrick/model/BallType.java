/*
 * Lists the ball styles and gives each a short code for Gson JSON, so saved data stores two
 * letters per ball type while older, longer names still read back. hasTrail groups three styles
 * that share trail drawing.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum BallType {

	/**
	 * Gson writes the value code and, when reading, accepts the value or any alternate, so "CS"
	 * and "custom" both become CUSTOM; an unknown string reads as null.
	 */
	@SerializedName(value = "CS", alternate = "custom")
	CUSTOM,

	@SerializedName(value = "DF", alternate = "default")
	DEFAULT,

	@SerializedName(value = "SQ", alternate = "square")
	SQUARE,

	@SerializedName(value = "DV", alternate = "devil")
	DEVIL,

	/**
	 * Codes need not echo the constant name: CHECKPOINT is written as "ST" and read from "ST" or
	 * "star".
	 */
	@SerializedName(value = "ST", alternate = "star")
	CHECKPOINT,

	@SerializedName(value = "TM", alternate = "time")
	LASER,

	@SerializedName(value = "DN", alternate = "donut")
	DONUT,

	@SerializedName(value = "UF", alternate = "ultrafast")
	ULTRA_FAST,

	@SerializedName(value = "BG", alternate = "big")
	BIG,

	@SerializedName(value = "HR", alternate = "heart")
	HEART,

	@SerializedName(value = "KW", alternate = "kawaii")
	KAWAII,

	@SerializedName(value = "PB", alternate = "pokeball")
	POKEBALL,

	@SerializedName(value = "LC", alternate = "lucky")
	LUCKY,

	@SerializedName(value = "NI", alternate = "ninja")
	NINJA,

	@SerializedName(value = "TO", alternate = "tongue")
	TONGUE,

	@SerializedName(value = "SM", alternate = "small")
	SMALL,

	@SerializedName(value = "SK", alternate = "skull")
	SKULL,

	@SerializedName(value = "SP", alternate = "spiral")
	SPIRAL,

	@SerializedName(value = "CR", alternate = "cross")
	CROSS,

	@SerializedName(value = "TR", alternate = "triangle")
	TRIANGLE,

	@SerializedName(value = "UN", alternate = "unstable")
	UNSTABLE,

	/**
	 * With no alternate, only "TL" reads back as TRAIL.
	 */
	@SerializedName("TL")
	TRAIL,

	@SerializedName(value = "DR", alternate = "droplet")
	DROPLET,

	@SerializedName(value = "RB", alternate = "rainbow")
	RAINBOW,

	;

	/** The balls that leave a trail; trail.TrailStyle gives each its look. */
	public boolean hasTrail() {
		// Every other constant returns false.
		return this == TRAIL || this == DROPLET || this == RAINBOW;
	}

}

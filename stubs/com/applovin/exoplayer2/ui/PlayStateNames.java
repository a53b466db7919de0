package com.applovin.exoplayer2.ui;

/** A helper the shrinker outlined: name(state) is the name of a screen's play state (1 paused, 2 playing, 3 ended). */
public final class PlayStateNames {
    public static String name(int state) {
        return state == 1 ? "PAUSED" : state == 2 ? "PLAYING" : state == 3 ? "ENDED" : "null";
    }
}
